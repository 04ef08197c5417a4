/*
 * A bound service whose binder starts work on one worker thread. startScanAll clears every list,
 * then queues scanAll. scanAll first adds the ad folders named in Config.adPackagesCache. It then
 * walks each top-level entry of external storage, sorting each file into the junk list (allFiles)
 * and the wx, qq, douyin, video and big lists, and posts changed category totals after each entry.
 * startCleanFile queues clean on the same worker, so a deletion waits for a running scan and then
 * prunes the deleted path from every list.
 */
package com.dorrevik.cooler.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import com.dorrevik.cooler.cleanhelper.Config;
import com.dorrevik.cooler.cleanhelper.FileHelper;
import com.dorrevik.cooler.cleanhelper.MainExecutor;
import com.dorrevik.cooler.data.entity.BaseModel;
import com.dorrevik.cooler.data.entity.FileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Scans the external storage for general junk and for the files of each clean category, keeps the
 * lists the clean screens read, and deletes the files a cleaning run hands in. Scans and deletions
 * run one after another on a single worker thread; listeners hear on the main thread.
 */
public class CleanService extends Service {

    /**
     * Thirty days in milliseconds, 30*24*60*60*1000 = 2,592,000,000; the 30L makes the product a
     * long, since the value is above the int maximum of about 2.1e9.
     */
    private static final long MONTH = 30L * 24 * 60 * 60 * 1000;
    /** Category codes reported through onScanSize, in the order of {@link #lists()}. */
    private static final int[] CODES = {33, 18, 24, 25, 5, 21};

    /**
     * Per-list byte totals, rebuilt by recount from the lists; volatile so binder callers on other
     * threads see the worker's latest values, and allFiles has no field here because getAllSize
     * sums it on demand.
     */
    public volatile long allWxSize, allVideoSize, allBigSize, allQQSize, allDYSize;

