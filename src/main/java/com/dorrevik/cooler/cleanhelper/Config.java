package com.dorrevik.cooler.cleanhelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Config {
    /**
     * Six paths (all but WeiXin and Download) contain an asterisk segment, so they cannot be used
     * as literal directory names.
     */
    public static String[] WX_DIR = new String[]{
            "Tencent/MicroMsg/********/image2",
            "Tencent/MicroMsg/********/voice2",
            "Tencent/MicroMsg/********/video",
            "Tencent/MicroMsg/********/sns",
            "Tencent/MicroMsg/WeiXin",
            "Tencent/MicroMsg/Download",
            "Tencent/MicroMsg/********/emoji",
            "Tencent/MicroMsg/********/ad"};
    /**
     * In scan order: useless cache (99), chat images (100), chat videos (102), saved images (103)
     * and received files (105 documents, 106 the rest).
     */
    public static String[] QQ_DIR = new String[]{
            "Tencent/MobileQQ/diskcache",
            "Tencent/MobileQQ/chatpic",
            "Tencent/MobileQQ/shortvideo",
            "Tencent/QQ_Images",
            "Tencent/QQfile_recv"
    };
    /** Douyin's folder on the storage. */
    public static final String DY_DIR = "Android/data/com.ss.android.ugc.aweme";
    /** Files of this size or more are big files (and WeChat big videos). */
    public static final long BIG_FILE_SIZE = 10L * 1024 * 1024;
    public static final int WX_CACHE_FILE_TYPE = 0x9;
    public static final int WX_SAVED_FILE_TYPE = 0x8;
    public static final int WX_SNS_TYPE = 0;
    public static final int WX_CHAT_IMG_TYPE = 2;
    public static final int WX_CHAT_VOICE_TYPE = 3;
    public static final int WX_CHAT_VIDEO_TYPE = 4;
    /**
     * QQ and DY codes overlap: 0x64 (100) is both QQ_CHAT_IMG_TYPE and DY_VIDEO_FILE, and 0x63
     * (99) is both QQ_NO_USE_FILE and DY_CACHE_FILE. A value is only unambiguous within one group.
     */
    public static final int QQ_CHAT_IMG_TYPE = 0x64;
    public static final int QQ_CHAT_VIDEO_TYPE = 0x66;
    public static final int QQ_SAVED_IMG_FILE_TYPE = 0x67;
    public static final int QQ_DOWNLOAD_WORD_FILE_TYPE = 0x69;
    public static final int QQ_DOWNLOAD_OTHER_FILE_TYPE = 0x6a;
    public static final int QQ_NO_USE_FILE = 0x63;
    public static final int WX_THUMB_IMG = 10;
    public static final int WX_CHAT_IMG = 11;
    public static final int WX_CHAT_EMJOI = 12;
    public static final int WX_AD_CACHE = 13;
    public static final int WX_SNS_CACHE = 14;
    public static final int WX_OTHER_CACHE = 15;
    public static final int WX_VIDEO = 16;
    public static final int WX_DOC_FILE = 17;
    public static final int WX_OTHER_FILE = 18;
    public static final int WX_BIG_VIDEO = 19;
    public static final int WX_OLD_THUMB_IMG = 20;
    /**
     * 以下为抖音缓存
     */

    //视频缓存
    public static final int DY_VIDEO_FILE = 0x64;
    // 图片缓存
    public static final int DY_IMAGE_FILE = 0x65;
    // 也是缓存 其他
    public static final int DY_CACHE_FILE = 0x63;


    /***
     *以下为视频分类
     */
    public static final int VIDEO_DCIM = 200;
    /**
     * The video categories run from 199 to 206 and do not overlap the detail keys 300–303.
     */
    public static final int VIDEO_OTHER = 199;

    public static final int VIDEO_WX = 201;
    public static final int VIDEO_QQ = 202;
    public static final int VIDEO_DY= 203;

    /***
     * 小视频缓存
     */
    public static final int VIDEO_APP_CACHE = 204;//各个app缓存在sdcard
    public static final int VIDEO_WX_SNS_CACHE = 205;//微信朋友圈
    public static final int VIDEO_D_CACHE = 206;//DCIM系统相机目录

    //---------------------------------------
    /**
     * 详情入口KEY
     */
    public static final int DETAIL_UNINSTALL = 0x012D;
    /**
     * In decimal these are 300 (cache), 301 (uninstall), 302 (ad) and 303 (package).
     */
    public static final int DETAIL_CACHE = 0x012C;
    public static final int DETAIL_AD= 0x012E;
    public static final int DETAIL_PACKAGE= 0x012F;
    
    /**
     * These are shared, unsynchronized mutable collections. Concurrent writers need external
     * locking.
     */
    public static final Map<Integer, String> videoCacheMap = new HashMap<>();
    public static final Map<String, String> uninstallPackagesCache = new HashMap<>();
    public static final List<String> adPackagesCache = new ArrayList<>();

    /** Ad cache folders, relative to the storage root. */
    static {
        adPackagesCache.add("adcache");
    }
    public static final Map<String, String> appPackageCache = new HashMap<>();

}
