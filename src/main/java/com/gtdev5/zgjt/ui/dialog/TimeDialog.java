/*
 * Hour-minute-second picker dialog. onCreate inflates a fixed layout, binds three DatePickerView
 * wheels and two buttons, fills the wheels with zero-padded values and preselects the current time
 * of day. Each wheel's select listener stores its chosen string in selectedHour, selectedMinute or
 * selectedSecond. The OK button joins the three strings with colons, passes the result to the
 * TimeSelectListener and dismisses the dialog. setTime moves all three wheels to a given time
 * string and must run after onCreate, because it uses the picker fields that bindViews assigns.
 */
package com.gtdev5.zgjt.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.util.DateUtils;
import com.gtdev5.zgjt.widget.DatePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 时间选择器
 */
public class TimeDialog extends android.app.AlertDialog {

    private Button cancelButton, okButton;

    private Context context;

    private DatePickerView hourPicker, minutePicker, secondPicker;

    /**
     * These hold the wheels' current text; the OK button joins them with colons.
     */
    private String selectedHour, selectedMinute, selectedSecond;

    private List<String> hours, minutes, seconds;


    private TimeSelectListener listener;

    /**
     * 时间选中监听
     */
    public interface TimeSelectListener {
        void onTimeSelected(String time);
    }


    /**
     * listener must be non-null, because the OK handler calls it without a check.
     */
    public TimeDialog(Context context, TimeSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * 格式化2位数字返回
     *
     * @param time
     * @return
     */
    private String formatTwoDigits(int time) {
        // Pads single digits with a leading zero: 7 gives "07", while 23 stays "23".
        return time < 10 ? "0" + String.valueOf(time) : String.valueOf(time);
    }

    private void bindViews() {
        hourPicker = findViewById(R.id.pv_hms_h);
        minutePicker = findViewById(R.id.pv_hms_m);
        secondPicker = findViewById(R.id.pv_hms_s);
        cancelButton = findViewById(R.id.bt_hms_dis);
        okButton = findViewById(R.id.bt_hms_ok);
        cancelButton.setOnClickListener(v -> {
            dismiss();
        });
        okButton.setOnClickListener(v -> {
            // Builds the result from the last stored selections, for example "14:18:23".
            listener.onTimeSelected(selectedHour + ":" + selectedMinute + ":" + selectedSecond);
            dismiss();
        });
    }

    private void populateData() {
        // Clearing first keeps the lists at 24, 60 and 60 entries even if populateData runs more
        // than once.
        resetLists();
        for (int i = 0; i < 24; i++) {
            hours.add(formatTwoDigits(i));
        }
        for (int i = 0; i < 60; i++) {
            minutes.add(formatTwoDigits(i));
        }
        for (int i = 0; i < 60; i++) {
            seconds.add(formatTwoDigits(i));
        }
        // The listeners are attached before the data and selection are set; the selected fields
        // are assigned afterwards anyway, so they hold the current time whether or not a select
        // event fires.
        bindSelectListeners();

        hourPicker.setData(hours);
        minutePicker.setData(minutes);
        secondPicker.setData(seconds);

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        // Selecting by index works because list position i holds formatTwoDigits(i), so index 14
        // is "14".
        hourPicker.setSelected(hour);
        minutePicker.setSelected(minute);
        secondPicker.setSelected(second);

        selectedHour = formatTwoDigits(hour);
        selectedMinute = formatTwoDigits(minute);
        selectedSecond = formatTwoDigits(second);
    }

    private void bindSelectListeners() {
        hourPicker.setOnSelectListener(hour -> selectedHour = hour);
        minutePicker.setOnSelectListener(minute -> selectedMinute = minute);
        secondPicker.setOnSelectListener(second -> selectedSecond = second);
    }

    private void resetLists() {
        if (hours == null) {
            hours = new ArrayList<>();
        }
        if (minutes == null) {
            minutes = new ArrayList<>();
        }
        if (seconds == null) {
            seconds = new ArrayList<>();
        }
        hours.clear();
        minutes.clear();
        seconds.clear();
    }

    /**
     * @param time eg 14:18:23
     */
    public void setTime(String time) {
        // DateUtils.getTimePart is asked for parts 3, 2 and 1 to get hour, minute and second; the
        // values are padded again so the wheels can be selected by their text.
        int hour = DateUtils.getTimePart(time, 3);
        int minute = DateUtils.getTimePart(time, 2);
        int second = DateUtils.getTimePart(time, 1);
        selectedHour = formatTwoDigits(hour);
        selectedMinute = formatTwoDigits(minute);
        selectedSecond = formatTwoDigits(second);
        hourPicker.setSelected(selectedHour);
        minutePicker.setSelected(selectedMinute);
        secondPicker.setSelected(selectedSecond);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置dialog位置
        getWindow().setGravity(Gravity.CENTER);
        //确定dialog布局
        setContentView(R.layout.dialog_time_hms_layout);
        //设置dialog宽度
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参值
        p.width = d.getWidth() * 5 / 6; //宽度设置为屏幕的5/6
        getWindow().setAttributes(p);     //设置生效
        //设置可否取消
        setCanceledOnTouchOutside(true);

        //View操作对象绑定
        bindViews();

        // populateData needs the pickers bound by bindViews, so these two calls must stay in this
        // order.
        populateData();
    }

}
