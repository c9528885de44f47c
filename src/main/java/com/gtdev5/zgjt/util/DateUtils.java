package com.gtdev5.zgjt.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date and time texts. Patterns are SimpleDateFormat patterns, so digits in them, as in
 * "yyyy-MM-dd 23:59", are copied as they are.
 */
public class DateUtils {

    /**
     * The current time in pattern.
     */
    public static String formatNow(String pattern) {
        return format(Calendar.getInstance(), pattern);
    }

    public static String format(Calendar calendar, String pattern) {
        // A new formatter per call, as SimpleDateFormat is not thread-safe. Locale.CHINA fixes the
        // language of names in the pattern.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * The time as the chat list shows it: "HH:mm" for today, "昨天" for yesterday and
     * "yyyy/M/d" for any other day.
     */
    public static String formatCalendar(Calendar calendar) {
        Calendar yesterday = Calendar.getInstance();
        // Adding to DAY_OF_MONTH rolls over month and year, so on 1 January this gives 31
        // December.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (isSameDay(calendar, Calendar.getInstance())) {
            return format(calendar, "HH:mm");
        } else if (isSameDay(calendar, yesterday)) {
            return "昨天";
        }
        return format(calendar, "yyyy/M/d");
    }

    /**
     * A count of seconds as "mm:ss". Minutes are not wrapped into hours, so 6000 gives "100:00".
     */
    public static String formatSeconds(int seconds) {
        // 125 gives "02:05".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The text of a chat time label: the picker's part text (上午/下午 on its 12-hour clock, ""
     * on the 24-hour one) followed by the clock, as in "下午2:05". A negative mode gives a 12-hour
     * clock ("h:mm"), any other mode a 24-hour one ("HH:mm"). A null part counts as "".
     */
    public static String formatPart(Calendar calendar, String part, int mode) {
        // "h:mm" has no leading zero: 14:05 gives "2:05" in 12-hour mode and "14:05" otherwise.
        String clock = format(calendar, mode < 0 ? "h:mm" : "HH:mm");
        return part == null ? clock : part + clock;
    }

    /**
     * One field of a "HH:mm:ss" time, counted from the right: 1 is the second, 2 the minute and
     * 3 the hour. "14:18:23" with 3 gives 14.
     */
    public static int getTimePart(String time, int part) {
        String[] fields = time.split(":");
        // Counting from the right lets "mm:ss" and "HH:mm:ss" share part numbers. A part beyond
        // the fields throws, and trim lets " 23" parse.
        return Integer.parseInt(fields[fields.length - part].trim());
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        // Each calendar is read in its own time zone.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
