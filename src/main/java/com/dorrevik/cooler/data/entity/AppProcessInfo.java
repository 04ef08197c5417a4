package com.dorrevik.cooler.data.entity;

import android.graphics.drawable.Drawable;

/**
 * One running app in the process list; checked rows are the ones a clean kills.
 */
public class AppProcessInfo {
    public String packageName;
    public String appName;
    public Drawable icon;
    /** Bytes the app's processes hold. */
    public long memory;
    public boolean checked = true;
}
