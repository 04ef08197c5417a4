// Stand-in for XPopup's bottom sheet (com.lxj.xpopup.core.BottomPopupView), written from this app's calls: a popup along the bottom edge that can be dragged down to close.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;

/** A full-width popup at the bottom; with popupInfo.enableDrag a drag down over a third of it closes it. */
public abstract class BottomPopupView extends BasePopupView {
    private float downY;

    public BottomPopupView(Context context) {
        super(context);
        gravity = Gravity.BOTTOM;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && popupInfo.enableDrag
                && ev.getRawY() - downY > getHeight() / 3f) {
            dismiss();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
