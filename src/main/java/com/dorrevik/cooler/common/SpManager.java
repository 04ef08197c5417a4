/*
 * A singleton over one private SharedPreferences file named "cooler_sp". Typed put methods write
 * with apply, which updates memory at once and writes to disk in the background. Typed get methods
 * return the given default when the key is missing.
 */
package com.dorrevik.cooler.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrevik.cooler.MyApplication;

/**
 * SharedPreferences 封装，UserDataCacheManager 的存储。
 */
public class SpManager {
    private static final SpManager INSTANCE = new SpManager();

    public static SpManager getInstance() {
        return INSTANCE;
    }

    /** Looked up on each call so it always belongs to the running Application. */
    private SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences("cooler_sp", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply does not report failure. A read right after the call already sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public String get(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public String get(String key) {
        // A missing key yields the empty string.
        return get(key, "");
    }

    public boolean get(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public int get(String key, int defValue) {
        // Reading a key that was stored with another type throws ClassCastException instead of
        // returning the default.
        return sp().getInt(key, defValue);
    }
}
