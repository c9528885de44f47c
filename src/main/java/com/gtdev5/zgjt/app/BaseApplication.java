/*
 * Initializes the GeetolSDK library once per process start, in onCreate, before any activity is
 * created.
 */
package com.gtdev5.zgjt.app;

import android.app.Application;

import com.geetol.mylibrary.initialization.GeetolSDK;

/**
 * 框架初始化
 */
public class BaseApplication extends Application {

    public static boolean initialized = false;

    public static boolean debuggable = false;

    @Override
    public void onCreate() {
        super.onCreate();
        initGeetolSdk();
    }

    private void initGeetolSdk() {
        GeetolSDK.init(this);
    }

}
