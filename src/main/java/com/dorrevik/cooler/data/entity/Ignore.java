package com.dorrevik.cooler.data.entity;

import android.graphics.drawable.Drawable;

/**
 * An app on the ignore list: the cooler's scan leaves it out. Stored with FinalDb by package
 * name; the label is kept for the list, the icon is loaded again from the package.
 */
public class Ignore {
    private int id;
    public String packageName;
    public String appName;
    public Drawable appIcon;
    /** Selection in the ignore list; not stored. */
    public transient boolean checked;

    public Drawable getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public boolean getChecked() {
        return checked;
    }
}
