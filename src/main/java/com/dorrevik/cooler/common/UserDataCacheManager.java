/*
 * Keeps app-wide user, login and UI-state values in the key-value store behind SpManager, each
 * under a fixed string key. Objects such as login data, channel info, city lists and IP location
 * are stored as JSON via JsonUtils and parsed back on read. Daily counters are stored as
 * "date-count" strings, where the date is year, zero-based month and day joined without
 * separators. All callers share one instance from getInstance(), so every read sees the last write
 * made through any method here.
 */
package com.dorrevik.cooler.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.valbefen.androidlib.utils.JsonUtils;

import com.dorrevik.cooler.activity.LoginActivity;
import com.dorrevik.cooler.data.entity.ChannelInfo;
import com.dorrevik.cooler.data.entity.IPLocation;
import com.dorrevik.cooler.data.entity.LoginDataInfo;
import com.dorrevik.cooler.data.entity.UserInfo;
import com.dorrevik.cooler.data.entity.weather.WeatherCityInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stateless wrapper: it holds no fields of its own, so every value lives in the store and survives
 * across instances.
 */
public class UserDataCacheManager {

    private UserDataCacheManager() {
    }

    /**
     * Delegates to the nested holder, so the single instance is created when CacheHolder is first
     * loaded rather than when this class is.
     */
    public static UserDataCacheManager getInstance() {
        return UserDataCacheManager.CacheHolder.getInstance();
    }

    public static class CacheHolder {

        /**
         * Created once during class initialization, which the JVM runs once, so concurrent first
         * calls still get the same object.
         */
        private static UserDataCacheManager mInstance = new UserDataCacheManager();

        public static UserDataCacheManager getInstance() {
            return mInstance;
        }
    }

    /**
     * A null argument leaves the stored channel info untouched instead of clearing it.
     */
    public void saveChannelInfo(ChannelInfo channelInfo) {
        if (channelInfo != null) {
            String value = JsonUtils.toJsonString(channelInfo);
            SpManager.getInstance().put("KEY_CHANNE_INFO",value);
        }
    }

    /**
     * Returns null when nothing is stored or an empty string was stored.
     */
    public ChannelInfo getChannelInfo() {
        String value = SpManager.getInstance().get("KEY_CHANNE_INFO","");
        if (!TextUtils.isEmpty(value)) {
            return JsonUtils.gsonToBean(value, ChannelInfo.class);
        }

        return null;
    }

    public String getOpenMiniDay() {
        return SpManager.getInstance().get("KEY_SHOW_MINI","");
    }

    public void setOpenMiniDay(String openDay) {
        SpManager.getInstance().put("KEY_SHOW_MINI",openDay);
    }

    public void setHasUploadRed(boolean isUpload) {
        SpManager.getInstance().put("KEY_IS_HAS_UPLOAD_RED",isUpload);
    }

    public boolean isHasUploadRed() {
        return SpManager.getInstance().get("KEY_IS_HAS_UPLOAD_RED",false);
    }
    public void setRedDeviceStatus(int deviceStatus) {
        SpManager.getInstance().put("KEY_IS_RED",deviceStatus);
    }

    public int getRedDeviceStatus() {
        return SpManager.getInstance().get("KEY_IS_RED",0);
    }

    public void setLookPrivate() {
        SpManager.getInstance().put("KEY_IS_LOOK_PRIVATE",true);
    }

    public boolean isLookPrivate() {
        return SpManager.getInstance().get("KEY_IS_LOOK_PRIVATE",false);
    }

    public String getTempAesKey() {
        return SpManager.getInstance().get("KEY_TEMP_AESKEY","");
    }

    public void setTempAesKey(String tempKey) {
        SpManager.getInstance().put("KEY_TEMP_AESKEY",tempKey);
    }

    /**
     * Writes the whole login object, sets the logged-in flag read by isLogin(), and also saves the
     * nested user info, so getUserInfo() reflects this login without a separate call; a null
     * argument changes nothing.
     */
    public void saveLoginInfo(LoginDataInfo loginInfo) {
        if (loginInfo != null) {
            String value = JsonUtils.toJsonString(loginInfo);
            SpManager.getInstance().put("KEY_LOGIN_INFO",value);
            SpManager.getInstance().put("KEY_USER_IS_lOGIN",true);
            saveUserInfo(loginInfo.info);
        }
    }

