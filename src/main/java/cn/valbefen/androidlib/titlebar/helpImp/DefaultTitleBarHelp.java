/*
 * A title bar helper that only toggles the bar's visibility. Its init and option hooks do nothing,
 * so the bar shows whatever the layout defines.
 */
package cn.valbefen.androidlib.titlebar.helpImp;

import android.view.View;

import cn.valbefen.androidlib.titlebar.BaseTitleBarHelp;
import cn.valbefen.androidlib.titlebar.ITitleBarView;
import cn.valbefen.androidlib.titlebar.options.TitleBarOptions;

/**
 * 默认 TitleBar 帮助类：只显示或隐藏 TitleBar，标题等由布局决定。
 */
public class DefaultTitleBarHelp extends BaseTitleBarHelp {

    /**
     * Passes the page, the content root and the bar layout id straight to the base helper.
     */
    public DefaultTitleBarHelp(ITitleBarView iTitleBarView, View contentRootView, int titleBarLayoutId) {
        super(iTitleBarView, contentRootView, titleBarLayoutId);
    }

    @Override
    protected void initTitleBar() {
    }

    /** TitleBarOptions holds nothing to apply. */
    @Override
    protected void setTitleBarOptions(TitleBarOptions titleBarOptions) {
    }

    @Override
    public void showTiTleBar() {
        getTitleBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenTitleBar() {
        // GONE, unlike INVISIBLE, frees the bar's space so the content below moves up into it.
        getTitleBar().setVisibility(View.GONE);
    }
}
