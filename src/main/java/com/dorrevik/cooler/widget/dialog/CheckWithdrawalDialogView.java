/*
 * Centered popup with text fields for amount, account and name, which ButterKnife binds in
 * onCreate. Cancel and commit share one handler that only dismisses.
 */
package com.dorrevik.cooler.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrevik.cooler.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Withdrawal check: amount, account and name; cancel and confirm both close it.
 */
public class CheckWithdrawalDialogView extends CenterPopupView {

    @BindView(R.id.layout_check_withdrawal_tv_money)
    TextView tvMoney;
    @BindView(R.id.layout_check_withdrawal_tv_account)
    TextView tvAccount;
    @BindView(R.id.layout_check_withdrawal_tv_name)
    TextView tvName;

    public CheckWithdrawalDialogView(Context context) {
        super(context);
    }

    /**
     * No callback exists, so confirming and cancelling look the same to the caller; both just
     * close the popup.
     */
    @OnClick({R.id.layout_check_withdrawal_cancel, R.id.layout_check_withdrawal_commit})
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding after super.onCreate wires both the text fields and the click handler; before
        // this the fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_check_withdrawal;
    }
}