    public void setSIMScardEnable(boolean isEnable) {
        SpManager.getInstance().put("KEY_IS_HAS_SIM",isEnable);
    }

    /**
     * Defaults to true, so a device counts as having a SIM until setSIMScardEnable(false) is
     * stored.
     */
    public boolean isSIMScardEnable() {
        return SpManager.getInstance().get("KEY_IS_HAS_SIM",true);
    }


    public String getShowOneAdDateByFirsCoins() {
        return SpManager.getInstance().get("KEY_SHOW_ON_CLOSE_COINS_AD_DATE","");
    }

    public void setShowOneAdDateByFirsCoins(String date) {
        SpManager.getInstance().put("KEY_SHOW_ON_CLOSE_COINS_AD_DATE",date);
    }

    /**
     * Stores false, which turns isShowhaoPing() off; there is no method here that sets it back to
     * true.
     */
    public void setHaoPing() {
        SpManager.getInstance().put("KEY_IS_HAO_PING",false);
    }

    /**
     * True until setHaoPing() has been called once.
     */
    public boolean isShowhaoPing() {
        return SpManager.getInstance().get("KEY_IS_HAO_PING",true);
    }

    public void setCheckpoint(int checkpoint) {
        SpManager.getInstance().put("KEY_CHECK_PIONT",checkpoint);
    }

    public int getCheckpoint() {
        return SpManager.getInstance().get("KEY_CHECK_PIONT",0);
    }


    public String getShowOneAdDate() {
        return SpManager.getInstance().get("KEY_SHOW_ON_AD_DATE","");
    }

    public void setShowOneAdDate(String date) {
        SpManager.getInstance().put("KEY_SHOW_ON_AD_DATE",date);
    }


