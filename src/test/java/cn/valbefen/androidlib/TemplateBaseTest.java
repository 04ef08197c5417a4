/*
 * Robolectric checks of the template base classes. StepActivity appends a tag to the static steps
 * list from each template hook and hands the shared subscription to the base class's
 * mSubscriptions, so one test can check hook order and disposal on destroy. PageFragment counts
 * its initData and lazyLoad calls while three instances sit in a NoScrollViewPager, so the other
 * test can see which page inits and loads as the current item moves.
 */
package cn.valbefen.androidlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cn.jufuns.androidlib.R;
import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateActivity;
import cn.valbefen.androidlib.mvp.baseView.fragment.AbsTemplateTitleBarFragment;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;
import cn.valbefen.androidlib.titlebar.helpImp.CommonTitleBarHelp;
import cn.valbefen.androidlib.widget.NoScrollViewPager;
import cn.valbefen.androidlib.widget.viwpager.MainViewPagerAdapter;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The rules screens rely on: the activity template's order and title helper, the tab page's
 * one-time initData and its lazy load on visibility.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateBaseTest {
    /**
     * Static, because the hooks run in activities Robolectric builds, and the static nested
     * classes can reach only the test class's static state.
     */
    static final List<String> steps = new ArrayList<>();
    static final Disposable subscription = Disposables.empty();

    public static class StepActivity extends AbsTemplateActivity {
        @Override
        protected int getChildContentLayoutRes() {
            return R.layout.layout_common_title;
        }

        @Override
        protected void initTitleBar() {
            // Records whether the base class had already set its title-bar helper to a
            // CommonTitleBarHelp by the time this hook runs.
            steps.add(mAbsTitleBarHelp instanceof CommonTitleBarHelp ? "titleBar" : "no helper");
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
            steps.add("view");
        }

        @Override
        protected void initData() {
            steps.add("data");
            // Handing the shared disposable to the base class's list is what lets the test see
            // destroy dispose it.
            mSubscriptions.add(subscription);
        }

        @Override
        protected IView getIView() {
            return null;
        }

        @Override
        protected AbsBasePresenter createPresenter() {
            return null;
        }
    }

    public static class PageFragment extends AbsTemplateTitleBarFragment {
        int inits;
        int loads;

        @Override
        protected int getChildViewLayoutRes() {
            return R.layout.layout_common_title;
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
            inits++;
        }

        @Override
        protected void lazyLoad() {
            loads++;
        }

        @Override
        protected IView getIView() {
            return null;
        }

        @Override
        protected AbsBasePresenter createPresenter() {
            return null;
        }
    }

    @Test
    public void activityRunsStepsInOrderAndDisposesOnDestroy() {
        // setup() drives the activity through create, start and resume, which is when the template
        // calls its three hooks.
        ActivityController<StepActivity> controller = Robolectric.buildActivity(StepActivity.class).setup();
        assertEquals(Arrays.asList("titleBar", "view", "data"), steps);
        // Never shown: hiding must still be safe.
        controller.get().hideLoadDialog();
        controller.destroy();
        assertTrue(subscription.isDisposed());
    }

    @Test
    public void pageInitsOnceAndLoadsWhenVisible() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        NoScrollViewPager pager = new NoScrollViewPager(host);
        // Fragment pages are placed in their container by view id, so a pager without an id
        // couldn't host them.
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        PageFragment first = new PageFragment();
        PageFragment second = new PageFragment();
        PageFragment third = new PageFragment();
        List<Fragment> pages = Arrays.asList(first, second, third);
        pager.setAdapter(new MainViewPagerAdapter(host.getSupportFragmentManager(), pages));
        // Runs the pending fragment transactions, so the current page and its neighbour are
        // attached before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, first.loads);
        // Built beside the shown page but not visible yet.
        assertEquals(1, second.inits);
        assertEquals(0, second.loads);

        pager.setCurrentItem(2, false);
        assertEquals(1, third.loads);
        // Page 0's view was dropped at page 2 and is built again here: initData doesn't rerun.
        pager.setCurrentItem(0, false);
        assertEquals(1, first.inits);
        // Becoming visible again with a rebuilt view runs lazyLoad a second time.
        assertEquals(2, first.loads);
    }
}
