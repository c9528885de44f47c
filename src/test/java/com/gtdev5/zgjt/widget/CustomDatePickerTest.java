/*
 * Robolectric tests that show CustomDatePicker and DatePickerWithPart with a seed time, then press
 * the OK view. Every value the callback receives is appended to picked, formatted to the second.
 * Each assertion reads picked by index, so it depends on the order of the showAndConfirm calls
 * above it.
 */
package com.gtdev5.zgjt.widget;

import android.app.Activity;

import com.gtdev5.zgjt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/**
 * The pickers' seed parsing, range clamping and the part they report, read through OK.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomDatePickerTest {

    /**
     * Both fields are made fresh in setUp for every test.
     */
    private Activity activity;
    private List<String> picked;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        picked = new ArrayList<>();
    }

    /**
     * Formats to the second, so a seed's seconds can be seen to be dropped (they show as :00).
     */
    private static String seconds(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * show must run first, because it sets up the dialog whose tv_select view is clicked to
     * confirm.
     */
    private void showAndConfirm(CustomDatePicker picker, String seed) {
        picker.show(seed);
        picker.dialog.findViewById(R.id.tv_select).performClick();
    }

    @Test
    public void seedIsReadLooselyAndKeptInsideTheRange() {
        // The range runs from 2012-01-01 01:01 to 2020-06-15 12:30:45; the start is written with
        // one-digit month and day.
        CustomDatePicker picker = new CustomDatePicker(activity,
                (time, selected) -> picked.add(seconds(selected)), "2012-1-1 01:01", "2020-06-15 12:30:45");
        showAndConfirm(picker, "2015-3-4 05:06:07");
        showAndConfirm(picker, "2030-01-01 00:00");
        showAndConfirm(picker, "2000-01-01 00:00");
        showAndConfirm(picker, "");
        showAndConfirm(picker, "2015-02-30 10:00");
        // Traced seeds: "2015-3-4 05:06:07" keeps 05:06 and drops the 07. 2030 is past the end and
        // 2000 is before the start, so each is clamped to that limit at the minute. An empty seed
        // and the non-existent February 30 both give the end of the range.
        assertEquals("2015-03-04 05:06:00", picked.get(0));
        assertEquals("2020-06-15 12:30:00", picked.get(1));
        assertEquals("2012-01-01 01:01:00", picked.get(2));
        assertEquals("2020-06-15 12:30:00", picked.get(3));
        assertEquals("2020-06-15 12:30:00", picked.get(4));
    }

    @Test
    public void partIsTheHalfOfDayOnTheTwelveHourClockOnly() {
        DatePickerWithPart.PartDateCallback callback = (time, selected, part) ->
                picked.add(seconds(selected) + " " + part);
        // The last argument -1 reports the half of day; the 1 used below reports an empty part.
        showAndConfirm(new DatePickerWithPart(activity, callback, "2012-1-1 01:01", "2020-06-15 12:30", -1), "2015-03-04 15:06");
        showAndConfirm(new DatePickerWithPart(activity, callback, "2012-1-1 01:01", "2020-06-15 12:30", -1), "2015-03-04 00:10");
        showAndConfirm(new DatePickerWithPart(activity, callback, "2012-1-1 01:01", "2020-06-15 12:30", 1), "2015-03-04 15:06");
        // 15:06 is reported as 下午 and 00:10 as 上午, while selected keeps the 24-hour time.
        assertEquals("2015-03-04 15:06:00 下午", picked.get(0));
        assertEquals("2015-03-04 00:10:00 上午", picked.get(1));
        assertEquals("2015-03-04 15:06:00 ", picked.get(2));
    }
}
