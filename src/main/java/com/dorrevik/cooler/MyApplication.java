package com.dorrevik.cooler;

import android.app.Application;

import cn.valbefen.androidlib.utils.ToastUtil;

import com.dorrevik.cooler.common.UserDataCacheManager;
import com.dorrevik.cooler.data.entity.ChannelInfo;
import com.dorrevik.cooler.data.entity.coin.TodaySignInfo;
import com.dorrevik.cooler.net.EnpcryptionRetrofitWrapper;
import com.dorrevik.cooler.net.resp.VideoInfoResp;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

/**
 * The app's process: holds what the screens share.
 */
public class MyApplication extends Application {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private static MyApplication instance;

    private IWXAPI wxApi;
    /** Cached copy of what UserDataCacheManager keeps across restarts; null until known. */
    private ChannelInfo channelInfo;
    private String channelNumber;
    /** Today's video info from the server; null until it arrives. */
    private VideoInfoResp todayVideoGameInfo;
    /** Today's sign info; null until fetched, and reset to null to force a fresh fetch. */
    private TodaySignInfo todaySignInfo;
    private boolean isStartFloat;

    public static MyApplication getInstance() {
        return instance;
    }

    /** The AES key the encrypted API shares with the server (settings_net.xml). */
    public String getAeskey() {
        return getString(R.string.net_aes_key);
    }

    /**
     * Seconds the device clock runs ahead of the server's. No call of the app asks the server for
     * its time, so the device clock is taken as it is.
     */
    public long getDiffTime() {
        return 0;
    }

    /**
     * Fetches today's video info and keeps it.
     *
     * @param unused MainTabActivity passes 2; nothing in the code says what it means, so it
     *               changes nothing here
     */
    public void getTodayVideoGameInfo(int unused) {
        EnpcryptionRetrofitWrapper.getInstance().getTodayVideoGameInfo()
                .subscribe(new Consumer<VideoInfoResp>() {
                    @Override
                    public void accept(VideoInfoResp info) {
                        todayVideoGameInfo = info;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Ads, rewards and the account show only when the channel's settings allow it; false while
     * no channel info is known.
     */
    public boolean isCanGame() {
        ChannelInfo info = getChannelInfo();
        return info != null && info.isCanGame;
    }

    public ChannelInfo getChannelInfo() {
        if (channelInfo == null) {
            channelInfo = UserDataCacheManager.getInstance().getChannelInfo();
        }
        return channelInfo;
    }

    public void setChannelInfo(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
        UserDataCacheManager.getInstance().saveChannelInfo(channelInfo);
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    /** eCPM the ad SDK reports for shown ads; its stand-in shows none, so 0. */
    public int getAdECPM() {
        return 0;
    }

    /** eCPM of the registration ad; 0 for the same reason as getAdECPM. */
    public int getAdECPM2() {
        return 0;
    }

    public TodaySignInfo getTodaySignInfo() {
        return todaySignInfo;
    }

    public void setTodaySignInfo(TodaySignInfo todaySignInfo) {
        this.todaySignInfo = todaySignInfo;
    }

    public void setStartFloat(boolean startFloat) {
        isStartFloat = startFloat;
    }

    /** This build adds no float view (IFloatingView has no implementation), so only the flag goes. */
    public void onDestroyFloat() {
        isStartFloat = false;
    }

    public IWXAPI getWXApi() {
        return wxApi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtil.init(this);
        // Layouts hold SimpleDraweeViews and several screens build Fresco controllers.
        Fresco.initialize(this);
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
    }
}
