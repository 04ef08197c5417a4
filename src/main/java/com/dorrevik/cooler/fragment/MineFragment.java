/*
 * Shows the user profile page. On each visible lazy load it either fetches user info from the
 * network or renders what it already holds, then shows or hides the ad container and the settings
 * row according to MyApplication.isCanGame and the cached close-ad flag. Taps on the avatar, name
 * or settings row open login when no user is logged in and user settings otherwise; the about and
 * feedback rows always open their screens. The fragment registers with RxBus in initData and
 * unregisters in onDestroy, and it reports page start and end to analytics in onResume and
 * onPause.
 */
package com.dorrevik.cooler.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valbefen.androidlib.imageloader.CommonImageLoader;
import cn.valbefen.androidlib.mvp.baseView.fragment.AbsTemplateTitleBarFragment;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;
import cn.valbefen.androidlib.utils.ToastUtil;
import cn.valbefen.androidlib.widget.CircleImageView;

import com.dorrevik.cooler.MyApplication;
import com.dorrevik.cooler.R;
import com.dorrevik.cooler.activity.AboutActivity;
import com.dorrevik.cooler.activity.LoginActivity;
import com.dorrevik.cooler.activity.user.FeedbackActivity;
import com.dorrevik.cooler.activity.user.UserSetActivity;
import com.dorrevik.cooler.common.UserDataCacheManager;
import com.dorrevik.cooler.data.entity.UserInfo;
import com.dorrevik.cooler.data.entity.coin.TodaySignInfo;
import com.dorrevik.cooler.net.EnpcryptionRetrofitWrapper;
import com.dorrevik.cooler.net.req.IdiomRequest;
import com.dorrevik.cooler.net.resp.UserInfoResp;
import com.hwangjr.rxbus.RxBus;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

/**
 * 我的
 */
public class MineFragment extends AbsTemplateTitleBarFragment {

    @BindView(R.id.frag_mine_iv_headImg)
    CircleImageView ivHeadImg;
    @BindView(R.id.frag_mine_tv_name)
    TextView tvName;
    @BindView(R.id.frag_mine_tv_userid)
    TextView tvId;
    @BindView(R.id.frag_mine_fl_ad)
    FrameLayout flAd;
    @BindView(R.id.frag_mine_ll_setting)
    LinearLayout llSetting;

    private final float lastMoney = 0f;
    private int showNumber = 1;
    /**
     * Starts at 1 and moves to 2 during the first lazyLoad pass in which ads are not closed, so
     * that branch runs at most once per fragment instance.
     */
    private int showInfoNumber = 1;
    private View adView;
    /**
     * Set only by the success callback of getUserInfo. While it is null, showView takes the
     * today-sign branch instead of filling in name, avatar and id.
     */
    private UserInfo userInfo;


    @Override
    protected int getChildViewLayoutRes() {
        return R.layout.frag_mine;
    }

    @Override
    protected IView getIView() {
        // No view contract or presenter is supplied; the network call in getUserInfo is made
        // directly from the fragment.
        return null;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Pairs with the unregister in onDestroy; removing either side leaves the registration
        // unbalanced.
        RxBus.get().register(this);
    }

