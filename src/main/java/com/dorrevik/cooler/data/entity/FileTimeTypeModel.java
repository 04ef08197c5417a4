/*
 * Group header for scanned files that share one time bucket: it holds the bucket, a title, a
 * resource id, an expand flag, the group's total size and a file count. Each constructor sets a
 * different subset of these, and the fields a constructor skips keep their defaults.
 */
package com.dorrevik.cooler.data.entity;

public class FileTimeTypeModel extends BaseModel {
    /**
     * Stays true unless the six-argument constructor passes false or setExpand changes it.
     */
    private boolean isExpand = true;

    public FileTimeTypeModel(int timeType) {
        this.timeType = timeType;
    }

    public FileTimeTypeModel(int timeType, boolean isSelect) {
        super(isSelect);
        this.timeType = timeType;
    }

    public FileTimeTypeModel(int timeType, boolean isSelect, long totalSize) {
        super(isSelect);
        this.timeType = timeType;
        this.totalSize = totalSize;
    }

    /**
     * The only constructor that sets fileSize, and there is no setter, so instances built any
     * other way report 0 from getFileSize.
     */
    public FileTimeTypeModel(int timeType, boolean isSelect, long totalSize, int fileSize) {
        super(isSelect);
        this.timeType = timeType;
        this.totalSize = totalSize;
        this.fileSize = fileSize;
    }

    /**
     * The only constructor that sets titleName, resId and isExpand; it leaves fileSize at 0.
     */
    public FileTimeTypeModel(String titleName, int timeType, boolean isSelect, long totalSize, int resId, boolean isExpand) {
        super(isSelect);
        this.titleName = titleName;
        this.isExpand = isExpand;
        this.resId = resId;
        this.timeType = timeType;
        this.totalSize = totalSize;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    private int resId;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    private String titleName;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    private int fileSize;

    private long totalSize; // 此类型的文件总大小

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    @Override
    public int compareTo(Object o) {
        // Every pair compares equal, so a stable sort such as Collections.sort keeps the groups in
        // the order they were added.
        return 0;
    }

    /**
     * 文件时间类型，取值同 FileModel 的 TYPE_TIME_* 常量
     */
    private int timeType;

    public int getFileSize() {
        return fileSize;
    }
}
