/*
 * Centered popup holding a money panel, a none panel and two money texts, which ButterKnife binds
 * in onCreate. Get and close both only dismiss it, with no callback.
 */
package com.dorrevik.cooler.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrevik.cooler.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Video red packet result: the money won, or the none panel; get and close both close it.
 */
public class RedVideoResutDialogView extends CenterPopupView {

    @BindView(R.id.layout_red_video_result_ll_money)
    LinearLayout llMoney;
    @BindView(R.id.layout_red_result_ll_none)
    LinearLayout llNone;
    @BindView(R.id.layout_red_video_result_tv_money)
    TextView tvMoney;
    @BindView(R.id.layout_red_video_result_tv_curMoney)
    TextView tvCurMoney;

    public RedVideoResutDialogView(Context context) {
        super(context);
    }

    /**
     * Both ids share this handler, so the caller can't tell get from close.
     */
    @OnClick({R.id.layout_red_video_result_iv_get, R.id.layout_red_video_result_iv_close})
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Until this runs the four fields are null and the click handler isn't wired.
        ButterKnife.bind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_red_video_result;
    }
}
