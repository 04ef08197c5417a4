/*
 * Chooses a title bar helper for a screen by comparing the layout resource id that the
 * ITitleBarView reports against three known layouts, then builds the matching helper over the
 * content root. Every helper shares the same contract: show the bar, hide it, and hand back its
 * view.
 */
package cn.valbefen.androidlib.titlebar;

import android.view.View;

import cn.valbefen.androidlib.titlebar.helpImp.CommonTitleBarHelp;
import cn.valbefen.androidlib.titlebar.helpImp.DefaultTitleBarHelp;
import cn.valbefen.androidlib.titlebar.helpImp.RightIvTitleBarHelp;
import cn.jufuns.androidlib.R;

public abstract class AbsTitleBarHelp {
    public static final int DEFAULT_TITLE_BAR = R.layout.layout_default_title_bar;
    public static final int DEFAULT_COMMON_TITLE_BAR = R.layout.layout_common_title;
    public static final int DEFAULT_RIGHT_IV_BAR = R.layout.ucrop_layout_right_iv_title;

    public abstract void showTiTleBar();
    public abstract void hiddenTitleBar();
    public abstract View getTitleBar();

    /**
     * TitleBar 帮助类创建方法
     * @param iTitleBarView 自定义的 TitleBar View 必须实现 ITitleBarView 接口
     * @param contentRootView 内容的根View
     * @return 对应布局的帮助类，布局不匹配时返回 null
     */
    public static AbsTitleBarHelp create(ITitleBarView iTitleBarView, View contentRootView){
        // Only an exact match with one of the three constants produces a helper; any other layout
        // id falls through to null, so callers need a null check before using the result.
        int mTitleBarLayoutRes = iTitleBarView.getTitleBarLayoutRes();
        if (mTitleBarLayoutRes == DEFAULT_TITLE_BAR) {
            return new DefaultTitleBarHelp(iTitleBarView, contentRootView, mTitleBarLayoutRes);
        } else if (mTitleBarLayoutRes == DEFAULT_COMMON_TITLE_BAR) {
            return new CommonTitleBarHelp(iTitleBarView, contentRootView, mTitleBarLayoutRes);
        } else if (mTitleBarLayoutRes == DEFAULT_RIGHT_IV_BAR) {
            return new RightIvTitleBarHelp(iTitleBarView,contentRootView, mTitleBarLayoutRes);
        }
        return null;
    }


}
