package com.dorrevik.cooler.net;

import android.content.Context;
import android.text.TextUtils;

import com.dorrevik.cooler.MyApplication;
import com.dorrevik.cooler.common.UserDataCacheManager;
import com.dorrevik.cooler.data.DBManager;
import com.dorrevik.cooler.data.entity.ChannelInfo;
import com.dorrevik.cooler.data.entity.LoginDataInfo;
import com.dorrevik.cooler.data.entity.coin.TodaySignInfo;
import com.dorrevik.cooler.data.entity.coin.UserCoinSignInStatus;
import com.dorrevik.cooler.net.http.HttpUtils;
import com.dorrevik.cooler.net.req.AdListRequest;
import com.dorrevik.cooler.net.req.CommonLoginRequest;
import com.dorrevik.cooler.net.req.CommonRequest;
import com.dorrevik.cooler.net.req.IdiomRequest;
import com.dorrevik.cooler.net.resp.AdListResp;
import com.dorrevik.cooler.net.resp.TodayVideoRedMaxNumberGradeResp;
import com.dorrevik.cooler.net.resp.UserInfoResp;
import com.dorrevik.cooler.net.resp.VideoInfoResp;
import com.dorrevik.cooler.net.resp.WithdrawalFirstGradeResp;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * The app's only way to its server: each call sends its request as AES-encrypted JSON in the
 * multipart part {@code data} and yields the decrypted answer on the main thread.
 */
public class EnpcryptionRetrofitWrapper extends ESRetrofitUtil {

    /**
     * Points the app at another server, e.g. the stand-in under tests; unset on a phone, where the
     * release host stays.
     */
    public static final String HOST_PROPERTY = "cooler.api.host";

    private static EnpcryptionRetrofitWrapper instance;

    /** The host last handed to ESRetrofitUtil, so that a changed setting rebuilds the client. */
    private static String host;

    private final Gson gson = new Gson();

    public static synchronized EnpcryptionRetrofitWrapper getInstance() {
        if (instance == null) {
            instance = new EnpcryptionRetrofitWrapper();
        }
        return instance;
    }

    /**
     * A non-empty host makes ESRetrofitUtil rebuild its client, so the setting is passed only when
     * it changed; otherwise the cached service is reused.
     */
    private static synchronized EncrptionApiService api() {
        String wanted = System.getProperty(HOST_PROPERTY);
        if (TextUtils.isEmpty(wanted) || wanted.equals(host)) {
            wanted = null;
        } else {
            host = wanted;
        }
        return getServiceEncryption(EncrptionApiService.class, wanted);
    }

    /** The part map is never empty: Retrofit refuses a multipart body without parts. */
    private Map<String, RequestBody> body(Object request) {
        Map<String, RequestBody> map = new HashMap<>();
        try {
            map.put("data", createRequestBody(HttpUtils.aesEncrypt(gson.toJson(request), MyApplication.getInstance().getAeskey())));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return map;
    }

    /** A JSON object of the given name, value pairs. */
    private static Map<String, Object> fields(Object... namesAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    private Map<String, RequestBody> emptyBody() {
        CommonRequest request = new CommonRequest();
        request.empty = "";
        return body(request);
    }

    public Observable<ChannelInfo> getChannelNumber() {
        return api().getChannelNumber(body(fields("packageName", DBManager.PACKAGE_NAME)))
                .compose(applySchedulersEncryptionClass(ChannelInfo.class));
    }

    public Observable<UserInfoResp> getUserInfoN(IdiomRequest request) {
        return api().getUserInfo(body(request)).compose(applySchedulersEncryptionClass(UserInfoResp.class));
    }

    public Observable<WithdrawalFirstGradeResp> getWithdrawFirstGrade(CommonRequest request) {
        return api().getWithdrawFirstGrade(body(request))
                .compose(applySchedulersEncryptionClass(WithdrawalFirstGradeResp.class));
    }

    public Observable<TodayVideoRedMaxNumberGradeResp> getTodayVideoRedMaxNumber(CommonRequest request) {
        return api().getTodayVideoRedMaxNumber(body(request))
                .compose(applySchedulersEncryptionClass(TodayVideoRedMaxNumberGradeResp.class));
    }

    public Observable<VideoInfoResp> getTodayVideoGameInfo() {
        return api().getTodayVideoGameInfo(emptyBody()).compose(applySchedulersEncryptionClass(VideoInfoResp.class));
    }

    public Observable<AdListResp> getAdlist(AdListRequest request) {
        return api().getAdlist(body(request)).compose(applySchedulersEncryptionClass(AdListResp.class));
    }

    /**
     * @param type 1 the ad was shown, 2 it was clicked
     */
    public Observable<Object> updateAdLookOrClick(Long id, int type) {
        return api().updateAdLookOrClick(body(fields("id", id, "type", type))).compose(applySchedulersEncryptionClass(Object.class));
    }

    /** Without a login the server answers today's first prize, for the "-nologin" path. */
    public Observable<TodaySignInfo> getTodaySignInfo() {
        EncrptionApiService api = api();
        Observable<?> call = UserDataCacheManager.getInstance().isLogin()
                ? api.getTodaySignInfo(emptyBody()) : api.getTodaySignInfoNologin(emptyBody());
        return call.compose(applySchedulersEncryptionClass(TodaySignInfo.class));
    }

    public Observable<UserCoinSignInStatus> doSignIn() {
        return api().doSignIn(emptyBody()).compose(applySchedulersEncryptionClass(UserCoinSignInStatus.class));
    }

    public Observable<Object> uploadRedDevice(Context context, String deviceId, int optionId) {
        return api().uploadRedDevice(body(fields("deviceId", deviceId, "optionId", optionId,
                "packageName", context.getPackageName()))).compose(applySchedulersEncryptionClass(Object.class));
    }

    /** The server sends a login code to the phone by SMS. */
    public Observable<Object> getLoginPhoneCode(String phone) {
        CommonLoginRequest request = new CommonLoginRequest();
        request.phone = phone;
        return api().getLoginPhoneCode(body(request)).compose(applySchedulersEncryptionClass(Object.class));
    }

    /** Logs in by phone and SMS code; the answer holds the token to save. */
    public Observable<LoginDataInfo> doCommonPhoneLogin(CommonLoginRequest request) {
        return api().doCommonPhoneLogin(body(request)).compose(applySchedulersEncryptionClass(LoginDataInfo.class));
    }

    public Observable<Object> updateNickname(String nickname) {
        return api().updateNickname(body(fields("nickname", nickname)))
                .compose(applySchedulersEncryptionClass(Object.class));
    }

    /**
     * @param avatar the address of the new head image
     */
    public Observable<Object> updateHeadImg(String avatar) {
        return api().updateHeadImg(body(fields("avatar", avatar))).compose(applySchedulersEncryptionClass(Object.class));
    }

    /** Deletes the logged-in account on the server. */
    public Observable<Object> cancellation() {
        return api().cancellation(emptyBody()).compose(applySchedulersEncryptionClass(Object.class));
    }

    /** Sends feedback as the logged-in user, or anonymously when logged out. */
    public Observable<Object> uploadFeedback(String content) {
        EncrptionApiService api = api();
        Map<String, RequestBody> body = body(fields("content", content, "packageName", DBManager.PACKAGE_NAME));
        return (UserDataCacheManager.getInstance().isLogin() ? api.uploadFeedback(body) : api.uploadFeedbackNoLogin(body))
                .compose(applySchedulersEncryptionClass(Object.class));
    }
}
