/*
 * Centered popup built from a TodaySignInfo whose money and streak fields are written into two
 * texts in onCreate. Normal sign, senior sign and close each dismiss the popup and then call the
 * matching FinishListener method. The info must be non-null when the popup is created, and the
 * listener must be set before any tap.
 */
package com.dorrevik.cooler.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.data.entity.coin.TodaySignInfo;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 今日签到：shows today's prize and the streak; normal or senior sign-in, or close. Each closes it.
 */
public class SignTipsDialogView extends CenterPopupView {

    @BindView(R.id.layout_sign_tips_dialog_tv_today)
    TextView tvToday;
    @BindView(R.id.layout_sign_tips_dialog_tv_continue)
    TextView tvContinue;
    @BindView(R.id.layout_sign_tips_dialog_flAd)
    FrameLayout flAd;
    @BindView(R.id.layout_sign_tips_dialog_ivAdBG)
    ImageView ivAd;
    @BindView(R.id.layout_sign_tips_dialog_ll_seniorSign)
    LinearLayout llSeniorSign;
    @BindView(R.id.layout_sign_tips_dialog_tv_mineCoins)
    TextView tvMineCoins;
    @BindView(R.id.layout_sign_tips_dialog_ivFlag)
    ImageView ivFlag;
    /**
     * The reference is kept rather than copied, and its fields are only read in onCreate, so
     * changes made before the popup shows appear in the text.
     */
    private final TodaySignInfo todaySignInfo;
    private FinishListener finishListener;

    public SignTipsDialogView(Context context, TodaySignInfo todaySignInfo) {
        super(context);
        this.todaySignInfo = todaySignInfo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // String concatenation of whatever todaySignMoney holds, e.g. a value printing as 0.5
        // gives "今日签到可得0.5元".
        tvToday.setText("今日签到可得" + todaySignInfo.todaySignMoney + "元");
        // e.g. continueSiginDayNumber 3 gives "已连续签到3天".
        tvContinue.setText("已连续签到" + todaySignInfo.continueSiginDayNumber + "天");
    }

    @OnClick({R.id.layout_sign_tips_dialog_tv_defaultSign, R.id.layout_sign_tips_dialog_tv_seniorSign,
            R.id.layout_sign_tips_dialog_iv_close})
    public void onClick(View v) {
        // The popup is dismissed before the callback runs, whichever button was tapped.
        dismiss();
        // The normal and senior sign ids are matched explicitly; any other id, here only the close
        // icon, falls through to onClose. finishListener is not null-checked.
        if (v.getId() == R.id.layout_sign_tips_dialog_tv_defaultSign) {
            finishListener.onDefaultSign();
        } else if (v.getId() == R.id.layout_sign_tips_dialog_tv_seniorSign) {
            finishListener.onSeniorSing();
        } else {
            finishListener.onClose();
        }
    }

    public void setOnClickFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_sign_tips_dialog;
    }

    public interface FinishListener {
        void onDefaultSign();

        void onSeniorSing();

        void onClose();
    }
}
