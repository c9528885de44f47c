package com.gtdev5.zgjt.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a picture from a Uri off the UI thread, shrinks it to at most MAX_SIDE pixels on its
 * longer side (by halving), and writes it as a new JPEG in the app's files folder. The input may
 * be a file that is overwritten later (such as the crop output); the new file stays.
 */
public class ImageCompressTask extends AsyncTask<Uri, Void, String> {

    private static final int MAX_SIDE = 1080;
    private static final int QUALITY = 80;

    /** Receives the new file's path on the UI thread. */
    public interface Callback {
        void onCompressed(String path);
    }

    private final Context context;
    private final Callback callback;

    public ImageCompressTask(Context context, Callback callback) {
        // The application context outlives any screen, so the task holds no activity that may
        // close while it runs.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    /**
     * Null when the picture cannot be read.
     */
    @Override
    protected String doInBackground(Uri... uris) {
        Uri uri = uris[0];
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the picture's size; no pixels are loaded.
            options.inJustDecodeBounds = true;
            decode(uri, options);
            int sampleSize = 1;
            // Halving only: a 4000x3000 picture gives 4, a long side of 1000px. If the size could
            // not be read, the sides are -1 and the size stays 1.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            // New options, so inJustDecodeBounds is off and this pass decodes pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = decode(uri, options);
            // decodeStream gives null when the data is not a picture it can read.
            if (bitmap == null) {
                return null;
            }
            return BitmapSaver.saveToFilesDir(context, bitmap, QUALITY);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reports only a successful result; on failure the caller keeps what it had.
     */
    @Override
    protected void onPostExecute(String path) {
        if (path != null && callback != null) {
            callback.onCompressed(path);
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        // A null stream from the resolver is treated like an unreadable picture.
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            // Closed on every path, the failing decode included.
            in.close();
        }
    }
}
