/*
 * Measures an Android app's storage and formats byte counts for display. getSize takes a package
 * name and a listener and chooses a query path. On Android O and later, with usage-stats access
 * granted, it asks StorageStatsManager once per storage volume; otherwise it calls
 * PackageManager.getPackageSizeInfo by reflection. Both paths report cache, data and code bytes
 * through the shared onBackListener field, or zeros on failure. The class also reads external
 * storage totals and clears an app's user data by reflection, and one instance is reached through
 * getInstance.
 */
package com.dorrevik.cooler.cleanhelper;

import android.app.AppOpsManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.RemoteException;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.UUID;

public class AppSizeHelper {
    private static AppSizeHelper instance;

    /**
     * Every query shares this field and each getSize call replaces it, so a query that is still
     * pending reports to whichever listener was set last.
     */
    public OnBackListener onBackListener;

    /**
     * Picks the largest binary unit that size holds at least once, then prints up to two decimals
     * with trailing zeros dropped. For example, 1536/1024 = 1 gives "1.5KB" and 2048 gives "2KB".
     * Values under 1024, negatives included, print as bytes.
     */
    public String size(long size) {
        if (size / (1024 * 1024 * 1024) > 0) { // GB
            return new DecimalFormat("#.##")
                    .format(size / (1024f *1024 * 1024)) + "GB";
        } else if (size / (1024 * 1024) > 0) { // MB
            return new DecimalFormat("#.##")
                    .format(size / (1024f * 1024)) + "MB";
        } else if (size / 1024 > 0) { // KB
            return new DecimalFormat("#.##")
                    .format(size * 1f / 1024) + "KB";
        } else { // Byte
            return size + "B";
        }
    }
    /**
     * Uses the same thresholds and rounding as size but returns number and unit separately, e.g.
     * 5242880 gives {"5", "MB"}.
     */
    public String[] sizes(long size) {
        String[] strings = new String[2];
        if (size / (1024 * 1024 * 1024) > 0) { // GB
            strings[0] = new DecimalFormat("#.##").format(size / (1024f * 1024 * 1024));
            strings[1] = "GB";
        } else if (size / (1024 * 1024) > 0) { // MB
            strings[0] = new DecimalFormat("#.##").format(size / (1024f * 1024));
            strings[1] = "MB";
        } else if (size / 1024 > 0) { // KB
            strings[0] = new DecimalFormat("#.##").format(size * 1f / 1024);
            strings[1] = "KB";
        } else { // Byte
            strings[0] = size + "";
            strings[1] = "B";
        }
        return strings;


    }




    private AppSizeHelper() {}
    public long getSDTotalSize() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Both int values are widened to long before the product, so the multiplication is done in
        // long arithmetic.
        long blockSize = statFs.getBlockSize();
        long totalBlocks = statFs.getBlockCount();
        return blockSize * totalBlocks;
    }
    public long getSDUnUsedSize() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        // Counts only the blocks available to apps, so the result can be below the total free
        // space.
        long unUsedBlocks = statFs.getAvailableBlocks();
        return unUsedBlocks * blockSize;
    }
    // 通过反射清除单个应用的数据
    public void cleanAppCache(Context context, String appPkgName) {
        PackageManager pManager = context.getPackageManager();
        Class<?>[] paramTypes = new Class[2];
        paramTypes[0] = String.class;
        paramTypes[1] = IPackageDataObserver.class;
        try {
            // Looks up the hidden clearApplicationUserData(String, IPackageDataObserver) on the
            // runtime PackageManager class. The outcome reaches only the log, through the
            // observer. A failed lookup or call is logged and swallowed, so the caller gets no
            // result.
            Method clearMethod = pManager.getClass().getMethod("clearApplicationUserData", paramTypes);
            clearMethod.invoke(pManager, appPkgName, new IPackageDataObserver.Stub() {
                @Override
                public void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException {
                    Log.d("Wx","onRemoveCompleted: "+succeeded);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Wx","onRemoveCompleted: "+e.getMessage());
        }
    }

    public static AppSizeHelper getInstance() {
        if (instance == null) {
            synchronized (AppSizeHelper.class) {
                if (instance == null) {
                    instance = new AppSizeHelper();
                }
            }
        }
        return instance;
    }


    public void getSize(Context context,String pkgName,OnBackListener onBackListener){
        this.onBackListener=onBackListener;
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts as access, so MODE_DEFAULT also falls back to the reflective
        // path.
        int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context.getPackageName());
        boolean hasPermission = mode == AppOpsManager.MODE_ALLOWED;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && hasPermission){
            getAppSizeO(context,pkgName);
        }else {
            getAppSize(context,pkgName);
        }
    }

   public void getAppSizeO(Context context,String pkgName){

       try {
           StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
           StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
           // backData fires once per volume, so a device with several volumes calls the listener
           // several times. If a later volume throws, the listener also gets (0, 0, 0) after the
           // earlier real results.
           for (StorageVolume storageVolume : storageManager.getStorageVolumes()) {
               String uuidStr = storageVolume.getUuid();
               // 只有标准格式的 UUID 才能解析，否则使用默认存储
               UUID uuid = TextUtils.isEmpty(uuidStr) ? StorageManager.UUID_DEFAULT
                       : uuidStr.split("-").length == 5 ? UUID.fromString(uuidStr) : StorageManager.UUID_DEFAULT;
               // The primary volume has no UUID string and is queried as UUID_DEFAULT. A string
               // that doesn't split into five dash-separated parts is queried the same way, e.g.
               // "ABCD-1234" splits into 2.
               StorageStats storageStats = storageStatsManager.queryStatsForUid(uuid, getUid(context,pkgName));
               if(onBackListener!=null)onBackListener.backData(storageStats.getCacheBytes(),storageStats.getDataBytes(),storageStats.getAppBytes());
           }
       }catch (Exception e){
           e.printStackTrace();
           if(onBackListener!=null)onBackListener.backData(0,0,0);

       }
    }

    /**
     * Returns the package's uid, or -1 when the package is not installed.
     */
    public int getUid(Context context, String pkgName) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            return ai.uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     *   第二种方法：反射
     */
    public void getAppSize(Context context,String pkgName) {
        // If the method lookup or the call throws, the listener gets (0, 0, 0), as in getAppSizeO.
        try {
            PackageManager pm = context.getPackageManager();
            // The method is looked up on PackageManager.class but invoked on the runtime instance.
            // Results come through the observer, with code size as the third argument, matching
            // getAppBytes on the O path.
            Method mGetSizeMethod = PackageManager.class.getMethod("getPackageSizeInfo",
                    String.class, IPackageStatsObserver.class);
            mGetSizeMethod.invoke(pm, pkgName, new IPackageStatsObserver.Stub() {
                @Override
                public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
                    if(onBackListener!=null)onBackListener.backData(pStats.cacheSize,pStats.dataSize,pStats.codeSize);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if(onBackListener!=null)onBackListener.backData(0,0,0);
        }
    }

    /**
     * Receives sizes in bytes in the order cache, data, code; all three are 0 when a query fails.
     */
    public interface OnBackListener{
        void backData(long cache,long data,long code);
    }


    public AppSizeHelper setDataListener(OnBackListener dataListener) {
       return this;
    }
}
