/*
 * Centered popup that shows a prize amount and a time note. Both values come in through the
 * constructor and are written into the views in onCreate. Get and close each dismiss the popup and
 * then call the FinishListener, which must be set before any tap.
 */
package com.dorrevik.cooler.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrevik.cooler.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 奖励结果：the prize won (and a time note when given); get or close, each closes it.
 */
public class CoinsResutDialogView extends CenterPopupView {

    @BindView(R.id.layout_coins_result_dialog_tv_wing)
    TextView tvWing;
    @BindView(R.id.layout_coins_result_dialog_tv_total_wing)
    TextView tvTotalWing;
    @BindView(R.id.layout_coins_result_dialog_tv_time)
    TextView tvTime;
    @BindView(R.id.layout_coins_result_dialog_iv_get)
    TextView tvGet;
    @BindView(R.id.layout_coins_result_dialog_flAd)
    FrameLayout flAd;
    @BindView(R.id.layout_coins_result_dialog_ivAdBG)
    ImageView ivAd;
    @BindView(R.id.layout_coins_result_dialog_iv_close)
    ImageView ivClose;
    @BindView(R.id.layout_coins_result_dialog_ivFlag)
    ImageView ivFlag;
    /**
     * Boxed Float, so it may be null; it is only read in onCreate.
     */
    private final Float money;
    private final String time;
    private FinishListener finishListener;

    public CoinsResutDialogView(Context context, Float money, String time) {
        super(context);
        this.money = money;
        this.time = time;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Float concatenation uses Float.toString, e.g. 1f gives "+1.0元", 0.3f gives "+0.3元", and
        // a null money gives "+null元".
        tvWing.setText("+" + money + "元");
        // A null time leaves the view empty, since TextView treats a null text as "".
        tvTime.setText(time);
    }

    @OnClick({R.id.layout_coins_result_dialog_iv_get, R.id.layout_coins_result_dialog_iv_close})
    public void onClick(View v) {
        // The popup is dismissed before the listener runs, so the callback acts while the popup is
        // already closing.
        dismiss();
        // Any id other than get, which here means the close icon, goes to onClose; finishListener
        // is not null-checked.
        if (v.getId() == R.id.layout_coins_result_dialog_iv_get) {
            finishListener.onGet();
        } else {
            finishListener.onClose();
        }
    }

    public void setOnClickFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_coins_result_dialog;
    }

    public interface FinishListener {
        void onClose();

        void onGet();
    }
}
