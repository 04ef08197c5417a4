package cn.valbefen.androidlib.titlebar;

import cn.valbefen.androidlib.titlebar.options.TitleBarOptions;

/**
 * 带 TitleBar 的页面：布局 id 决定 AbsTitleBarHelp.create 选哪个帮助类。
 */
public interface ITitleBarView {
    int getTitleBarLayoutRes();

    /**
     * @return 页面自己的参数，null 时使用 TitleBarOptionsManager 的全局参数
     */
    TitleBarOptions getTitleBarOptions();
}
