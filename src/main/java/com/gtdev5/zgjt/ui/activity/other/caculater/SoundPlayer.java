package com.gtdev5.zgjt.ui.activity.other.caculater;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.util.HashSet;
import java.util.Set;

/**
 * Plays the calculator's short key sounds from res/raw. A sound is loaded the first time it is
 * asked for and plays as soon as it has loaded; later plays start at once.
 */
public class SoundPlayer {

    private final Context context;
    private final SoundPool soundPool;
    /** Resource id to SoundPool sound id, for every sound asked for so far. */
    private final SparseIntArray soundIds = new SparseIntArray();
    private final Set<Integer> loadedSounds = new HashSet<>();

    private SoundPlayer(Context context) {
        // The application context, so the player holds no activity.
        this.context = context.getApplicationContext();
        // At most 4 sounds play at once.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                // 0 means loaded. A failed sound is never marked, so it never plays.
                if (status == 0) {
                    // The listener and play() may run on different threads.
                    synchronized (loadedSounds) {
                        loadedSounds.add(sampleId);
                    }
                    // Plays the first request, which play() only started loading.
                    pool.play(sampleId, 1, 1, 0, 0, 1);
                }
            }
        });
    }

    /**
     * Builds the player; safe to call off the UI thread.
     */
    public static SoundPlayer create(Context context) {
        return new SoundPlayer(context);
    }

    public void play(int resId) {
        int soundId = soundIds.get(resId, -1);
        if (soundId == -1) {
            // The first call only starts the load, and the listener plays the sound when it is
            // ready.
            soundIds.put(resId, soundPool.load(context, resId, 1));
            return;
        }
        boolean loaded;
        synchronized (loadedSounds) {
            loaded = loadedSounds.contains(soundId);
        }
        // A request made while the sound is still loading is dropped.
        if (loaded) {
            soundPool.play(soundId, 1, 1, 0, 0, 1);
        }
    }

    /**
     * Plays only when enabled is true.
     */
    public void play(int resId, boolean enabled) {
        if (enabled) {
            play(resId);
        }
    }
}
