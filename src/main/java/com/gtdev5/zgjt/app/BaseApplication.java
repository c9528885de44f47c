package com.gtdev5.zgjt.app;

import android.app.Application;
import android.content.Context;

import com.geetol.mylibrary.initialization.GeetolSDK;

/**
 * 框架初始化
 */
public class BaseApplication extends Application {

    /**
     * Static flags shared through the class itself; this class never assigns either of them.
     */
    public static boolean initialized = false;

    public static boolean debuggable = false;

    private BaseApplication application;
    private Context context = this;

    @Override
    public void onCreate() {
        super.onCreate();
        initGeetolSdk();
    }

    /**
     * Called from onCreate, so the SDK is set up once per process before any activity starts.
     */
    private void initGeetolSdk() {
        application = this;
        GeetolSDK.init(application);
    }

}
