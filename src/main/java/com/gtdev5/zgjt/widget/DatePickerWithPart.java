package com.gtdev5.zgjt.widget;

import android.content.Context;
import android.view.View;

import com.gtdev5.zgjt.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * CustomDatePicker with a choice of clock. A negative mode gives a 12-hour clock: a part wheel
 * (上午 for 00:00-11:59, 下午 for 12:00-23:59) before an hour wheel showing 12, 01 ... 11. Any other
 * mode gives the plain 24-hour wheels with no part wheel. OK reports the moment as a 24-hour
 * Calendar, plus the part text, which is "" with the 24-hour clock.
 */
public class DatePickerWithPart extends CustomDatePicker {

    private static final String AM = "上午";
    private static final String PM = "下午";

    public interface PartDateCallback {
        void onPartSelected(String time, Calendar selected, String part);
    }

    private PartDateCallback callback;
    private boolean twelveHour;
    private DatePickerView partPv;

    public DatePickerWithPart(Context context, PartDateCallback callback, String startDate, String endDate, int mode) {
        super(context, R.layout.date_picker_with_part, startDate, endDate);
        this.callback = callback;
        // Only a negative mode gives the 12-hour clock; zero and positive modes give the 24-hour
        // wheels.
        twelveHour = mode < 0;
        partPv = dialog.findViewById(R.id.part_pv);
        partPv.setVisibility(twelveHour ? View.VISIBLE : View.GONE);
        // Two halves of a day do not run round, whatever setLoop says.
        partPv.setIsLoop(false);
        partPv.setOnSelectListener(part -> {
            // Keeps the clock reading and moves it into the chosen half of the day.
            int hour = selected.get(Calendar.HOUR_OF_DAY) % 12;
            // For example, 09:00 with 下午 becomes 21:00, and 15:00 with 上午 becomes 03:00.
            setField(Calendar.HOUR_OF_DAY, PM.equals(part) ? hour + 12 : hour);
        });
    }

    @Override
    protected void onConfirm() {
        // The clone keeps the reported moment apart from selected, which later wheel turns keep
        // changing.
        callback.onPartSelected(formatSelected(), (Calendar) selected.clone(), twelveHour ? partOf(selected.get(Calendar.HOUR_OF_DAY)) : "");
    }

    private static String partOf(int hourOfDay) {
        return hourOfDay < 12 ? AM : PM;
    }

    /**
     * On the 12-hour clock fills the part wheel with the halves the allowed hours touch, and the
     * hour wheel with the allowed hours of the selected half.
     */
    @Override
    protected void fillHourColumn(DatePickerView pv) {
        if (!twelveHour) {
            super.fillHourColumn(pv);
            return;
        }
        int lowest = lowest(Calendar.HOUR_OF_DAY);
        int highest = highest(Calendar.HOUR_OF_DAY);
        int hour = selected.get(Calendar.HOUR_OF_DAY);

        List<String> parts = new ArrayList<>();
        // The part wheel offers only the halves the allowed hours reach. With allowed hours 14 to
        // 20 it holds only 下午.
        if (lowest < 12) {
            parts.add(AM);
        }
        if (highest >= 12) {
            parts.add(PM);
        }
        fillWheel(partPv, parts, partOf(hour));

        // The hour wheel covers only the selected half, clipped to the allowed range. With hours 9
        // to 15 and 13 selected it runs 12 to 15 and shows 12, 01, 02, 03.
        int halfStart = hour < 12 ? 0 : 12;
        List<String> hours = new ArrayList<>();
        for (int h = Math.max(lowest, halfStart); h <= Math.min(highest, halfStart + 11); h++) {
            hours.add(twelveHourLabel(h));
        }
        fillWheel(pv, hours, twelveHourLabel(hour));
    }

    // 0 and 12 read "12", the other hours their two-digit 12-hour value.
    private static String twelveHourLabel(int hourOfDay) {
        return hourOfDay % 12 == 0 ? "12" : twoDigits(hourOfDay % 12);
    }

    @Override
    protected void onHourSelected(String text) {
        if (!twelveHour) {
            super.onHourSelected(text);
            return;
        }
        // "12" stands for the first hour of the half.
        int halfStart = selected.get(Calendar.HOUR_OF_DAY) < 12 ? 0 : 12;
        // "12" gives 12 % 12 = 0, so it becomes 12:00 in 下午 and 00:00 in 上午. "03" in 下午 becomes
        // 15.
        setField(Calendar.HOUR_OF_DAY, halfStart + Integer.parseInt(text) % 12);
    }
}
