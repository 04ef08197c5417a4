/*
 * Hosts three fragment pages (cooler, clean, mine) in a view pager and keeps it in step with a
 * radio-button tab bar, with the position field holding the current tab index. Tab changes go
 * through showTab, whether they come from radio taps, RxBus MAIN_TO_TAB messages or the "position"
 * extra read at startup. showTab checks the radio button, moves the pager and loads a full-screen
 * ad at most once per calendar day. Each resume refetches channel info into the application
 * object, may ask the current fragment to show its ad, and then reapplies the tab. Static helpers
 * give AES-to-Base64 encryption and MD5 hex hashing.
 */
package com.dorrevik.cooler.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateMActivity;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;
import cn.valbefen.androidlib.titlebar.helpImp.CommonTitleBarHelp;
import cn.valbefen.androidlib.widget.NoScrollViewPager;
import cn.valbefen.androidlib.widget.viwpager.MainViewPagerAdapter;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.dorrevik.cooler.MyApplication;
import com.dorrevik.cooler.R;
import com.dorrevik.cooler.common.UserDataCacheManager;
import com.dorrevik.cooler.config.manager.AdInterstitialFullManager;
import com.dorrevik.cooler.data.entity.ChannelInfo;
import com.dorrevik.cooler.data.entity.CustomerAdInfo;
import com.dorrevik.cooler.fragment.CleanFragment;
import com.dorrevik.cooler.fragment.CoolerFragment;
import com.dorrevik.cooler.fragment.MineFragment;
import com.dorrevik.cooler.net.EnpcryptionRetrofitWrapper;
import com.dorrevik.cooler.utils.FStatusBarUtil;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import io.reactivex.functions.Consumer;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class MainTabActivity extends AbsTemplateMActivity {

    private static final String TAG = "MainActivity1";
    private static final int REQUEST_SIGN_IN_LOGIN = 1002;
    /**
     * These view fields are filled by MainTabActivity_ViewBinding and set back to null by its
     * unbind, so they are usable only between those calls.
     */
    @BindView(R.id.act_main_vp)
    NoScrollViewPager mViewPager;
    @BindView(R.id.act_main_tab_rg)
    RadioGroup mRadioGroup;
    @BindView(R.id.act_main_tab_rb_cooler)
    RadioButton tabCooler;
    @BindView(R.id.selector_main_tab_tools)
    RadioButton tabTools;
    @BindView(R.id.act_main_tab_rb_mine)
    RadioButton tabMine;

    //fragment
    private CoolerFragment coolerFragment;
    private MineFragment mineFragment;
    private MainViewPagerAdapter mMainViewPagerAdapter;
    private List<Fragment> mFragmentList;
    private CleanFragment cleanFragment;

    private AdInterstitialFullManager mAdInterstitialFullManager;
    private final List<CustomerAdInfo> customerAdInfos = new ArrayList<>();
    /**
     * Current tab index, shared by the radio listener, showTab and the resume callback; initView
     * overwrites it from the intent extra.
     */
    private int position=0;

    private View adView;

    private CommonTitleBarHelp mCommonTitleBarHelp;

    /**
     * Opens the activity on the given tab by storing it under the "position" key that initView
     * reads, defaulting to 0.
     */
    public static void startAct(Context mContext, int position){
        Intent intent = new Intent(mContext, MainTabActivity.class);
        intent.putExtra("position",position);
        mContext.startActivity(intent);
    }

    /**
     * Base64-decodes the key and encrypts with AES/ECB/PKCS5Padding. The decoded key must be 16,
     * 24 or 32 bytes, or init throws. For example, 20 content bytes pad to 32 encrypted bytes,
     * which become 44 Base64 characters.
     */
    public static String encode(byte[] content, String key) throws GeneralSecurityException {
        SecretKeySpec secretKey = new SecretKeySpec(Base64.decode(key.getBytes(), Base64.DEFAULT), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] result = cipher.doFinal(content);
        String base64Result = Base64.encodeToString(result, Base64.DEFAULT);
        // Base64.DEFAULT wraps lines and ends with a newline, so carriage returns and newlines are
        // stripped to give one line.
        return base64Result.replaceAll("\r","").replaceAll("\n","");
    }

    /**
     * Hashes the string's bytes in the default charset with MD5 and returns 32 lowercase hex
     * characters.
     */
    public static String md5(String string) {
        byte[] hash;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            hash = md.digest();
        } catch (NoSuchAlgorithmException e) {
            // Without MD5 the result is the decimal String.hashCode, possibly negative, rather
            // than a 32-character hex digest.
            return String.valueOf(string.hashCode());
        }
        return bytesToHexString(hash);
    }

    /**
     * Turns each byte into two lowercase hex digits, so the output is twice the input length.
     */
    private static String bytesToHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF reads the signed byte as 0 to 255, so -1 becomes "ff" instead of
            // "ffffffff".
            String hexString = Integer.toHexString(0xFF & bytes[i]);
            // Values below 16 give one digit and get a leading zero, e.g. 10 becomes "a" and then
            // "0a".
            if (hexString.length() == 1) {
                hex.append('0');
            }
            hex.append(hexString);
        }
        return hex.toString();
    }

    private boolean isShowNewRegister=false;
    /**
     * Time of the last back press that was acted on; starting at 0 lets the first press pass the
     * two-second check.
     */
    private Long lastClick =0L;

    @Override
    protected void initData() {
        // uploadOppoData declares GeneralSecurityException, so it is caught and printed here and
        // the video game info request still runs.
        try {
            uploadOppoData(1);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        MyApplication.getInstance().getTodayVideoGameInfo(2);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected IView getIView() {
        return null;
    }

    @Override
    protected void initTitleBar() {
        // Only a CommonTitleBarHelp is used to hide the title bar; with any other helper the bar
        // is left unchanged.
        if (mAbsTitleBarHelp instanceof CommonTitleBarHelp) {
            mCommonTitleBarHelp = (CommonTitleBarHelp) mAbsTitleBarHelp;
        }
        if (mCommonTitleBarHelp != null) {
            mCommonTitleBarHelp.hiddenTitleBar();
        }
    }

    @Override
    protected void initView() {
        // Reads the tab requested through startAct, 0 when the extra is missing.
        position = getIntent().getIntExtra("position",0);
        FStatusBarUtil.setTransparentForImageView(this, null);
        // Registers the MAIN_TO_TAB and SHOW_NEW_REGITER_RED handlers; onDestroy unregisters them.
        RxBus.get().register(this);

        coolerFragment = new CoolerFragment();
        cleanFragment = new CleanFragment();
        mineFragment = new MineFragment();

        mFragmentList = new ArrayList<>();
        mFragmentList.add(coolerFragment);
        mFragmentList.add(cleanFragment);
        mFragmentList.add(mineFragment);
        mMainViewPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mMainViewPagerAdapter);

        // Maps the checked radio id to a page index (0 cooler, 1 clean, 2 mine); an unknown id
        // keeps the previous position.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                switch (checkedId) {
                    case R.id.act_main_tab_rb_cooler:
                        position = 0;
                        break;
                    case R.id.selector_main_tab_tools:
                        position = 1;
                        break;
                    case R.id.act_main_tab_rb_mine:
                        position = 2;
                        break;
                }
                // showTab calls setChecked, which re-enters this listener only when the check
                // state changes, so the nesting stops after one level.
                showTab(position);
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(position, false);
                }
            }
        });
        showTab(position);
        mViewPager.setOffscreenPageLimit(1);

        if (MyApplication.getInstance().isCanGame()){
            // Channel info may not be fetched yet, so 100 is used when it is null; the value is
            // logged beside the application's eCPM.
            int csjecpmb = MyApplication.getInstance().getChannelInfo() != null ? MyApplication.getInstance().getChannelInfo().csj_callback_rate : 100;
            Log.d("ttttt","getAdECPM: " + MyApplication.getInstance().getAdECPM());
            Log.d("ttttt","ecpmb: " + csjecpmb);
            MyApplication.getInstance().getAdECPM();

            int ecpmb2 = MyApplication.getInstance().getChannelInfo() != null ? MyApplication.getInstance().getChannelInfo().register_ecpm : 100;
            Log.d("ttttt","getAdECPM2: " + MyApplication.getInstance().getAdECPM2());
            Log.d("ttttt","ecpmb2: " + ecpmb2);
            MyApplication.getInstance().getAdECPM2();
        }

    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().setStartFloat(false);
        RxBus.get().unregister(this);
    }

    @Subscribe(
            tags = {
                    @Tag("MAIN_TO_TAB")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void mainToTab(String msg) {
        // The message must be a decimal tab index; other text makes parseInt throw
        // NumberFormatException.
        showTab(Integer.parseInt(msg));
    }

    @Subscribe(
            tags = {
                    @Tag("SHOW_NEW_REGITER_RED")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void showNewRed(String msg) {
        isShowNewRegister = true;
    }

    /**
     * Checks the radio button for indices 0 to 2, stores the index and moves the pager; other
     * indices leave the radio group unchanged but still reach the pager.
     */
    private void showTab(int position){
        switch (position){
            case 0:
                tabCooler.setChecked(true);
                break;
            case 1:
                tabTools.setChecked(true);
                break;
            case 2:
                tabMine.setChecked(true);
                break;
        }
        this.position = position;
        showHiddenFloat(this.position == 4 || this.position == 5);
        //判断是否已经显示过插屏广告
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        // The ad loads only off the first tab, when today's yyyy-MM-dd differs from the cached
        // date and the application allows it. For example, the first switch to tab 1 on a day
        // loads it and later switches that day do not.
        if (this.position != 0 && this.position != 4 && !UserDataCacheManager.getInstance().getShowOneAdDate().equals(formatter.format(date)) && MyApplication.getInstance().isCanGame()){
            // Saving the date before loading means that when the radio listener nests a second
            // showTab call, only the first to reach this check loads an ad.
            UserDataCacheManager.getInstance().setShowOneAdDate(formatter.format(date));
            loadCSJInteractionAd();
        }
        mViewPager.setCurrentItem(this.position);
    }

    /**
     * Builds a new manager on each call, replacing the previous one in the field, and hands it the
     * slot id.
     */
    private void loadCSJInteractionAd() {
        //加载插屏全屏广告
        mAdInterstitialFullManager = new AdInterstitialFullManager((Activity) mContext,new TTAdNative.FullScreenVideoAdListener(){
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        },new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        mAdInterstitialFullManager.laodAndShowAd("YOUR_FULLSCREEN_AD_ID");
    }

    public void showHiddenFloat(boolean show){
        MyApplication.getInstance().setStartFloat(false);

        MyApplication.getInstance().onDestroyFloat();
    }

    @Override
    public void onBackPressed() {
        // A press within 2000 ms of the last acted-on press is ignored without updating lastClick.
        // For example, presses 1.5 s and then 2.5 s after an acted-on press are ignored and then
        // acted on.
        if (System.currentTimeMillis() - lastClick < 2000){
            return;
        }
        lastClick = System.currentTimeMillis();
        // Goes to the home screen instead of calling super, so the activity stays in its task
        // rather than finishing.
        doHomeKey(mContext);
    }

    private void doHomeKey(Context context) {
        Intent intent= new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Each resume stores the fetched channel number and record in the application object
        // before the checks below read it.
        mSubscriptions.add(EnpcryptionRetrofitWrapper
                .getInstance()
                .getChannelNumber()
                .subscribe(new Consumer<ChannelInfo>() {
                               @Override
                               public void accept(ChannelInfo channelInfo) throws Exception {
                                   MyApplication.getInstance().setChannelNumber(channelInfo.channel);
                                   MyApplication.getInstance().setChannelInfo(channelInfo);

                                   // Only the fragment for the current tab is asked to show an ad,
                                   // and only when the application allows it.
                                   if (position == 0){
                                       if (coolerFragment != null){

                                       }
                                   }
                                   if (position == 1){
                                       if (cleanFragment != null && MyApplication.getInstance().isCanGame()){
                                           cleanFragment.showAd();
                                       }
                                   }
                                   if (position == 2){
                                       if (mineFragment != null && MyApplication.getInstance().isCanGame()){
                                           mineFragment.showAd();
                                       }
                                   }
                                   // Hides the tools tab and reruns showTab, which can load the
                                   // daily interstitial on resume.
                                   showOrHiddenTab();
                                   if (mViewPager != null) {
                                       mViewPager.setCurrentItem(position);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            // An error consumer keeps RxJava from raising
                            // OnErrorNotImplementedException; on failure the earlier channel info
                            // stays in place.
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }
                ));
    }

    private void showOrHiddenTab(){
        tabTools.setVisibility(View.GONE);
        showTab(position);
    }

    private void uploadOppoData(int timeType)throws GeneralSecurityException {
    }
}