    /**
     * A null argument is ignored, so it cannot be used to clear the stored user.
     */
    public void saveUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            String value = JsonUtils.toJsonString(userInfo);
            SpManager.getInstance().put("KEY_USER_INFO",value);
        }
    }

    public UserInfo getUserInfo() {
        // The default "{}" is not empty, so with no key stored this returns a parsed object with
        // default fields, not null; only the "" written by logoutAndClearUserInfo() yields null.
        String userValue = SpManager.getInstance().get("KEY_USER_INFO","{}");
        if (!TextUtils.isEmpty(userValue)) {
            return JsonUtils.gsonToBean(userValue, UserInfo.class);
        }
        return null;
    }
    public LoginDataInfo getLoginInfo() {
        String value = SpManager.getInstance().get("KEY_LOGIN_INFO");
        if (!TextUtils.isEmpty(value)) {
            return JsonUtils.gsonToBean(value, LoginDataInfo.class);
        }

        return null;
    }

    /**
     * Null when there is no stored login or it is an empty string, as after logout.
     */
    public String getToken() {
        LoginDataInfo loginInfo = getLoginInfo();
        if (loginInfo != null) {
            return loginInfo.token;
        }
        return null;
    }

    /**
     * Keeps one count per day under KEY_TIP_NUMBER. On a new day, or when nothing is stored
     * (stored date ""), it writes today with num. On the same day, isDel reads the count capped at
     * num and lowers it by one without going below zero; otherwise it overwrites with num.
     * Example: stored today-3, num 5, isDel true gives getTipNumber(5)=3, then 2, stored as
     * today-2.
     */
    public void setTipNumber(boolean isDel, int num) {
        Calendar mCalender = Calendar.getInstance();
        StringBuffer curDate = new StringBuffer();
        curDate.append(mCalender.get(Calendar.YEAR)).append(mCalender.get(Calendar.MONTH)).append(mCalender.get(Calendar.DAY_OF_MONTH));
        String oldCurDate = getTipNumberDate();
        if (!oldCurDate.equals(curDate.toString())) {
            curDate.append("-").append(num);
            SpManager.getInstance().put("KEY_TIP_NUMBER",curDate.toString());
        } else {

            if (isDel) {
                int oldNum = getTipNumber(num);
                if (oldNum > 0) {
                    oldNum--;
                }
                curDate.append("-").append(oldNum);
                SpManager.getInstance().put("KEY_TIP_NUMBER",curDate.toString());
            } else {
                curDate.append("-").append(num);
                SpManager.getInstance().put("KEY_TIP_NUMBER",curDate.toString());
            }

        }
    }

    /**
     * Same daily scheme as setTipNumber but for KEY_TIP_JV_BAO_NUMBER, except that on the same day
     * with isDel false the stored value is left unchanged.
     */
    public void setTipJVBONumber(boolean isDel, int num) {
        Calendar mCalender = Calendar.getInstance();
        StringBuffer curDate = new StringBuffer();
        curDate.append(mCalender.get(Calendar.YEAR)).append(mCalender.get(Calendar.MONTH)).append(mCalender.get(Calendar.DAY_OF_MONTH));
        String oldCurDate = getTipJVBAONumberDate();
        if (!oldCurDate.equals(curDate.toString())) {
            curDate.append("-").append(num);
            SpManager.getInstance().put("KEY_TIP_JV_BAO_NUMBER",curDate.toString());
        } else {

            if (isDel) {
                int oldNum = getTipJVBAONumber(num);
                if (oldNum > 0) {
                    oldNum--;
                }
                curDate.append("-").append(oldNum);
                SpManager.getInstance().put("KEY_TIP_JV_BAO_NUMBER",curDate.toString());
            }

        }
    }

    /**
     * Returns the date part before the first "-", or "" when nothing is stored, so callers
     * comparing against today see a mismatch.
     */
    public String getTipJVBAONumberDate() {
        String oldNumber = SpManager.getInstance().get("KEY_TIP_JV_BAO_NUMBER","");
        if (TextUtils.isEmpty(oldNumber)) {
            return "";
        }
        return oldNumber.split("-")[0];
    }

    /**
     * Returns the smaller of the stored count and defaultNum, ignoring the stored date. Example:
     * stored "…-5" with default 3 gives 3; stored "…-2" with default 3 gives 2; nothing stored
     * gives 3.
     */
    public int getTipJVBAONumber(int defaultNum) {
        String oldNumber = SpManager.getInstance().get("KEY_TIP_JV_BAO_NUMBER","");
        if (TextUtils.isEmpty(oldNumber)) {
            return defaultNum;
        }
        int maxNumber = Integer.parseInt(oldNumber.split("-")[1]);
        if (maxNumber > defaultNum) {
            return defaultNum;
        }
        return Integer.parseInt(oldNumber.split("-")[1]);
    }

    /**
     * Lifetime counter with no date: each call adds one to the stored value, starting from 0.
     */
    public void setJvBaoNumber() {
        int old = SpManager.getInstance().get("KEY_JVBAO_NUMBER",0);
        SpManager.getInstance().put("KEY_JVBAO_NUMBER",++old);
    }

    public int getJvBaoNumber() {
        return SpManager.getInstance().get("KEY_JVBAO_NUMBER",0);
    }
    /**
     * Resets today's count to 0 regardless of what date was stored before.
     */
    public void setTipNumberZero() {
        Calendar mCalender = Calendar.getInstance();
        StringBuffer curDate = new StringBuffer();
        curDate.append(mCalender.get(Calendar.YEAR)).append(mCalender.get(Calendar.MONTH)).append(mCalender.get(Calendar.DAY_OF_MONTH));

        curDate.append("-").append(0);
        SpManager.getInstance().put("KEY_TIP_NUMBER",curDate.toString());

    }

    public String getTipNumberDate() {
        String oldNumber = SpManager.getInstance().get("KEY_TIP_NUMBER","");
        if (TextUtils.isEmpty(oldNumber)) {
            return "";
        }
        return oldNumber.split("-")[0];
    }

    /**
     * Same capping rule as getTipJVBAONumber: min(stored count, defaultNum), or defaultNum when
     * empty.
     */
    public int getTipNumber(int defaultNum) {
        String oldNumber = SpManager.getInstance().get("KEY_TIP_NUMBER","");
        if (TextUtils.isEmpty(oldNumber)) {
            return defaultNum;
        }
        int maxNumber = Integer.parseInt(oldNumber.split("-")[1]);
        if (maxNumber > defaultNum) {
            return defaultNum;
        }
        return Integer.parseInt(oldNumber.split("-")[1]);
    }

    /**
     * Inverted flag: stores false so isFirst() reports true only before this is called.
     */
    public void setFirst() {
        SpManager.getInstance().put("KEY_IS_FIRST",false);
    }

    public boolean isFirst() {
        return SpManager.getInstance().get("KEY_IS_FIRST",true);
    }

    public void setRefuseStorage(boolean isRefuse) {
        SpManager.getInstance().put("KEY_IS_REFUSE_STORAGE",isRefuse);
    }
    public boolean isRefuseStorage() {
        return SpManager.getInstance().get("KEY_IS_REFUSE_STORAGE",false);
    }

    /**
     * Stores false, turning isLock() off; isLock() defaults to true.
     */
    public void setLock() {
        SpManager.getInstance().put("KEY_IS_LOCK",false);
    }

    public boolean isLock() {
        return SpManager.getInstance().get("KEY_IS_LOCK",true);
    }

    public boolean isLogin() {
        return SpManager.getInstance().get("KEY_USER_IS_lOGIN",false);
    }

    /**
     * Clears login and user JSON to "" and drops the login flag, so getLoginInfo(), getToken() and
     * getUserInfo() return null afterwards. The checkpoint is set to 1, not to the read default of
     * 0.
     */
    public void logoutAndClearUserInfo() {
        SpManager.getInstance().put("KEY_USER_IS_lOGIN",false);
        SpManager.getInstance().put("KEY_LOGIN_INFO","");
        SpManager.getInstance().put("KEY_USER_INFO","");
        SpManager.getInstance().put("KEY_CHECK_PIONT",1);

    }

    /**
     * Clears the session and opens LoginActivity. NEW_TASK lets a non-Activity context start it,
     * and CLEAR_TASK with CLEAR_TOP removes the existing back stack so the user cannot navigate
     * back into logged-in screens.
     */
    public void tokenInvalidTip(Context context) {
        UserDataCacheManager.getInstance().logoutAndClearUserInfo();
        Intent it = new Intent(context, LoginActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(it);
    }

    /**
     * Same as tokenInvalidTip but also finishes the caller, so context must be an Activity or the
     * cast throws ClassCastException after the session is already cleared.
     */
    public void logout(Context context) {
        UserDataCacheManager.getInstance().logoutAndClearUserInfo();
        Intent it = new Intent(context, LoginActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(it);
        ((Activity) context).finish();
    }

    /**
     * Records today's date so isSHowFullVedioRed() returns false for the rest of the day.
     */
    public void setFullVedioRed() {
        Calendar mCalender = Calendar.getInstance();
        StringBuffer curDate = new StringBuffer();
        curDate.append(mCalender.get(Calendar.YEAR)).append(mCalender.get(Calendar.MONTH)).append(mCalender.get(Calendar.DAY_OF_MONTH));
        SpManager.getInstance().put("KEY_FULLVEDIO_RED",curDate.toString());
    }

    /**
     * True unless setFullVedioRed() stored exactly today's date string; any earlier date or
     * nothing stored gives true.
     */
    public boolean isSHowFullVedioRed() {
        Calendar mCalender = Calendar.getInstance();
        StringBuffer curDate = new StringBuffer();
        curDate.append(mCalender.get(Calendar.YEAR)).append(mCalender.get(Calendar.MONTH)).append(mCalender.get(Calendar.DAY_OF_MONTH));
        String value = SpManager.getInstance().get("KEY_FULLVEDIO_RED","");
        if (!curDate.toString().equals(value)) {
            return true;
        }
        return false;
    }

    /**
     * Increments the stored count on each call, except that isRed == 0 resets it to 0. Example:
     * stored 4, isRed 1 stores 5; isRed 0 stores 0.
     */
    public void setWxVedioNumber(int isRed) {
        int number = SpManager.getInstance().get("KEY_WX_VEDIO_NUMBER",0);
        number++;
        if (isRed == 0) {
            number = 0;
        }
        SpManager.getInstance().put("KEY_WX_VEDIO_NUMBER",number);
    }

    public int getWxVedioNumber() {
        return SpManager.getInstance().get("KEY_WX_VEDIO_NUMBER",0);
    }


    /**
     * Badge text: counts over 99 show "99+", zero shows "", otherwise the number itself.
     */
    public String getWxVedioNumberStr() {
        int number = SpManager.getInstance().get("KEY_WX_VEDIO_NUMBER",0);
        if (number > 99) {
            return "99+";
        }
        if (number == 0) {
            return "";
        }
        return String.valueOf(number);
    }

    public void setVideoRecordDate(String curDate) {
        SpManager.getInstance().put("KEY_VIDEO_RECORD_DATE",curDate);
    }

    public String getVideoRecordDate() {
        return SpManager.getInstance().get("KEY_VIDEO_RECORD_DATE","");
    }

    /**
     * Stored as a string and parsed back by getLastCoolerTime(); the default "0" makes the first
     * read 0.
     */
    public void setLastCoolerTime(long coolerTime) {
        SpManager.getInstance().put("KEY_LAST_COOLER_TIME", String.valueOf(coolerTime));
    }

    public long getLastCoolerTime() {
        return Long.parseLong(SpManager.getInstance().get("KEY_LAST_COOLER_TIME","0"));
    }

    public void saveWeatherCityList(List<WeatherCityInfo> cityInfoList) {
        if (cityInfoList != null) {
            String jsonList = JsonUtils.toJsonString(cityInfoList);
            SpManager.getInstance().put("KEY_WEATHER_CITY_LIST",jsonList);
        }

    }

    /**
     * Returns an empty list rather than null when no city list is stored.
     */
    public List<WeatherCityInfo> getWeatherCityList() {
        List<WeatherCityInfo> weatherCityList = new ArrayList<>();
        String listValue = SpManager.getInstance().get("KEY_WEATHER_CITY_LIST","");
        if (!TextUtils.isEmpty(listValue)) {
            weatherCityList = JsonUtils.jsonToList(listValue, WeatherCityInfo.class);
        }
        return weatherCityList;
    }

    public void setGetBySysStep(boolean isGet) {
        SpManager.getInstance().put("KEY_GET_BY_SYS_STEP",isGet);
    }

    public boolean isGetBySysStep() {
        return SpManager.getInstance().get("KEY_GET_BY_SYS_STEP",false);
    }

    public void setSysStep(int step) {
        SpManager.getInstance().put("KEY_SYS_STEP",step);
    }

    public int getSysStep() {
        return SpManager.getInstance().get("KEY_SYS_STEP",0);
    }

    public void setCloseAd(boolean isClose) {
        SpManager.getInstance().put("KEY_IS_COLSE_AD",isClose);
    }

    public boolean isColseAd() {
        return SpManager.getInstance().get("KEY_IS_COLSE_AD",false);
    }

    /**
     * Plain string; "" is returned until one is set.
     */
    public void setOaid(String oaID) {
        SpManager.getInstance().put("KEY_OAID",oaID);
    }

    public String getOaid() {
        return SpManager.getInstance().get("KEY_OAID","");
    }

    /**
     * Returns null when no location has been stored; setLocationIP ignores null, so a stored
     * location is only replaced, never cleared here.
     */
    public IPLocation getLocationIP() {
        String value = SpManager.getInstance().get("KEY_LOCATION_IP","");
        if (!TextUtils.isEmpty(value)) {
            return JsonUtils.gsonToBean(value,IPLocation.class);
        }
        return null;
    }

    public void setLocationIP(IPLocation location) {
        if (location != null) {
            String value = JsonUtils.toJsonString(location);
            SpManager.getInstance().put("KEY_LOCATION_IP",value);
        }
    }

    /**
     * 标记oppo已经上报了
     */
    public void setUploadOppo() {
        SpManager.getInstance().put("KEY_IS_UPLOAD_OPPO",true);
    }

    /**
     * False until setUploadOppo() has stored true; nothing here resets it.
     */
    public boolean isUploadOppo() {
        return SpManager.getInstance().get("KEY_IS_UPLOAD_OPPO",false);
    }

}
