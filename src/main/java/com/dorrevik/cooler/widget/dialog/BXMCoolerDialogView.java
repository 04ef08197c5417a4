/*
 * Centered popup that holds a bag section, a prize section and an embedded X5 WebView. ButterKnife
 * binds these in onCreate, and each of the three buttons only dismisses the popup, with no
 * callback to the caller.
 */
package com.dorrevik.cooler.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrevik.cooler.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.smtt.sdk.WebView;

/**
 * 降温红包弹窗 (the ad partner's page in x5wv). While it shows, the cooler screen ignores back;
 * each of its buttons closes it.
 */
public class BXMCoolerDialogView extends CenterPopupView {

    @BindView(R.id.layout_bxm_cool_dialog_llBag)
    LinearLayout llBag;
    @BindView(R.id.layout_bxm_cool_dialog_rlPrize)
    RelativeLayout rlPrize;
    @BindView(R.id.layout_bxm_cool_dialog_ll)
    LinearLayout llDialog;
    @BindView(R.id.layout_bxm_cool_dialog_wx)
    WebView x5wv;

    public BXMCoolerDialogView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The bound fields stay null until this runs, and the @OnClick handler is wired here too,
        // so nothing on this view can be used before onCreate.
        ButterKnife.bind(this);
    }

    /**
     * The three ids share this one handler and nothing else is notified, so the caller can't tell
     * which button closed the popup.
     */
    @OnClick({R.id.layout_bxm_cool_dialog_ivClose, R.id.layout_bxm_cool_dialog_tv_close, R.id.layout_bxm_cool_dialog_tv_getBag})
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_bxm_cool_dialog;
    }
}