    @OnClick({R.id.frag_mine_iv_headImg, R.id.frag_mine_tv_name, R.id.frag_mine_ll_about,R.id.frag_mine_ll_feelback,R.id.frag_mine_ll_setting})
    public void onViewClicked(View view) {
        // The avatar and name cases fall through to shared code. Unlike the settings case, they
        // also require isCanGame; the settings row itself is hidden by lazyLoad when isCanGame is
        // false.
        switch (view.getId()) {
            case R.id.frag_mine_iv_headImg:
            case R.id.frag_mine_tv_name:
               // When games are not allowed, taps on the avatar or name do nothing, even for a
               // logged-in user.
               if(!MyApplication.getInstance().isCanGame()) return;
                if (!UserDataCacheManager.getInstance().isLogin()) {
                    LoginActivity.startAct(mContext);
                    return;
                }
                startActivity(new Intent(mContext, UserSetActivity.class));
                break;
            case R.id.frag_mine_ll_about:
                AboutActivity.startActivity(mContext);
                break;
            case R.id.frag_mine_ll_feelback:
                FeedbackActivity.startActivity(mContext);
                break;
            case R.id.frag_mine_ll_setting:
                if (!UserDataCacheManager.getInstance().isLogin()) {
                    LoginActivity.startAct(mContext);
                    return;
                }
                startActivity(new Intent(mContext, UserSetActivity.class));
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        // isInit and isVisible come from the base fragment. Both must hold, so the views bound by
        // the view binding exist and the page is on screen before anything below touches them.
        if (!isInit || !isVisible) {
            return;
        }
        // For a logged-in user, showView runs later from the request's success callback. Otherwise
        // it runs at once with whatever userInfo already holds, possibly null.
        if (UserDataCacheManager.getInstance().isLogin()) {
            getUserInfo();
        } else {
        showView();
        }
        if(!UserDataCacheManager.getInstance().isColseAd())
            if(showInfoNumber==1)
            {
                showInfoNumber+=1;

            }
      //关广告
        if(MyApplication.getInstance().isCanGame()){
            // The ad container is visible only when games are allowed and ads are not closed. The
            // settings row follows isCanGame alone.
            flAd.setVisibility( UserDataCacheManager.getInstance().isColseAd()?View.GONE:View.VISIBLE );
            llSetting.setVisibility(View.VISIBLE);
        }else{
            flAd.setVisibility(View.GONE);
            llSetting.setVisibility(View.GONE);
        }
        // isLoad is checked only after all the work above, so every visible pass still refreshes
        // the views; the flag merely records that a pass has completed.
        if (isLoad) {
            return;
        }
        isLoad = true;
    }

    /*显示广告*/
    public void showAd() {
    //关广告
        flAd.setVisibility(MyApplication.getInstance().isCanGame()&& !UserDataCacheManager.getInstance().isColseAd()?View.VISIBLE:View.GONE );
    }

    private void getUserInfo() {
        // The load dialog is hidden in both the success and the error callback, so it cannot stay
        // on screen after the request finishes either way.
        showLoadDialog();
        IdiomRequest request = new IdiomRequest();
        request.checkpoint = 0;
        // The subscription is added to the inherited mSubscriptions collection rather than kept in
        // a local variable.
        mSubscriptions.add(EnpcryptionRetrofitWrapper.getInstance()
                .getUserInfoN(request)
                .subscribe(new Consumer<UserInfoResp>() {
                    @Override
                    public void accept(UserInfoResp userInfoResp) throws Exception {
                        hideLoadDialog();
                        // The info is cached before showView runs because showView reads
                        // canWithdrawalMoney from the cache's user info, not from userInfo.
                        // Swapping these steps would make it read the previous cached value.
                        UserDataCacheManager.getInstance().saveUserInfo(userInfoResp.info);
                        userInfo = userInfoResp.info;
                        showView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadDialog();
                        // On failure only a toast appears; userInfo and the displayed views keep
                        // their previous state.
                        ToastUtil.showMidleToast(throwable.getMessage());
                    }
                }));

    }

    private void showView() {
        // Name, avatar and id are filled in only on this branch. An empty avatar URL shows the
        // default head image instead of starting a load.
        if (userInfo != null) {
            tvName.setText(userInfo.nickname);
            if (!TextUtils.isEmpty(userInfo.avatar)) {
                CommonImageLoader.getInstance().load(userInfo.avatar)
                        .error(R.mipmap.icon_defaut_head)
                        .placeholder(R.mipmap.icon_defaut_head)
                        .into(ivHeadImg);
            } else {
                ivHeadImg.setImageResource(R.mipmap.icon_defaut_head);
            }
            BigDecimal translateRate = new BigDecimal(10000);
            BigDecimal canWithdrawalMoney = new BigDecimal(UserDataCacheManager.getInstance().getUserInfo().canWithdrawalMoney);
            // The label has the form "ID：" followed by the user id, for example "ID：1024", using a
            // full-width colon.
            tvId.setText("ID："+userInfo.userid);
        } else {
            // When no user info is present, the page relies on the application's today-sign info.
            // If that is also null, nothing on screen changes.
            TodaySignInfo todaySignInfo = MyApplication.getInstance().getTodaySignInfo();
            if (todaySignInfo != null) {
                BigDecimal translateRate = new BigDecimal(10000);
                BigDecimal canWithdrawalMoney = new BigDecimal(todaySignInfo.todaySignMoney.floatValue());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume so analytics can pair
        // the start and end events.
        MobclickAgent.onPageEnd("mine-fragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("mine-fragment");
    }
}