    /**
     * Holds folder entries from addDir (ad, cache and uninstall residue, each carrying its whole
     * folder size) and single apk files; junk() filters it by file type.
     */
    private final CopyOnWriteArrayList<FileModel> allFiles = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<FileModel> wxFiles = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<FileModel> qqFiles = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<FileModel> douyinFiles = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<FileModel> videoFiles = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<FileModel> bigFiles = new CopyOnWriteArrayList<>();
    private final List<OnScanAllListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Every scan and clean runs on this one thread in submission order, so a clean never overlaps
     * a scan.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Last size sent per category, index-aligned with CODES and lists(); report compares against
     * it, and startScanAll zeroes it so a new scan reports from 0.
     */
    private final long[] reported = new long[CODES.length];
    private volatile boolean scanning;
    private volatile int scanCount;
    private final CleanBinder binder = new CleanBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Scans and cleans queued but not started are dropped, so their listeners never get
        // onCleanFinish.
        worker.shutdownNow();
    }

    /**
     * Same order as CODES; Arrays.asList wraps the live fields, so clearing through it clears
     * them.
     */
    private List<CopyOnWriteArrayList<FileModel>> lists() {
        return Arrays.asList(allFiles, wxFiles, qqFiles, douyinFiles, videoFiles, bigFiles);
    }

    /**
     * Adds getTotalSpace of each model: a file's length from add, or a folder's size from addDir;
     * an empty list gives 0.
     */
    private static long sum(List<FileModel> files) {
        long size = 0;
        for (FileModel f : files) {
            size += f.getTotalSpace();
        }
        return size;
    }

    private void recount() {
        allWxSize = sum(wxFiles);
        allQQSize = sum(qqFiles);
        allDYSize = sum(douyinFiles);
        allVideoSize = sum(videoFiles);
        allBigSize = sum(bigFiles);
    }

    /** Tells the listeners of each category whose total changed since the last report (or all). */
    private void report(boolean all) {
        recount();
        List<CopyOnWriteArrayList<FileModel>> lists = lists();
        for (int i = 0; i < CODES.length; i++) {
            // size and count are captured now, so the posted runnable sends these values and not
            // the list state when it runs; e.g. three 1,000-byte wx files against reported 0 post
            // code 18 with 3000 and 3.
            final long size = sum(lists.get(i));
            // With all false, a category whose total is unchanged is skipped even if its count
            // changed, e.g. after two empty files were added.
            if (all || size != reported[i]) {
                reported[i] = size;
                final int code = CODES[i], count = lists.get(i).size();
                MainExecutor.getInstance().excute(new Runnable() {
                    @Override
                    public void run() {
                        for (OnScanAllListener l : listeners) {
                            l.onScanSize(code, size, count);
                        }
                    }
                });
            }
        }
    }

    private void scanAll() {
        File root = Environment.getExternalStorageDirectory();
        // Ad folders go into allFiles before the walk, so inJunk already sees them when apk files
        // beneath them turn up.
        for (String dir : Config.adPackagesCache) {
            File f = new File(root, dir);
            if (f.isDirectory()) {
                addDir(f, Config.DETAIL_AD, f.getName(), null);
            }
        }
        // listFiles gives null when the root cannot be read; then only the ad folders and the
        // final report come out.
        File[] tops = root.listFiles();
        if (tops != null) {
            for (File top : tops) {
                walk(top, top.getName());
                // Progress is sent once per top-level entry, so one large folder shows nothing
                // until it is fully walked.
                report(false);
            }
        }
        // The final report resends every category, changed or not, so listeners get a full set
        // even when nothing was found.
        report(true);
        scanCount++;
        scanning = false;
        MainExecutor.getInstance().excute(new Runnable() {
            @Override
            public void run() {
                for (OnScanAllListener l : listeners) {
                    // wx, big and video are passed as the live lists, but the four junk kinds are
                    // fresh filtered copies of allFiles, so a later clean changes only the first
                    // three.
                    l.onScanFinish(wxFiles, bigFiles, videoFiles, junk(Config.DETAIL_CACHE),
                            junk(Config.DETAIL_UNINSTALL), junk(Config.DETAIL_PACKAGE), junk(Config.DETAIL_AD));
                }
            }
        });
    }

    private CopyOnWriteArrayList<FileModel> junk(int type) {
        CopyOnWriteArrayList<FileModel> files = new CopyOnWriteArrayList<>();
        for (FileModel f : allFiles) {
            if (f.getFileType() == type) {
                files.add(f);
            }
        }
        return files;
    }

    /** rel is the path below the storage root, with '/' between names. */
    private void walk(File f, String rel) {
        if (f.isDirectory()) {
            // Matches a folder exactly one level below Android/data, e.g. Android/data/some.pkg
            // but not Android/data/some.pkg/cache; appDir runs before the children are walked, so
            // its entry is in allFiles when inJunk checks apk files beneath it.
            if (rel.matches("Android/data/[^/]+")) {
                appDir(f);
            }
            File[] children = f.listFiles();
            if (children != null) {
                for (File c : children) {
                    walk(c, rel + "/" + c.getName());
                }
            }
            return;
        }
        String name = f.getName();
        long size = f.length();
        if (FileHelper.isApkFile(name) && !inJunk(f.getAbsolutePath())) {
            add(allFiles, f, Config.DETAIL_PACKAGE);
        }
        // The lists are not exclusive: a large video under a wx folder lands in bigFiles,
        // videoFiles and wxFiles at once.
        if (size >= Config.BIG_FILE_SIZE) {
            add(bigFiles, f, 21);
        }
        // qq, dy and wx are 0 outside their folders and otherwise the type for that list; they
        // feed both the video type below and the per-app lists.
        int qq = qqType(rel, name);
        int dy = rel.startsWith(Config.DY_DIR + "/") ? (FileHelper.isImageFile(name) ? Config.DY_IMAGE_FILE
                : FileHelper.isVideoFile(name) ? Config.DY_VIDEO_FILE : Config.DY_CACHE_FILE) : 0;
        int wx = wxType(rel, name, size, f.lastModified());
        // The video checks run in order and the first match wins, so a camera video is VIDEO_DCIM,
        // and DCIM/ alone only catches DCIM videos that no app check claimed.
        if (FileHelper.isVideoFile(name)) {
            int type = Config.VIDEO_OTHER;
            if (rel.startsWith("DCIM/Camera/")) {
                type = Config.VIDEO_DCIM;
            } else if (wx > 0) {
                type = rel.contains("/sns/") ? Config.VIDEO_WX_SNS_CACHE : Config.VIDEO_WX;
            } else if (qq > 0) {
                type = Config.VIDEO_QQ;
            } else if (dy > 0) {
                type = Config.VIDEO_DY;
            } else if (rel.matches("Android/data/[^/]+/cache/.*")) {
                type = Config.VIDEO_APP_CACHE;
            } else if (rel.startsWith("DCIM/")) {
                type = Config.VIDEO_D_CACHE;
            }
            add(videoFiles, f, type);
        }
        if (wx > 0) {
            add(wxFiles, f, wx);
        }
        if (qq > 0) {
            add(qqFiles, f, qq);
        }
        if (dy > 0) {
            add(douyinFiles, f, dy);
        }
    }

    /** A file inside a junk folder already counted is not counted again. */
    private boolean inJunk(String path) {
        // One linear pass over allFiles per apk file; the added '/' keeps a folder /a/b from
        // claiming /a/bc/x.apk.
        for (FileModel m : allFiles) {
            if (path.startsWith(m.getPath() + "/")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first QQ_DIR entry that prefixes rel picks the type by its index, so QQ_DIR must have no
     * more than the five entries types has.
     */
    private static int qqType(String rel, String name) {
        for (int i = 0; i < Config.QQ_DIR.length; i++) {
            if (rel.startsWith(Config.QQ_DIR[i] + "/")) {
                int[] types = {Config.QQ_NO_USE_FILE, Config.QQ_CHAT_IMG_TYPE, Config.QQ_CHAT_VIDEO_TYPE,
                        Config.QQ_SAVED_IMG_FILE_TYPE, Config.QQ_DOWNLOAD_OTHER_FILE_TYPE};
                // In folder 4, a.pdf gives QQ_DOWNLOAD_WORD_FILE_TYPE while a.zip gives
                // QQ_DOWNLOAD_OTHER_FILE_TYPE.
                return i == 4 && isDocument(name) ? Config.QQ_DOWNLOAD_WORD_FILE_TYPE : types[i];
            }
        }
        return 0;
    }

    private static boolean isDocument(String name) {
        return FileHelper.isDocFile(name) || FileHelper.isPDFFile(name) || FileHelper.isExcelFile(name)
                || FileHelper.isTxtFile(name);
    }

    private static int wxType(String rel, String name, long size, long modified) {
        if (!rel.startsWith("Tencent/MicroMsg/")) {
            return 0;
        }
        for (int i = 0; i < Config.WX_DIR.length; i++) {
            if (!rel.matches(Config.WX_DIR[i].replace("********", "[^/]+") + "/.*")) {
                continue;
            }
            switch (i) {
                case 0:
                    if (name.startsWith("th_")) {
                        // A th_ file modified 31 days ago exceeds MONTH and is WX_OLD_THUMB_IMG;
                        // one modified 29 days ago is WX_THUMB_IMG.
                        return System.currentTimeMillis() - modified > MONTH ? Config.WX_OLD_THUMB_IMG : Config.WX_THUMB_IMG;
                    }
                    return Config.WX_CHAT_IMG;
                case 1:
                    return Config.WX_OTHER_CACHE;
                case 2:
                    return size >= Config.BIG_FILE_SIZE ? Config.WX_BIG_VIDEO : Config.WX_VIDEO;
                case 3:
                    return Config.WX_SNS_CACHE;
                case 4:
                    return FileHelper.isVideoFile(name) ? Config.WX_VIDEO
                            : FileHelper.isImageFile(name) ? Config.WX_CHAT_IMG : Config.WX_OTHER_FILE;
                case 5:
                    return isDocument(name) ? Config.WX_DOC_FILE : Config.WX_OTHER_FILE;
                case 6:
                    return Config.WX_CHAT_EMJOI;
                // Every index from 7 up gives WX_AD_CACHE.
                default:
                    return Config.WX_AD_CACHE;
            }
        }
        return 0;
    }

    /** An installed app's cache folder is cache junk; the folder of an app no longer there is residue. */
    private void appDir(File dir) {
        PackageManager pm = getPackageManager();
        try {
            // The folder name is taken as a package name; when no such package is installed this
            // throws NameNotFoundException, which leads to the residue branch.
            ApplicationInfo info = pm.getApplicationInfo(dir.getName(), 0);
            File cache = new File(dir, "cache");
            // An installed app with no cache folder adds nothing.
            if (cache.isDirectory()) {
                addDir(cache, Config.DETAIL_CACHE, info.loadLabel(pm).toString(), info.loadIcon(pm));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Residue is the whole package folder, so any apk beneath it is skipped by inJunk.
            addDir(dir, Config.DETAIL_UNINSTALL, dir.getName(), null);
        }
    }

    private void addDir(File dir, int type, String name, Drawable icon) {
        long size = FileHelper.getFolderSize(dir);
        // Empty or unreadable folders (size 0) are left out; add set totalSpace from
        // File.length(), which for a directory is not its contents' size, so it is replaced here,
        // and the label replaces the folder name.
        if (size > 0) {
            FileModel m = add(allFiles, dir, type);
            m.setTotalSpace(size);
            m.setFileName(name);
            m.setIcon(icon);
        }
    }

    private static FileModel add(List<FileModel> list, File f, int type) {
        FileModel m = new FileModel(f.getAbsolutePath(), f.length());
        m.setFileName(f.getName());
        m.setCreateTime(f.lastModified());
        m.setFileType(type);
        m.setScaning(false);
        list.add(m);
        return m;
    }

    private void clean(List<BaseModel> files, final OnCleanListener listener) {
        for (final BaseModel model : files) {
            // Every model handed to startCleanFile must be a FileModel, or this cast fails.
            final String path = ((FileModel) model).getPath();
            final long size = FileHelper.deleteFile(path);
            // Whatever lay at or below the deleted path leaves every list.
            for (CopyOnWriteArrayList<FileModel> list : lists()) {
                List<FileModel> gone = new ArrayList<>();
                for (FileModel m : list) {
                    // Matches the path or anything below it: deleting /x/cache also drops
                    // /x/cache/a.jpg from the video list, but not /x/cache2.
                    if (m.getPath().equals(path) || m.getPath().startsWith(path + "/")) {
                        gone.add(m);
                    }
                }
                list.removeAll(gone);
            }
            // The public totals follow each deletion, but no onScanSize is sent for it.
            recount();
            MainExecutor.getInstance().excute(new Runnable() {
                @Override
                public void run() {
                    // size is whatever FileHelper.deleteFile returned for this path.
                    listener.onCleanItem(model, size);
                }
            });
        }
        MainExecutor.getInstance().excute(new Runnable() {
            @Override
            public void run() {
                listener.onCleanFinish();
            }
        });
    }

    public class CleanBinder extends Binder {

        public CleanService getService() {
            return CleanService.this;
        }

        /** Starts a full scan unless one is running; earlier results are dropped. */
        public void startScanAll() {
            // A second call during a scan returns at once and keeps the running scan's lists.
            if (scanning) {
                return;
            }
            scanning = true;
            scanCount = 0;
            // Cleared on the caller's thread before queuing, so a clean queued earlier still runs
            // first, deleting its files against already emptied lists.
            for (List<FileModel> list : lists()) {
                list.clear();
            }
            Arrays.fill(reported, 0);
            recount();
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    scanAll();
                }
            });
        }

        public boolean isScallAll() {
            return scanning;
        }

        /** Above zero once a full scan has ended; zero while one runs or before the first. */
        public int getScallCount() {
            return scanCount;
        }

        /**
         * Sums on every call; folder entries count their whole folder size.
         */
        public long getAllSize() {
            return sum(allFiles);
        }

        /**
         * These getters hand out the live lists the worker keeps changing; copy-on-write lets
         * callers iterate without ConcurrentModificationException.
         */
        public CopyOnWriteArrayList<FileModel> getAllFiles() {
            return allFiles;
        }

        public CopyOnWriteArrayList<FileModel> getWxFiles() {
            return wxFiles;
        }

        public CopyOnWriteArrayList<FileModel> getQQFiles() {
            return qqFiles;
        }

        public CopyOnWriteArrayList<FileModel> getDouyinFiles() {
            return douyinFiles;
        }

        public CopyOnWriteArrayList<FileModel> getTypeFuncVideoFiles() {
            return videoFiles;
        }

        public CopyOnWriteArrayList<FileModel> getTypeFuncBigFiles() {
            return bigFiles;
        }

        public void setOnScanAllListener(OnScanAllListener listener) {
            // A listener added twice still gets each callback once.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void removeOnScanAllListener(OnScanAllListener listener) {
            listeners.remove(listener);
        }

        /**
         * Deletes the given files after any scan in progress, reporting each and then the end.
         * The category (type) only tells the caller's screen; every list drops what is gone.
         */
        public void startCleanFile(List<BaseModel> files, int type, final OnCleanListener listener) {
            // Copied at once, so the caller may change its list after this call without touching
            // the queued clean.
            final List<BaseModel> copy = new ArrayList<>(files);
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    clean(copy, listener);
                }
            });
        }
    }

    public interface OnScanAllListener {
        /** Progress of one category (type: 33 junk, 18, 24, 25, 5, 21): its total bytes and file count. */
        void onScanSize(int type, long size, int count);

        /**
         * Posted once per scan, after the final report's onScanSize calls have been posted.
         */
        void onScanFinish(CopyOnWriteArrayList<FileModel> wxFiles, CopyOnWriteArrayList<FileModel> bigFiles,
                          CopyOnWriteArrayList<FileModel> videoFiles, CopyOnWriteArrayList<FileModel> cacheFiles,
                          CopyOnWriteArrayList<FileModel> uninstallFiles, CopyOnWriteArrayList<FileModel> apkFiles,
                          CopyOnWriteArrayList<FileModel> adFiles);
    }

    public interface OnCleanListener {
        void onCleanItem(BaseModel model, long size);

        void onCleanFinish();
    }
}
