/*
 * Centered consent popup that uses one click handler for four ids. The two links open a bundled
 * page in WebYXActivity and leave the popup showing. Agree and disagree dismiss it and then call
 * the SubmitListener, which must be set before either is tapped.
 */
package com.dorrevik.cooler.widget.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.activity.WebYXActivity;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Privacy tip: its two links open the bundled agreement and privacy pages; agree and
 * disagree close it and tell the listener. Back and outside taps don't close it: a choice is
 * asked.
 */
public class TipsPermissionDialogView extends CenterPopupView {

    private SubmitListener submitListener;

    public TipsPermissionDialogView(Context context) {
        super(context);
    }

    @OnClick({R.id.layout_tips_permission_dialog_cancel, R.id.layout_tips_permission_dialog_commit,
            R.id.layout_tips_permission_dialog_tvXieYi, R.id.layout_tips_permission_dialog_tvYinSi})
    public void onClick(View v) {
        // The link cases don't dismiss, so the user comes back to the same popup after reading.
        switch (v.getId()) {
            case R.id.layout_tips_permission_dialog_tvXieYi:
                // The arguments are the page title and then the asset URL.
                WebYXActivity.startActivity(getContext(), "用户协议", "file:///android_asset/userAgreement.html");
                break;
            case R.id.layout_tips_permission_dialog_tvYinSi:
                WebYXActivity.startActivity(getContext(), "隐私策略", "file:///android_asset/privacy.html");
                break;
            // Dismisses first, then reports agreement.
            case R.id.layout_tips_permission_dialog_commit:
                dismiss();
                submitListener.onClickSubmit();
                break;
            // Only the cancel id reaches here, because the other three ids have their own cases.
            default:
                dismiss();
                submitListener.onClickCancel();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Set after super.onCreate, so these values replace whatever the popup's options held at
        // that point.
        popupInfo.isDismissOnBackPressed = false;
        popupInfo.isDismissOnTouchOutside = false;
        ButterKnife.bind(this);
    }

    public void setOnClickSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public interface SubmitListener {
        void onClickSubmit();

        void onClickCancel();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_tips_permission_dialog;
    }
}
