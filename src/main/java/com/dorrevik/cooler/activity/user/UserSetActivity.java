/*
 * Account settings for the logged-in user. initView takes the cached UserInfo from
 * UserDataCacheManager and draws its name and avatar. Nickname and avatar edits go through update.
 * Only after the server accepts a change does update apply it to that UserInfo, save it back to
 * the cache and redraw. Logout and a successful cancellation both end in
 * UserDataCacheManager.logout. The avatar picture returns through onActivityResult.
 */
package com.dorrevik.cooler.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valbefen.androidlib.imageloader.CommonImageLoader;
import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateActivity;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;
import cn.valbefen.androidlib.utils.ToastUtil;
import cn.valbefen.androidlib.widget.CircleImageView;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.activity.AboutActivity;
import com.dorrevik.cooler.common.UserDataCacheManager;
import com.dorrevik.cooler.data.entity.UserInfo;
import com.dorrevik.cooler.net.EnpcryptionRetrofitWrapper;
import com.dorrevik.cooler.utils.QQUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;

/**
 * Account settings of the logged-in user: avatar, nickname, logout and cancellation. Changes the
 * server accepts are also written to the cached user info, which the screens show.
 */
public class UserSetActivity extends AbsTemplateActivity {

    /**
     * Matched in onActivityResult to tell the avatar picker's result apart from any other result.
     */
    private static final int REQUEST_HEAD_IMG = 1;

    @BindView(R.id.act_user_set_civ_headImg)
    CircleImageView civHeadImg;
    @BindView(R.id.act_user_set_tv_name)
    TextView tvName;

    /**
     * The same object that update changes and saves. It must not be null, so a logged-in user is
     * required.
     */
    private UserInfo userInfo;

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_user_set;
    }

    @Override
    protected void initTitleBar() {
        // The page has its own back.
        mAbsTitleBarHelp.hiddenTitleBar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        userInfo = UserDataCacheManager.getInstance().getUserInfo();
        showView();
    }

    private void showView() {
        tvName.setText(userInfo.nickname);
        // An empty avatar leaves the layout's default head image in place.
        if (!TextUtils.isEmpty(userInfo.avatar)) {
            CommonImageLoader.getInstance().load(userInfo.avatar)
                    .error(R.mipmap.icon_defaut_head)
                    .placeholder(R.mipmap.icon_defaut_head)
                    .into(civHeadImg);
        }
    }

    @OnClick({R.id.act_user_set_ll_headImg, R.id.act_user_set_ll_name, R.id.act_user_set_iv_back,
            R.id.act_user_set_tv_logout, R.id.act_user_set_ll_cancellation,
            R.id.act_user_set_ll_officeKeFu, R.id.act_user_set_ll_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_user_set_ll_headImg:
                // The system content picker, limited to images. Its result comes back in
                // onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_HEAD_IMG);
                break;
            case R.id.act_user_set_ll_name:
                final EditText etName = new EditText(this);
                etName.setText(userInfo.nickname);
                new AlertDialog.Builder(this).setTitle("修改昵称").setView(etName)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Trimmed, but not checked: an empty nickname is still sent to the
                                // server.
                                final String nickname = etName.getText().toString().trim();
                                update(EnpcryptionRetrofitWrapper.getInstance().updateNickname(nickname), new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs only on server success, so a failed request leaves
                                        // the cached name unchanged.
                                        userInfo.nickname = nickname;
                                    }
                                });
                            }
                        })
                        .setNegativeButton("取消", null).show();
                break;
            case R.id.act_user_set_iv_back:
                finish();
                break;
            case R.id.act_user_set_tv_logout:
                UserDataCacheManager.getInstance().logout(this);
                break;
            case R.id.act_user_set_ll_cancellation:
                // The account is cancelled on the server first, and the user is logged out only
                // after the server agrees.
                cancellation();
                break;
            case R.id.act_user_set_ll_officeKeFu:
                QQUtils.joinQQGroup(mContext, "YOUR_QQ_GROUP_KEY");
                break;
            case R.id.act_user_set_ll_about:
                AboutActivity.startActivity(mContext);
                break;
        }
    }

    /**
     * Sends one change; once the server accepts it, applies it to the cached user info and shows it.
     */
    private void update(Observable<Object> call, final Runnable apply) {
        // The order matters. apply runs first so the saved info already holds the change, then the
        // info is saved, then showView redraws from it.
        mSubscriptions.add(call.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                apply.run();
                UserDataCacheManager.getInstance().saveUserInfo(userInfo);
                showView();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure neither userInfo nor the cache is touched. Only the error message is
                // shown.
                ToastUtil.showMidleToast(throwable.getMessage());
            }
        }));
    }

    private void cancellation() {
        mSubscriptions.add(EnpcryptionRetrofitWrapper.getInstance().cancellation()
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        UserDataCacheManager.getInstance().logout(UserSetActivity.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed cancellation keeps the user logged in on this screen.
                        ToastUtil.showMidleToast(throwable.getMessage());
                    }
                }));
    }

    /**
     * The server keeps the avatar as an image address, so the picked picture is sent as a small
     * data URL that any device can show.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled picker or a missing result are all ignored.
        if (requestCode != REQUEST_HEAD_IMG || resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            // Decodes the full picture. A read or decode error goes to the catch, which shows a
            // toast.
            Bitmap picked = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Always 128 by 128, so a picture that is not square is stretched to fit, then stored
            // as JPEG at quality 80.
            Bitmap.createScaledBitmap(picked, 128, 128, true).compress(Bitmap.CompressFormat.JPEG, 80, out);
            // Base64 turns every 3 bytes into 4 characters: 6000 bytes of JPEG become 8000
            // characters. NO_WRAP keeps line breaks out of the URL.
            final String avatar = "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            update(EnpcryptionRetrofitWrapper.getInstance().updateHeadImg(avatar), new Runnable() {
                @Override
                public void run() {
                    userInfo.avatar = avatar;
                }
            });
        } catch (Exception e) {
            ToastUtil.showMidleToast("图片读取失败");
        }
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
