// Stand-in for XPopup (com.lxj.xpopup), written from this app's calls: new XPopup.Builder(ctx).asCustom(popup).show().
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Entry point of the popups: the builder hands back the custom popup, whose show() puts it on
 * screen.
 */
public class XPopup {

    public static class Builder {
        /** The popup carries its own context, so the builder keeps none. */
        public Builder(Context context) {
        }

        public BasePopupView asCustom(BasePopupView popup) {
            return popup;
        }
    }
}
