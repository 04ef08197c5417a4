/*
 * Centered popup whose get and close buttons both only dismiss it, with no callback.
 */
package com.dorrevik.cooler.widget.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrevik.cooler.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Video red packet tip; get and close both close it.
 */
public class RedVideoTipDialogView extends CenterPopupView {

    public RedVideoTipDialogView(Context context) {
        super(context);
    }

    @OnClick({R.id.layout_red_video_tip_iv_get, R.id.layout_red_video_tip_iv_close})
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // There are no bound fields, but binding is still what wires the @OnClick handler; without
        // it the buttons do nothing.
        ButterKnife.bind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_red_video_tip;
    }
}
