// Stand-in for XPopup's popup base (com.lxj.xpopup.core.BasePopupView), written from this app's calls: show, dismiss, isShow, onCreate, onDismiss, getImplLayoutId, popupInfo.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A popup is this view, holding the layout of getImplLayoutId(), hosted in a Dialog over the
 * activity that is its context.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    /** Where the dialog window sits on the screen. */
    protected int gravity = Gravity.CENTER;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Runs once, after the layout is inflated into this view, so subclasses can find their views. */
    protected void onCreate() {
    }

    /** Runs each time the popup has left the screen. */
    protected void onDismiss() {
    }

    public void show() {
        if (dialog != null) {
            return;
        }
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            created = true;
            onCreate();
        }
        dialog = new Dialog(getContext()) {
            @Override
            public void onBackPressed() {
                if (popupInfo.isDismissOnBackPressed) {
                    super.onBackPressed();
                }
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        if (gravity == Gravity.BOTTOM) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Read here, after onCreate, which is where the popups set it.
        dialog.setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside);
        dialog.setOnDismissListener(d -> {
            dialog = null;
            // Frees this view so a later show() can host it in a new dialog.
            ((ViewGroup) getParent()).removeView(this);
            onDismiss();
        });
        dialog.show();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
