/*
 * Stand-in for the maker's SDK entry point (com.geetol.mylibrary), which no registry serves.
 * It only keeps the application, which the other SDK stand-ins (ToastUtils, HttpManager) use.
 */
package com.geetol.mylibrary.initialization;

import android.app.Application;

public class GeetolSDK {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
