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
 * disagree close it.
 */
public class TipsPermissionDialogView extends CenterPopupView {

    public TipsPermissionDialogView(Context context) {
        super(context);
    }

    @OnClick({R.id.layout_tips_permission_dialog_cancel, R.id.layout_tips_permission_dialog_commit,
            R.id.layout_tips_permission_dialog_tvXieYi, R.id.layout_tips_permission_dialog_tvYinSi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_tips_permission_dialog_tvXieYi:
                WebYXActivity.startActivity(getContext(), "用户协议", "file:///android_asset/userAgreement.html");
                break;
            case R.id.layout_tips_permission_dialog_tvYinSi:
                WebYXActivity.startActivity(getContext(), "隐私策略", "file:///android_asset/privacy.html");
                break;
            default:
                dismiss();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_tips_permission_dialog;
    }
}
