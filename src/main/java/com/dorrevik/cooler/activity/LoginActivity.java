/*
 * The login screen. initView wires the code and login buttons to one onClick, which splits by view
 * id. The code request only toasts its result. The login request saves the session, opens the main
 * tabs only when this screen is the task root, and then finishes. Both requests go into
 * mSubscriptions, and one ErrorToast handles failure for both.
 */
package com.dorrevik.cooler.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateActivity;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;
import cn.valbefen.androidlib.titlebar.helpImp.CommonTitleBarHelp;
import cn.valbefen.androidlib.utils.ToastUtil;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.common.UserDataCacheManager;
import com.dorrevik.cooler.data.entity.LoginDataInfo;
import com.dorrevik.cooler.net.EnpcryptionRetrofitWrapper;
import com.dorrevik.cooler.net.req.CommonLoginRequest;

import io.reactivex.functions.Consumer;

/**
 * Login by phone and SMS code. On success the session is saved and the screen closes, so the
 * user is back where login was asked for, or on the mine tab when no screen is left under it.
 */
public class LoginActivity extends AbsTemplateActivity implements View.OnClickListener {

    private EditText etPhone;
    private EditText etCode;

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initTitleBar() {
        CommonTitleBarHelp titleBar = (CommonTitleBarHelp) mAbsTitleBarHelp;
        titleBar.setTitle("登录");
        titleBar.setOnLeftClickListener(new CommonTitleBarHelp.LeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etPhone = findViewById(R.id.act_login_et_phone);
        etCode = findViewById(R.id.act_login_et_code);
        findViewById(R.id.act_login_btn_getCode).setOnClickListener(this);
        findViewById(R.id.act_login_btn_login).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        // The phone is read once and trimmed for both buttons.
        String phone = etPhone.getText().toString().trim();
        if (view.getId() == R.id.act_login_btn_getCode) {
            // The request is added to mSubscriptions so that onDestroy disposes it, and a late
            // reply then shows no toast.
            mSubscriptions.add(EnpcryptionRetrofitWrapper.getInstance().getLoginPhoneCode(phone)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ToastUtil.showMidleToast("验证码已发送");
                        }
                    }, new ErrorToast()));
            // The early return keeps a code request from going on into a login.
            return;
        }
        // Only the two buttons have this listener, so any click that is not the code button is the
        // login button.
        CommonLoginRequest request = new CommonLoginRequest();
        request.phone = phone;
        request.code = etCode.getText().toString().trim();
        request.appName = getString(R.string.app_name);
        // Shown before the request. Both the success path and ErrorToast hide it.
        showLoadDialog();
        mSubscriptions.add(EnpcryptionRetrofitWrapper.getInstance().doCommonPhoneLogin(request)
                .subscribe(new Consumer<LoginDataInfo>() {
                    @Override
                    public void accept(LoginDataInfo loginDataInfo) throws Exception {
                        hideLoadDialog();
                        // The session is saved before the screen closes, so the next screen
                        // already sees the login.
                        UserDataCacheManager.getInstance().saveLoginInfo(loginDataInfo);
                        // After logout or cancellation Login is the only screen left.
                        if (isTaskRoot()) {
                            // Opening the tabs before finish keeps the task from closing with this
                            // root screen. The 2 is the tab the class comment calls the mine tab.
                            MainTabActivity.startAct(LoginActivity.this, 2);
                        }
                        finish();
                    }
                }, new ErrorToast()));
    }

    /**
     * Shows the server's own message, e.g. a wrong code, as the user can act on it.
     */
    private class ErrorToast implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            // Also runs for the code request, which shows no dialog. hideLoadDialog does nothing
            // when no dialog is showing.
            hideLoadDialog();
            ToastUtil.showMidleToast(throwable.getMessage());
        }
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
