/*
 * Drives the title bar layout whose right side is an image: it finds the title, the left text view
 * and the right image view inside the container and exposes them through getters. Since
 * setTitleBarOptions does nothing, callers style these views directly; showing and hiding flip the
 * container between VISIBLE and GONE.
 */
package cn.valbefen.androidlib.titlebar.helpImp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valbefen.androidlib.titlebar.BaseTitleBarHelp;
import cn.valbefen.androidlib.titlebar.ITitleBarView;
import cn.valbefen.androidlib.titlebar.options.TitleBarOptions;
import cn.jufuns.androidlib.R;

public class RightIvTitleBarHelp extends BaseTitleBarHelp {

    private TextView mTvTitle;
    //<<<<左边的
    private TextView mTvLeftBack;
    //>>>>右边的
    private ImageView mIvRight;

    public RightIvTitleBarHelp(ITitleBarView iTitleBarView, View contentRootView,
            int titleBarLayoutId) {
        super(iTitleBarView, contentRootView, titleBarLayoutId);
    }

    @Override
    protected void initTitleBar() {
        FrameLayout frameLayout = (FrameLayout) getTitleBar();//最外层View
        mTvTitle = frameLayout.findViewById(R.id.layout_common_title_tv);
        mTvLeftBack = frameLayout.findViewById(R.id.layout_common_title_tv_left);
        // The right element is an ImageView under its own id, unlike the right text view in the
        // common layout.
        mIvRight = frameLayout.findViewById(R.id.layout_common_title_iv_right);
    }

    @Override
    protected void setTitleBarOptions(TitleBarOptions titleBarOptions) {

    }


    public TextView getTvTitle() {
        return mTvTitle;
    }

    public TextView getTvLeftBack() {
        return mTvLeftBack;
    }

    /**
     * Returns the right ImageView despite the name; null if the layout lacks that id.
     */
    public ImageView getTvRightIv() {
        return mIvRight;
    }

    @Override
    public void showTiTleBar() {
        FrameLayout titleBar = (FrameLayout) getTitleBar();
        if (titleBar == null)
            return;
        titleBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenTitleBar() {
        FrameLayout titleBar = (FrameLayout) getTitleBar();
        if (titleBar == null)
            return;
        titleBar.setVisibility(View.GONE);
    }
}
