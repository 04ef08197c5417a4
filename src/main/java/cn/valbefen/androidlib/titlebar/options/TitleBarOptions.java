package cn.valbefen.androidlib.titlebar.options;

/**
 * TitleBar 参数。页面和全局都不给参数（getTitleBarOptions 返回 null），所以它没有成员。
 */
public class TitleBarOptions {
}
