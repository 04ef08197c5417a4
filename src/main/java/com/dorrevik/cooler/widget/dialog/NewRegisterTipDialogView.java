/*
 * Tip dialog with a fixed title and message that turns the parent's submit and cancel into onGet
 * and onClose.
 */
package com.dorrevik.cooler.widget.dialog;

import android.content.Context;

/**
 * 新人红包提示：领取 (get) or 关闭 (close).
 */
public class NewRegisterTipDialogView extends OperateTipDialogView {

    public NewRegisterTipDialogView(Context context) {
        super(context, "新人红包", "登录即可领取新人红包");
    }

    public void setOnClickFinishListener(FinishListener finishListener) {
        // Wraps the given listener, replacing any SubmitListener set before. Because
        // dismissOnSubmit keeps its default, both buttons close the dialog before the callback
        // runs.
        setOnClickSubmitListener(new SubmitListener() {
            @Override
            public void onClickSubmit() {
                finishListener.onGet();
            }

            @Override
            public void onClickCancel() {
                finishListener.onClose();
            }
        });
    }

    public interface FinishListener {
        void onGet();

        void onClose();
    }
}
