/*
 * Stand-in for the maker's SDK toast helper (com.geetol.mylibrary.utils), which no registry
 * serves. Shows a short toast through the application kept by GeetolSDK.init.
 */
package com.geetol.mylibrary.utils;

import android.widget.Toast;

import com.geetol.mylibrary.initialization.GeetolSDK;

public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(GeetolSDK.getApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
