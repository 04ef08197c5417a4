package com.dorrevik.cooler.data.entity;

/**
 * One row of a clean screen: a category (or a header with type -1) with its icon, the bytes found
 * and the bytes the user selected.
 */
public class FunctionType extends BaseModel {
    private String name;
    private int type;
    private int resId;
    private String desc;
    private long size;
    private long selectSize;
    private int fileCount;

    public FunctionType() {
    }

    /**
     * The last argument is given empty by every caller and not kept.
     */
    public FunctionType(String name, int type, int resId, String desc, String unused) {
        this.name = name;
        this.type = type;
        this.resId = resId;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getDesc() {
        return desc;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getSelectSize() {
        return selectSize;
    }

    public void setSelectSize(long selectSize) {
        this.selectSize = selectSize;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    /** Rows keep the order the screen builds. */
    @Override
    public int compareTo(Object o) {
        return 0;
    }
}
