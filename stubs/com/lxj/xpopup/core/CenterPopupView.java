// Stand-in for XPopup's centred popup (com.lxj.xpopup.core.CenterPopupView), written from this app's calls: a popup shown in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;

/** A popup in the middle of the screen; subclasses give the layout and bind it in onCreate. */
public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
