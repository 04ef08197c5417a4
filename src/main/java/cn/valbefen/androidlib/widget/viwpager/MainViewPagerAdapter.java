/*
 * A pager adapter over a fixed list of fragments. It chooses the setUserVisibleHint behaviour that
 * the tab fragments' lazy loading reads.
 */
package cn.valbefen.androidlib.widget.viwpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 主页 Tab 适配器。用旧行为（setUserVisibleHint），页面的 lazyLoad 依赖它。
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    @SuppressWarnings("deprecation")
    public MainViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // This mode makes the adapter call setUserVisibleHint on pages as they change, which
        // drives AbsTemplateTitleBarFragment.checkLazyLoad.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        // Keeps the caller's list itself, so getCount and getItem follow any later changes to it.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
