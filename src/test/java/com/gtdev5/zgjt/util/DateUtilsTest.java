/*
 * JUnit tests that pin the output of DateUtils. They cover seconds shown as minutes and seconds,
 * picking one field of a colon-separated time, and a half-day label put before a 12- or 24-hour
 * clock. They also cover a calendar shown as a bare time, "昨天" or a full date, depending on its
 * day. Fixed calendars come from the at helper; only the relative checks use the current clock.
 */
package com.gtdev5.zgjt.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

public class DateUtilsTest {

    /**
     * Builds a calendar from a 1-based month: March is passed as 3 and stored as 2. The clear()
     * call zeroes seconds and milliseconds, so nothing carries over from the current time.
     */
    private static Calendar at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        return calendar;
    }

    @Test
    public void formatSecondsKeepsCountingMinutesPast59() {
        assertEquals("00:00", DateUtils.formatSeconds(0));
        assertEquals("02:05", DateUtils.formatSeconds(125));
        assertEquals("59:59", DateUtils.formatSeconds(3599));
        // 6000 seconds is exactly 100 minutes, and the minutes are not folded into hours.
        assertEquals("100:00", DateUtils.formatSeconds(6000));
    }

    @Test
    public void getTimePartCountsFieldsFromTheRight() {
        // The index counts fields from the right: 3 is the hour, 2 the minute, 1 the second.
        assertEquals(14, DateUtils.getTimePart("14:18:23", 3));
        assertEquals(18, DateUtils.getTimePart("14:18:23", 2));
        assertEquals(23, DateUtils.getTimePart("14:18:23", 1));
    }

    @Test
    public void formatPartPutsThePartBeforeA12Or24HourClock() {
        Calendar calendar = at(2018, 3, 4, 14, 5);
        // With -1 the hour is on a 12-hour clock, so 14 shows as 2 and midnight shows as 12. With
        // 4 the 24-hour hour 14 is kept.
        assertEquals("下午2:05", DateUtils.formatPart(calendar, "下午", -1));
        assertEquals("12:30", DateUtils.formatPart(at(2018, 3, 4, 0, 30), "", -1));
        assertEquals("14:05", DateUtils.formatPart(calendar, "", 4));
    }

    @Test
    public void formatKeepsDigitsOfThePatternAndFormatCalendarIsRelative() {
        // Digits written in the pattern ("23:59") are copied as text, not replaced by the
        // calendar's 14:05.
        assertEquals("03-04 23:59", DateUtils.format(at(2018, 3, 4, 14, 5), "MM-dd 23:59"));

        // Only the hour and minute are changed, so the calendar stays on today and only the time
        // is shown.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 9);
        today.set(Calendar.MINUTE, 7);
        assertEquals("09:07", DateUtils.formatCalendar(today));
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals("昨天", DateUtils.formatCalendar(yesterday));
        // A day that is neither today nor yesterday is shown as year/month/day, without leading
        // zeros.
        assertEquals("2018/3/4", DateUtils.formatCalendar(at(2018, 3, 4, 14, 5)));
    }
}
