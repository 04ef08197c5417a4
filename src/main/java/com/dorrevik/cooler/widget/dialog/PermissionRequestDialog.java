package com.dorrevik.cooler.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrevik.cooler.R;

/**
 * First-use consent: asks the user to agree to the terms and the storage permission before a
 * clean screen opens. Agree calls onSubmit, cancel calls onCancel; both close the dialog.
 */
public class PermissionRequestDialog extends Dialog {

    public PermissionRequestDialog(Context context, final DialogCallback callback) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_permission_tip);
        ((TextView) findViewById(R.id.tv_content)).setText("首次使用请阅读并同意《用户协议》和《隐私政策》，\n并授予文件读写权限");
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onCancel();
            }
        });
        findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onSubmit();
            }
        });
    }

    public interface DialogCallback {
        void onSubmit();

        void onCancel();
    }
}
