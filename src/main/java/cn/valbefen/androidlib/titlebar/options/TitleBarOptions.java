package cn.valbefen.androidlib.titlebar.options;

/**
 * TitleBar 参数，由 DefaultTitleBarHelp 应用；0 表示沿用布局里的值。
 */
public class TitleBarOptions {
    public int backgroundColor;
    public int titleColor;
}
