package com.dorrevik.cooler;

import android.app.Application;

/**
 * The app's process: holds what the screens share.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
