package com.gtdev5.zgjt.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps as JPEG files. Every call writes a new file with its own name, because callers
 * keep each path (per user or message) and Glide caches images by path.
 */
public class BitmapSaver {

    /**
     * Saves into the app's private files folder and returns the file's absolute path.
     */
    public static String saveToFilesDir(Context context, Bitmap bitmap, int quality) {
        return save(bitmap, quality, context.getFilesDir());
    }

    /**
     * Saves into the public Pictures folder, where the gallery finds it after a media scan, and
     * returns the file's absolute path.
     */
    public static String saveToSdcard(Bitmap bitmap, int quality) {
        // A "zgjt" folder under Pictures.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "zgjt");
        return save(bitmap, quality, dir);
    }

    /**
     * The path is returned even when the write fails (the failure is logged), so callers that
     * build a File or Uri from it go on without a file.
     */
    private static String save(Bitmap bitmap, int quality, File dir) {
        // The result is ignored; it is also false when the folder already exists.
        dir.mkdirs();
        File file = newFile(dir);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // quality is the 0 to 100 JPEG quality that Bitmap.compress takes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * A name from the current time and a counter that skips names already taken.
     */
    private static synchronized File newFile(File dir) {
        // Names run "IMG_<millis>_0.jpg", then _1 and onward while a file of that name exists.
        long time = System.currentTimeMillis();
        int n = 0;
        File file;
        do {
            file = new File(dir, "IMG_" + time + "_" + n + ".jpg");
            n++;
        } while (file.exists());
        return file;
    }
}
