/*
 * Shows a bottom sheet holding a title and body text supplied by the caller. The close icon and
 * the OK button both dismiss it and then call FinishListener.onClose, if one is set. Dragging,
 * back press and outside touch are all disabled, so those two buttons are the user's only ways to
 * close it.
 */
package com.dorrevik.cooler.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrevik.cooler.R;
import com.lxj.xpopup.core.BottomPopupView;

public class CoinRuleDialogView extends BottomPopupView implements View.OnClickListener {

    @BindView(R.id.layout_rule_dialog_tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_rule_dialog_tv_des)
    TextView tvDes;
    private final Context mContext;
    private final String title;
    private final String  content;
    private FinishListener finishListener;

    public CoinRuleDialogView(Context context, String title, String content) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.content = content;
    }

    @OnClick({R.id.layout_rule_dialog_iv_close, R.id.layout_rule_dialog_tv_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_rule_dialog_iv_close:
            case R.id.layout_rule_dialog_tv_ok:
                // Dismiss is requested before the listener runs; onClose is not called when the
                // popup is dismissed in any other way.
                dismiss();
                if(finishListener!=null){
                    finishListener.onClose();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        popupInfo.enableDrag=false;
        popupInfo.isDismissOnBackPressed=false;
        popupInfo.isDismissOnTouchOutside=false;
        ButterKnife.bind(this);

        // title and content come from the constructor and are shown as given; fields must be bound
        // first, which the bind call above ensures.
        tvTitle.setText(title);
        tvDes.setText(content);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
    public interface FinishListener{
        void onClose();
    }

    public void setOnClickFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_coin_rule_dialog;
    }
}
