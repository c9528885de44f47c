package com.gtdev5.zgjt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.gtdev5.zgjt.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Bottom dialog with year, month, day, hour and minute wheels, limited to the range given to the
 * constructor. OK reports the chosen moment (seconds and milliseconds zero) and closes the dialog;
 * cancel only closes it.
 */
public class CustomDatePicker {

    public interface DateSelectListener {
        void onDateSelected(String time, Calendar selected);
    }

    // The wheel fields from largest to smallest.
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private Context context;
    protected Dialog dialog;
    private DateSelectListener listener;

    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * The moment the wheels show. Always inside the range once refresh has run.
     */
    protected Calendar selected;
    private boolean showTime = true;

    private DatePickerView yearPv, monthPv, dayPv, hourPv, minutePv;
    private TextView hourText, minuteText;

    /**
     * The range strings are read as "yyyy-MM-dd HH:mm"; one-digit fields are accepted and
     * anything after the minutes (such as ":ss") is ignored.
     */
    public CustomDatePicker(Context context, DateSelectListener listener, String startDate, String endDate) {
        this(context, R.layout.custom_date_picker, startDate, endDate);
        this.listener = listener;
    }

    /**
     * For pickers with a layout of their own, holding at least the ids of custom_date_picker.
     */
    protected CustomDatePicker(Context context, int layoutId, String startDate, String endDate) {
        this.context = context;
        // parse gives null for unreadable text; both range strings must be readable, since cloning
        // and refresh use both ends.
        startCalendar = parse(startDate);
        endCalendar = parse(endDate);
        selected = (Calendar) endCalendar.clone();
        // Must come before setLoop and setShowTime, which use the wheels found here.
        initDialog(layoutId);
        // Wheels stop at their ends until setLoop(true).
        setLoop(false);
    }

    private void initDialog(int layoutId) {
        dialog = new Dialog(context, R.style.time_dialog);
        dialog.setCancelable(true);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The wheels can only be found after setContentView.
        yearPv = dialog.findViewById(R.id.year_pv);
        monthPv = dialog.findViewById(R.id.month_pv);
        dayPv = dialog.findViewById(R.id.day_pv);
        hourPv = dialog.findViewById(R.id.hour_pv);
        minutePv = dialog.findViewById(R.id.minute_pv);
        hourText = dialog.findViewById(R.id.hour_text);
        minuteText = dialog.findViewById(R.id.minute_text);

        dialog.findViewById(R.id.tv_cancle).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_select).setOnClickListener(v -> {
            // The listener gets the result while the dialog is still open.
            onConfirm();
            dialog.dismiss();
        });

