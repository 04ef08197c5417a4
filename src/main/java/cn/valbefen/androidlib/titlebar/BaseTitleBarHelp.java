/*
 * Base for the title bar helpers: construction finds the title bar container inside the content
 * root, empties it, inflates the chosen layout into it, then calls initTitleBar to look up child
 * views and setTitleBarOptions to style them. Options come from the ITitleBarView, or from the
 * shared TitleBarOptionsManager instance when that returns null. Both hooks run inside this
 * constructor, before any subclass field initializers, so subclasses should assign their fields
 * there rather than initialise them at declaration.
 */
package cn.valbefen.androidlib.titlebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.valbefen.androidlib.titlebar.options.TitleBarOptions;
import cn.valbefen.androidlib.titlebar.options.TitleBarOptionsManager;
import cn.jufuns.androidlib.R;

/**
 * TitleBar 帮助类的基类
 */
public abstract class BaseTitleBarHelp extends AbsTitleBarHelp {
    protected Context mContext;
    private FrameLayout mTitleBarContainer;
    protected ITitleBarView mTitleBarView;

    public BaseTitleBarHelp(ITitleBarView iTitleBarView, View contentRootView, int titleBarLayoutId){
        this.mTitleBarView = iTitleBarView;
        this.mContext = contentRootView.getContext();

        mTitleBarContainer =  contentRootView.findViewById(R.id.layout_common_title_bar_container);
        if (mTitleBarContainer != null) {
            // Clearing old children keeps a second helper on the same root from stacking a new
            // layout on top of the previous one.
            mTitleBarContainer.removeAllViews();
        }
        if (LayoutInflater.from(mContext).inflate(titleBarLayoutId, mTitleBarContainer, true) != null) {
            initTitleBar();

            TitleBarOptions titleBarOptions = this.mTitleBarView.getTitleBarOptions();
            if (titleBarOptions == null) {
                titleBarOptions = TitleBarOptionsManager.Holder.getInstance().getTitleBarOptions();
            }
            setTitleBarOptions(titleBarOptions);
        }
    }

    @Override
    public View getTitleBar() {
        // Returns the container rather than the inflated layout, so show, hide and background
        // calls act on the whole slot.
        return mTitleBarContainer;
    }

    /**
     * 初始化 TitleBar ，主要功能是找 View
     */
    protected abstract void initTitleBar();

    /**
     * 给 TitleBar 设置相关参数
     * @param titleBarOptions
     */
    protected abstract void setTitleBarOptions(TitleBarOptions titleBarOptions);
}
