/*
 * Robolectric tests of PreferenceHelper, which stores values by key for a context. The type of the
 * default passed to getValue decides the type read back. Putting null for a key removes it, so the
 * default is returned again.
 */
package com.gtdev5.zgjt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHelperTest {

    /**
     * The Robolectric application context, used for every read and write in both tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesComeBackAsTheTypeOfTheDefault() {
        // Nothing is stored yet, so each default comes back with its own type, int 3 or long -1.
        assertEquals(3, PreferenceHelper.getValue(context, "group_chat_num", 3));
        assertEquals(-1L, PreferenceHelper.getValue(context, "person_1_id", -1L));

        PreferenceHelper.putValue(context, "friend_state", 2);
        PreferenceHelper.putValue(context, "person_1_id", 42L);
        PreferenceHelper.putValue(context, "wx_chat_use_sound", true);
        PreferenceHelper.putValue(context, "ratio", 0.5f);
        PreferenceHelper.putValue(context, "wm_bg_path", "/a.jpg");

        // Each read passes a default of the type that was stored: an int for friend_state and a
        // long (-1 cast) for person_1_id.
        assertEquals(2, (int) PreferenceHelper.getValue(context, "friend_state", 1));
        assertEquals(42L, (long) PreferenceHelper.getValue(context, "person_1_id", (long) -1));
        assertEquals(true, PreferenceHelper.getValue(context, "wx_chat_use_sound", false));
        assertEquals(0.5f, (Float) PreferenceHelper.getValue(context, "ratio", 0f), 0f);
        assertEquals("/a.jpg", PreferenceHelper.getValue(context, "wm_bg_path", ""));
    }

    @Test
    public void nullDefaultReadsNullAndNullValueRemovesTheKey() {
        // With no stored value and a null default, the read gives null.
        assertNull(PreferenceHelper.getValue(context, "qq_count_img_path", null));

        PreferenceHelper.putValue(context, "qq_count_img_path", "/b.jpg");
        assertEquals("/b.jpg", PreferenceHelper.getValue(context, "qq_count_img_path", null));
        PreferenceHelper.putValue(context, "qq_count_img_path", null);
        assertNull(PreferenceHelper.getValue(context, "qq_count_img_path", null));

        // A null Long id is removed, so a long default is read again.
        PreferenceHelper.putValue(context, "person_group", 7L);
        // Declared as Long, so the null argument has Long as its static type instead of being an
        // untyped null literal.
        Long none = null;
        PreferenceHelper.putValue(context, "person_group", none);
        // The stored 7 is gone, so the long default -1 is read back.
        assertEquals(-1L, (long) PreferenceHelper.getValue(context, "person_group", (long) -1));
    }
}
