package com.dorrevik.cooler.widget.dialog;

import android.content.Context;

/**
 * 双按钮提示. With dismissOnSubmit off, confirm leaves it open until the caller's
 * {@link #toDismiss()}, e.g. once the asked permission is granted.
 */
public class DoubleTipsDialogView extends OperateTipDialogView {

    public DoubleTipsDialogView(Context context, String content, boolean dismissOnSubmit) {
        super(context, "温馨提示", content);
        this.dismissOnSubmit = dismissOnSubmit;
    }

    public void toDismiss() {
        dismiss();
    }
}