        yearPv.setOnSelectListener(text -> setField(Calendar.YEAR, Integer.parseInt(text)));
        // The month wheel shows 01 to 12; Calendar counts months from 0.
        monthPv.setOnSelectListener(text -> setField(Calendar.MONTH, Integer.parseInt(text) - 1));
        dayPv.setOnSelectListener(text -> setField(Calendar.DAY_OF_MONTH, Integer.parseInt(text)));
        // A method rather than a lambda, so subclasses can read the hour text their own way.
        hourPv.setOnSelectListener(this::onHourSelected);
        minutePv.setOnSelectListener(text -> setField(Calendar.MINUTE, Integer.parseInt(text)));
    }

    /**
     * Opens the dialog on the given "yyyy-MM-dd HH:mm" time (extra ":ss" ignored). Empty or
     * unreadable text opens on the end of the range; a time outside the range is moved to its
     * nearer end.
     */
    public void show(String time) {
        Calendar seed = parse(time);
        // A fresh Calendar on every show, so a moment changed in an earlier opening is not carried
        // over.
        selected = seed != null ? seed : (Calendar) endCalendar.clone();
        // The wheels stay empty until this first fill.
        refresh();
        dialog.show();
    }

    /**
     * Shows (true, the default) or hides the hour and minute wheels. Works before and after
     * show().
     */
    public void setShowTime(boolean show) {
        // Only the result text changes; selected keeps its hour and minute while the wheels are
        // hidden.
        showTime = show;
        int visibility = show ? View.VISIBLE : View.GONE;
        hourPv.setVisibility(visibility);
        minutePv.setVisibility(visibility);
        hourText.setVisibility(visibility);
        minuteText.setVisibility(visibility);
    }

    /**
     * Lets every wheel run on from its last item to its first. Works before and after show().
     */
    public void setLoop(boolean loop) {
        yearPv.setIsLoop(loop);
        monthPv.setIsLoop(loop);
        dayPv.setIsLoop(loop);
        hourPv.setIsLoop(loop);
        minutePv.setIsLoop(loop);
    }

    /**
     * Called by OK before the dialog closes. The text is "yyyy-MM-dd HH:mm", or "yyyy-MM-dd"
     * while the time wheels are hidden; the Calendar is a copy.
     */
    protected void onConfirm() {
        // The protected constructor leaves listener null, so subclasses built with it must
        // override this method.
        listener.onDateSelected(formatSelected(), (Calendar) selected.clone());
    }

    protected String formatSelected() {
        String pattern = showTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        // A fixed locale keeps the digits the same on every device.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(selected.getTime());
    }

    /**
     * Reads "yyyy-MM-dd HH:mm" leniently as to digits but strictly as to ranges. Returns null
     * for null, empty or unreadable text.
     */
    static Calendar parse(String time) {
        if (time == null) {
            return null;
        }
        // A new format on every call, because SimpleDateFormat cannot be shared between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // "2021-02-30 10:00" is rejected instead of being rolled over into March.
        format.setLenient(false);
        try {
            // Seconds and milliseconds come out zero, since the pattern has no fields for them.
            Calendar calendar = Calendar.getInstance();
            // parse(String) stops after the minutes, so a trailing ":ss" is not read.
            calendar.setTime(format.parse(time.trim()));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    protected void onHourSelected(String text) {
        setField(Calendar.HOUR_OF_DAY, Integer.parseInt(text));
    }

    /**
     * Sets one field of the selected moment and rebuilds the wheels. A year or month change
     * keeps the day where the new month has it, else takes the month's last day.
     */
    protected void setField(int field, int value) {
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            // Day 1 first keeps the change from rolling over: Jan 31 moved to February would
            // become early March. Mar 31 to February 2021 ends on Feb 28.
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(field, value);
        }
        // refresh may clamp, changing other fields too: with the range starting 2020-06-01,
        // choosing 2020 while on 2021-03-15 gives the start, 2020-06-01 00:00.
        refresh();
    }

    /**
     * Moves the selected moment into the range if it left it, then refills every wheel with the
     * values allowed for it and selects its values.
     */
    protected void refresh() {
        // Clamping copies the whole end, so every field, time included, takes that end's value.
        if (selected.before(startCalendar)) {
            selected = (Calendar) startCalendar.clone();
        } else if (selected.after(endCalendar)) {
            selected = (Calendar) endCalendar.clone();
        }
        fillColumn(yearPv, Calendar.YEAR);
        fillColumn(monthPv, Calendar.MONTH);
        fillColumn(dayPv, Calendar.DAY_OF_MONTH);
        fillHourColumn(hourPv);
        fillColumn(minutePv, Calendar.MINUTE);
    }

    protected void fillHourColumn(DatePickerView pv) {
        fillColumn(pv, Calendar.HOUR_OF_DAY);
    }

    private void fillColumn(DatePickerView pv, int field) {
        List<String> items = new ArrayList<>();
        // Only allowed values are listed: with the range starting 2020-06-10 and June 2020
        // selected, the day wheel runs 10 to 30.
        for (int v = lowest(field); v <= highest(field); v++) {
            items.add(label(field, v));
        }
        // The selected value is always in the list, because refresh has already clamped selected
        // into the range.
        fillWheel(pv, items, label(field, selected.get(field)));
    }

    protected void fillWheel(DatePickerView pv, List<String> items, String selectedItem) {
        pv.setData(items);
        pv.setSelected(selectedItem);
        // A one-item wheel cannot be dragged, e.g. the year wheel when start and end share a year.
        pv.setCanScroll(items.size() > 1);
    }

    private String label(int field, int value) {
        if (field == Calendar.YEAR) {
            return String.valueOf(value);
        }
        // Calendar's months run 0 to 11, so month 0 is shown as "01".
        return twoDigits(field == Calendar.MONTH ? value + 1 : value);
    }

    protected static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Smallest value the field may take while the larger fields keep their selected values: the
     * start's value when those all equal the start's, else the field's own minimum.
     */
    protected int lowest(int field) {
        return sameAbove(startCalendar, field) ? startCalendar.get(field) : selected.getActualMinimum(field);
    }

    /**
     * Largest value the field may take, in the same way as lowest, against the end.
     */
    protected int highest(int field) {
        // The actual maximum follows selected's year and month: February 2020 allows day 29.
        return sameAbove(endCalendar, field) ? endCalendar.get(field) : selected.getActualMaximum(field);
    }

    // True when every wheel field larger than field has the same value in selected and in other.
    private boolean sameAbove(Calendar other, int field) {
        // FIELDS order decides which fields are larger; for YEAR the loop returns true at once.
        for (int f : FIELDS) {
            if (f == field) {
                return true;
            }
            if (selected.get(f) != other.get(f)) {
                return false;
            }
        }
        return true;
    }
}
