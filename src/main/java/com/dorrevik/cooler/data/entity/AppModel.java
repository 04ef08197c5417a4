/*
 * Plain holder for one installed app's name, package, version, icon, sizes and selection, with an
 * optional View kept alongside; strings start empty, numbers at zero and adView at null.
 */
package com.dorrevik.cooler.data.entity;

import android.graphics.drawable.Drawable;
import android.view.View;

public class AppModel {
    public String name = "";
    public String pkgName = "";
    public String versionName = "";
    public int versionCode = 0;
    public Drawable appICon;
    public long cacheSize;
    public long codeSize;
    public long dataSize;
    public boolean isSelect=false;
    public View adView= null;
}
