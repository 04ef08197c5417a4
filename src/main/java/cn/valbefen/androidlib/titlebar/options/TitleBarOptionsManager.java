package cn.valbefen.androidlib.titlebar.options;

/**
 * 全局 TitleBar 参数，页面没有自己的参数时使用。
 */
public class TitleBarOptionsManager {

    public static class Holder {
        private static final TitleBarOptionsManager mInstance = new TitleBarOptionsManager();

        public static TitleBarOptionsManager getInstance() {
            return mInstance;
        }
    }

    /** The app sets no global options. */
    public TitleBarOptions getTitleBarOptions() {
        return null;
    }
}
