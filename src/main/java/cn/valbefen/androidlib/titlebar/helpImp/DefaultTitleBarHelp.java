package cn.valbefen.androidlib.titlebar.helpImp;

import android.view.View;
import android.widget.TextView;

import cn.valbefen.androidlib.titlebar.BaseTitleBarHelp;
import cn.valbefen.androidlib.titlebar.ITitleBarView;
import cn.valbefen.androidlib.titlebar.options.TitleBarOptions;
import cn.jufuns.androidlib.R;

/**
 * 默认 TitleBar 帮助类：唯一应用 TitleBarOptions 的帮助类。
 */
public class DefaultTitleBarHelp extends BaseTitleBarHelp {
    // No initializers: initTitleBar runs inside the super constructor.
    private TextView mTvTitle;

    public DefaultTitleBarHelp(ITitleBarView iTitleBarView, View contentRootView, int titleBarLayoutId) {
        super(iTitleBarView, contentRootView, titleBarLayoutId);
    }

    @Override
    protected void initTitleBar() {
        mTvTitle = getTitleBar().findViewById(R.id.layout_common_title_tv);
    }

    @Override
    protected void setTitleBarOptions(TitleBarOptions titleBarOptions) {
        if (titleBarOptions == null) {
            return;
        }
        if (titleBarOptions.backgroundColor != 0) {
            getTitleBar().setBackgroundColor(titleBarOptions.backgroundColor);
        }
        if (titleBarOptions.titleColor != 0 && mTvTitle != null) {
            mTvTitle.setTextColor(titleBarOptions.titleColor);
        }
    }

    @Override
    public void showTiTleBar() {
        getTitleBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenTitleBar() {
        getTitleBar().setVisibility(View.GONE);
    }
}
