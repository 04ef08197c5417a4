/*
 * Collects free-text feedback and uploads it through EnpcryptionRetrofitWrapper. submit rejects
 * empty text with a toast, shows the loading dialog and subscribes to the upload. On success it
 * thanks the user and closes the screen. On failure it shows the error message and leaves the
 * typed text in place. The subscription is kept in mSubscriptions, the base class's container.
 */
package com.dorrevik.cooler.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.text.TextUtils;
import android.widget.EditText;

import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateActivity;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;
import cn.valbefen.androidlib.titlebar.helpImp.CommonTitleBarHelp;
import cn.valbefen.androidlib.utils.ToastUtil;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.net.EnpcryptionRetrofitWrapper;

import io.reactivex.functions.Consumer;

/**
 * 意见反馈: the text goes to the server, as the user when logged in, else anonymously (the
 * wrapper picks the path).
 */
public class FeedbackActivity extends AbsTemplateActivity {

    private EditText etContent;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initTitleBar() {
        // The cast requires the template's title bar to be a CommonTitleBarHelp.
        CommonTitleBarHelp titleBar = (CommonTitleBarHelp) mAbsTitleBarHelp;
        titleBar.setTitle("意见反馈");
        titleBar.setOnLeftClickListener(new CommonTitleBarHelp.LeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etContent = findViewById(R.id.act_feedback_et_content);
        findViewById(R.id.act_feedback_btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means text of only spaces counts as empty and is rejected in submit.
                submit(etContent.getText().toString().trim());
            }
        });
    }

    private void submit(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showMidleToast("请输入反馈内容");
            return;
        }
        showLoadDialog();
        mSubscriptions.add(EnpcryptionRetrofitWrapper.getInstance().uploadFeedback(content)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The dialog is hidden in both branches, so it never outlives the request.
                        hideLoadDialog();
                        ToastUtil.showMidleToast("感谢您的反馈");
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadDialog();
                        // The screen stays open after an error, so the user can send again without
                        // retyping.
                        ToastUtil.showMidleToast(throwable.getMessage());
                    }
                }));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected IView getIView() {
        return null;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }
}
