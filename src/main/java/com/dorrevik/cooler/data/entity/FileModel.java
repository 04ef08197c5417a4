/*
 * Describes one scanned file entry: path, size, name, icon, thumbnail, a list of file strings, and
 * flags for listing and display. Setting the creation time also derives a time bucket, one of the
 * TYPE_TIME_* constants, from the current clock. compareTo orders entries by totalSpace, largest
 * first, and selection and scanning state come from BaseModel.
 */
package com.dorrevik.cooler.data.entity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * 扫描文件实体类
 */
public class FileModel extends BaseModel {
    /**
     * Both constructors start files as an empty list, so getFiles returns null only after
     * setFiles(null).
     */
    public FileModel() {
        files = new ArrayList<>();
    }

    public FileModel(String path, long totalSpace) {
        files = new ArrayList<>();
        this.path = path;
        this.totalSpace = totalSpace;
    }

    public boolean isListFiles() {
        return isListFiles;
    }

    public void setListFiles(boolean listFiles) {
        isListFiles = listFiles;
    }

    public ArrayList<String> getFiles() {
        return files;
    }

    public void setFiles(ArrayList<String> files) {
        this.files = files;
    }

    /**
     * 图标
     */
    private transient Drawable icon;

    /**
     * icon is transient, so Java serialization leaves it out and a deserialized copy returns null
     * here until setIcon is called.
     */
    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /**
     * 文件名
     */
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Starts true; isListFiles, by contrast, starts false and changes only through setListFiles.
     */
    private boolean isShow = true; // 是否显示

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public int getScanType() {
        return scanType;
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
    }

    /**
     * 本次扫描类型
     */
    private int scanType;
    private boolean isListFiles = false;

    /**
     * 区分扫描文件的类型
     */
    private int fileType;

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    /**
     * 1 是最近一周
     * 2 是一个月以内
     * 3 是一年以内
     * 4 是大于一年
     */
    private int timeType;

    /**
     * timeType has no setter; it changes only through setCreateTime and stays 0, which matches no
     * TYPE_TIME_* constant, until that is called.
     */
    public int getTimeType() {
        return timeType;
    }

    public static final int TYPE_TIME_WEEK = 1;
    public static final int TYPE_TIME_MONTH = 2;
    public static final int TYPE_TIME_YEAR = 3;
    public static final int TYPE_TIME_MORE = 4;

    /**
     * 创建时间
     */
    private long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
        // A day is 86,400,000 ms. The 7-day bound, 604,800,000, fits in an int, but the 30- and
        // 365-day products exceed Integer.MAX_VALUE, so those are cast to long before multiplying.
        final int DAY_TIME = 1000 * 60 * 60 * 24;
        // Measured against the clock at call time, so the bucket does not move as time passes
        // later. A createTime in the future gives a negative elapsed value and lands in
        // TYPE_TIME_WEEK.
        long elapsed = System.currentTimeMillis() - createTime;
        // Bounds are inclusive: a file 10 days old has elapsed 864,000,000 ms, above the week
        // bound and within 2,592,000,000, so it gets TYPE_TIME_MONTH; exactly 7 days still counts
        // as a week.
        if (elapsed <= (DAY_TIME * 7)) {
            timeType = TYPE_TIME_WEEK;
        } else if (elapsed <= ((long) DAY_TIME * 30)) {
            timeType = TYPE_TIME_MONTH;
        } else if (elapsed <= ((long) DAY_TIME * 365)) {
            timeType = TYPE_TIME_YEAR;
        } else {
            timeType = TYPE_TIME_MORE;
        }
    }

    private String path;

    public Bitmap getThumpBitmap() {
        return thumpBitmap;
    }

    public void setThumpBitmap(Bitmap thumpBitmap) {
        this.thumpBitmap = thumpBitmap;
    }

    private Bitmap thumpBitmap;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    private long totalSpace;
    private ArrayList<String> files;

    public long getTotalSpace() {
        return totalSpace;
    }

    public void setTotalSpace(long totalSpace) {
        this.totalSpace = totalSpace;
    }

    /**
     * Larger files sort first. Any non-FileModel argument compares as 0.
     */
    @Override
    public int compareTo(Object o) {
        if (o instanceof FileModel) {
            // Arguments are swapped for descending order: this entry at 10 MB against one at 20 MB
            // gives Long.compare(20 MB, 10 MB) = 1, so this entry sorts after.
            return Long.compare(((FileModel) o).getTotalSpace(), getTotalSpace());
        } else {
            return 0;
        }
    }
}
