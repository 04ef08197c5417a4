/*
 * Gathers device-environment checks as static helpers: file probes and build tags for root, build
 * properties plus a dial-intent test for emulators, system proxy properties and connectivity state
 * for proxy or VPN, and the battery status for charging. uploadRedDevice is the one helper with
 * side effects: it picks an identifier by API level, sets a cached flag in UserDataCacheManager,
 * and sends the identifier through EnpcryptionRetrofitWrapper only while that flag is unset. The
 * checks share no state and can be called in any order.
 */
package com.dorrevik.cooler.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.dorrevik.cooler.MyApplication;
import com.dorrevik.cooler.common.UserDataCacheManager;
import com.dorrevik.cooler.net.EnpcryptionRetrofitWrapper;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DeviceUtils {

    /**
     * Fixed list of absolute paths probed by hasRootPrivilege; any one of them existing is enough
     * to report root.
     */
    private static final String[] rootRelatedDirs={"/su","/su/bin/su","/sbin/su","/data/local/xbin/su","/data/local/bin/su","/data/local/su","/system/xbin/su","/system/bin/su","/system/sd/xbin/su","/system/bin/failsafe/su","/system/bin/cufsdosck","/system/xbin/cufsdosck","/system/bin/cufsmgr","/system/xbin/cufsmgr","/system/bin/cufaevdd","/system/xbin/cufaevdd","/system/bin/conbb","/system/xbin/conbb"};

    /**
     * Scans the path list and stops at the first file that exists, then ORs in a build-tag test,
     * so either kind of hit makes the result true.
     */
    public static boolean hasRootPrivilege(){
        boolean bPhoneRooted=false;

        for(String str:rootRelatedDirs){
            File file=null;

            try{
                file=new File(str);

                bPhoneRooted=file!=null && file.exists();
            }catch(Exception e){
               e.printStackTrace();
               // An exception while probing ends the scan with the result reached so far; the
               // build-tag test below still runs.
               break;
            }
            if(bPhoneRooted){
                break;
            }
        }

        // Applied after the loop so a build whose Build.TAGS contains "test-keys" is reported even
        // when none of the paths exist.
        bPhoneRooted=bPhoneRooted || (Build.TAGS!=null && Build.TAGS.contains("test-keys"));

        return bPhoneRooted;
    }

    /**
     * Returns true when the build properties match an emulator pattern or no activity can handle a
     * dial intent; the HUAWEI override clears only the property match, so such a device is still
     * reported when dialing cannot resolve.
     */
    public static boolean isSimulator(Context context) {
        boolean flag = true;
        boolean telphony = true;
        try {
            // Asks the package manager whether any activity resolves an ACTION_DIAL intent for a
            // tel: URI; a null result or any exception leaves telphony false.
            Intent intent = new Intent();
            intent.setData(Uri.parse("tel:123456"));
            intent.setAction(Intent.ACTION_DIAL);
            telphony = (intent.resolveActivity(context
                    .getPackageManager()) != null);

        } catch (Exception e) {
            e.printStackTrace();
            telphony = false;
        }

        // A single match among fingerprint, model, serial, manufacturer, brand-and-device, product
        // or network operator name sets the flag; brand and device must both start with "generic"
        // for that pair to count.
        if ((Build.FINGERPRINT.startsWith("generic"))
                || (Build.FINGERPRINT.toLowerCase().contains("vbox"))
                || (Build.FINGERPRINT.toLowerCase().contains("test-keys"))
                || (Build.MODEL.contains("google_sdk"))
                || (Build.MODEL.contains("Emulator"))
                || (Build.MODEL.contains("MuMu"))
                || (Build.MODEL.contains("virtual"))
                || (Build.SERIAL.equalsIgnoreCase("android"))
                || (Build.MANUFACTURER.contains("Genymotion"))
                || ((Build.BRAND.startsWith("generic"))
                && (Build.DEVICE.startsWith("generic")))
                || ("google_sdk".equals(Build.PRODUCT))
                || (((TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE))
                .getNetworkOperatorName().toLowerCase().equals("android"))) {
            flag = true;
        } else {
            flag = false;
        }
        // Clears the property match for brand HUAWEI whatever property matched, e.g. a HUAWEI
        // build whose fingerprint contains "test-keys" ends with flag false here.
        if (Build.BRAND.equalsIgnoreCase("HUAWEI")) {
            flag = false;
        }
        // Example: a phone with a dialer app and no property match has flag false and telphony
        // true, so false is returned.
        if (flag || !telphony) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends one device identifier with optionId to the server, returning at once when the cached
     * upload flag is already set.
     */
    public static void uploadRedDevice(int optionId){
        if(UserDataCacheManager.getInstance().isHasUploadRed()){
            return;
        }
        Map<String,String> params = new HashMap<>();
        TelephonyManager TelephonyMgr = (TelephonyManager) MyApplication.getInstance().getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = "";
        // Up to API 28 the telephony device ID is read, and only when READ_PHONE_STATE is granted;
        // newer versions use the cached OAID. Any exception while reading leaves deviceId empty.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
            if (ActivityCompat.checkSelfPermission(MyApplication.getInstance().getApplicationContext(),
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
                try {
                    if(!TextUtils.isEmpty(TelephonyMgr.getDeviceId())){
                        deviceId = TelephonyMgr.getDeviceId();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else{
            if(!TextUtils.isEmpty(UserDataCacheManager.getInstance().getOaid())){
                deviceId = UserDataCacheManager.getInstance().getOaid();
            }
        }
        // Without an identifier the method returns before the flag is set, so a later call can try
        // again.
        if(TextUtils.isEmpty(deviceId)){
            return;
        }
        // The flag is set before subscribing, so a call made while the upload is in flight returns
        // early; success and error callbacks both set it again, so a failed upload is not
        // repeated.
        UserDataCacheManager.getInstance().setHasUploadRed(true);
        EnpcryptionRetrofitWrapper.getInstance().uploadRedDevice(MyApplication.getInstance().getApplicationContext(),deviceId,optionId)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        UserDataCacheManager.getInstance().setHasUploadRed(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        UserDataCacheManager.getInstance().setHasUploadRed(true);
                    }
                });
    }

    //判断wifi代理
    public static boolean isWifiProxy(Context ctx) {
        // From ICS on, the proxy comes from the http.proxyHost and http.proxyPort system
        // properties, with a missing port read as -1; older versions ask android.net.Proxy. A
        // proxy counts only with a non-empty host and a port other than -1.
        final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (IS_ICS_OR_LATER) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = Proxy.getHost(ctx);
            proxyPort = Proxy.getPort(ctx);
        }
        boolean isWifiProxy = (!(TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1));


        boolean isVpnUsed = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)

                ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

        // The TYPE_VPN network info gives the first answer; a null entry means no VPN.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        isVpnUsed = networkInfo == null ? false : networkInfo.isConnected();

        //Android6.0以上提供了监测VPN连接的API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Requires both the VPN transport and the internet capability on the active network;
            // this step can only turn the result to true, never back to false.
            NetworkCapabilities networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null
                    && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                isVpnUsed = true;
            }
        }

        return isWifiProxy || isVpnUsed;
    }

    /**
     * Reads BATTERY_PROPERTY_STATUS, which exists from API 21; earlier versions always get false.
     */
    public static boolean isChongDian(){
        BatteryManager mBatteryManager = (BatteryManager) MyApplication.getInstance().getSystemService(MyApplication.getInstance().BATTERY_SERVICE);

        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
            int status = mBatteryManager.getIntProperty(BatteryManager .BATTERY_PROPERTY_STATUS);
            Log.i("ddddd","d"+status);
            // Only FULL and CHARGING give true; discharging, not charging, unknown and any other
            // status give false.
            switch (status) {
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    return false;
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    return false;
                case BatteryManager.BATTERY_STATUS_FULL:
                    return true;
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    return false;
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }
}
