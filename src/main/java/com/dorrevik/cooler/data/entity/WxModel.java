/*
 * Groups FileModel entries under a directory and int type. The constructor leaves totalSize at 0.
 */
package com.dorrevik.cooler.data.entity;

import java.util.List;

public class WxModel {
    public String dir;
    public long totalSize = 0;
    public int type;
    public List<FileModel> files;

    public WxModel(String dir, int type, List<FileModel> files) {
        this.dir = dir;
        this.type = type;
        this.files = files;
    }
}
