package cn.valbefen.androidlib.titlebar.options;

/**
 * 全局 TitleBar 参数，页面没有自己的参数时使用。
 */
public class TitleBarOptionsManager {
    private TitleBarOptions mTitleBarOptions;

    public static class Holder {
        private static final TitleBarOptionsManager mInstance = new TitleBarOptionsManager();

        public static TitleBarOptionsManager getInstance() {
            return mInstance;
        }
    }

    public TitleBarOptions getTitleBarOptions() {
        return mTitleBarOptions;
    }

    public void setTitleBarOptions(TitleBarOptions titleBarOptions) {
        mTitleBarOptions = titleBarOptions;
    }
}
