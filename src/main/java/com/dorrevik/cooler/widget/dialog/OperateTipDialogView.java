/*
 * Centered popup that fills its title and content views in onCreate and uses itself as the click
 * listener for cancel and submit. A tap closes the popup depending on dismissOnSubmit and then
 * calls the SubmitListener, which must be set before any tap.
 */
package com.dorrevik.cooler.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrevik.cooler.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 提示弹窗：标题、内容、取消/确定. Cancel closes it; confirm closes it (unless
 * {@link #dismissOnSubmit} is off) and tells the listener.
 */
public class OperateTipDialogView extends CenterPopupView implements View.OnClickListener {

    private final String title;
    private final String content;
    /**
     * Protected so that subclasses can keep the popup open after confirm, as DoubleTipsDialogView
     * does.
     */
    protected boolean dismissOnSubmit = true;
    private SubmitListener submitListener;

    public OperateTipDialogView(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.layout_tip_dialog_tv_title)).setText(title);
        ((TextView) findViewById(R.id.layout_tip_dialog_tv_content)).setText(content);
        // The views are looked up after super.onCreate, once the layout is inflated.
        findViewById(R.id.layout_tip_dialog_tv_cancel).setOnClickListener(this);
        findViewById(R.id.layout_tip_dialog_tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every id other than submit counts as cancel.
        boolean submit = v.getId() == R.id.layout_tip_dialog_tv_submit;
        // Cancel always closes. Submit closes only while dismissOnSubmit is true, e.g. with
        // dismissOnSubmit false, submit leaves the popup open and still calls onClickSubmit.
        if (!submit || dismissOnSubmit) {
            dismiss();
        }
        if (submit) {
            // submitListener is not null-checked here.
            submitListener.onClickSubmit();
        } else {
            submitListener.onClickCancel();
        }
    }

    public void setOnClickSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_tip_dialog;
    }

    public interface SubmitListener {
        void onClickSubmit();

        void onClickCancel();
    }
}
