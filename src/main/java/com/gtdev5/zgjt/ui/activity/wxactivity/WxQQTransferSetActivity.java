/*
 * Settings screen that collects a transfer amount, a direction, a counterpart name and, in one
 * mode, send and receive times, then passes them to a preview screen. The "fun_id" extra read in
 * initData picks the mode: 19 shows both time rows and fills them with the current time, while 34
 * hides them. The same value later decides which preview activity dispatchPreview opens. initData
 * relies on the views and listeners that initView sets up. Both modes hide the state row, although
 * cycleState still writes its first label into it.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.geetol.mylibrary.utils.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.ui.activity.qqpreview.QQTransferPreviewActivity;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxTransferPreviewActivity;
import com.gtdev5.zgjt.util.DateUtils;
import com.gtdev5.zgjt.util.DecimalInputWatcher;
import com.gtdev5.zgjt.util.MoneyFormatter;
import com.gtdev5.zgjt.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @file: WxQQTransferSetActivity.java
 * @desc: 微信，QQ转账设置
 */

public class WxQQTransferSetActivity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener {

	// 资源
	private RadioGroup rgInclude;
	private EditText etTransferCharge, etOtherName;
	private TextView tvSendTime, tvGetTime, tvState;
	/**
	 * Labels shown in order by cycleState; the row wraps back to the first entry after the last.
	 */
	private String[] stateNames = {"已收钱", "待收款", "已退还"};
	/**
	 * Starts at -1 so that the first cycleState() call in initData shows stateNames[0]. After that,
	 * each tap on the state row moves to the next entry.
	 */
	private int index = -1;

	// 数据
	private int funId;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_wx_qqtransfer_set;
	}

	@Override
	protected void initView() {
		setDefaultStatusBar();

		rgInclude = this.findViewById(R.id.rg_include);
		((RadioButton)findViewById(R.id.rb_include_left)).setText(R.string.get_money);
		((RadioButton)findViewById(R.id.rb_include_right)).setText(R.string.transfer);
		((TextView) findViewById(R.id.tv_rbinclude_text)).setText(R.string.type);

		etTransferCharge = findViewById(R.id.et_transfer_charge);
		etOtherName = findViewById(R.id.et_other_name);
		tvSendTime = findViewById(R.id.tv_sendtime);
		tvGetTime = findViewById(R.id.tv_gettime);
		tvState = findViewById(R.id.tv_state);
		rgInclude.setOnCheckedChangeListener(this);
		findViewById(R.id.ll_transfer_state).setOnClickListener(v -> cycleState());
		findViewById(R.id.ll_transfer_time).setOnClickListener(v -> pickDateTime(tvSendTime));
		findViewById(R.id.ll_get_time).setOnClickListener(v -> pickDateTime(tvGetTime));
		findViewById(R.id.bt_previews).setOnClickListener(v -> dispatchPreview());
		etTransferCharge.addTextChangedListener(new DecimalInputWatcher<>(etTransferCharge));
	}

	@Override
	protected void initData() {
		// The id arrives as a long and is narrowed to int. When the extra is missing it becomes
		// -1, which matches no case, so the title and row visibility stay as the layout sets them,
		// and the preview button does nothing.
		funId = (int) getIntent().getLongExtra("fun_id", -1);
		// 具体页面
		switch (funId) {
			// 微信转账
			case 19:
				setupWxMode();
				break;
			// QQ转账
			case 34:
				setupQqMode();
				break;
		}
		// 默认选中转账
		rgInclude.check(R.id.rb_include_right);
		// 显示支付状态
		cycleState();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.rb_include_left:
				// Receive mode hides the name field, because the preview branches below read the
				// name only for a transfer.
				etOtherName.setVisibility(View.GONE);
				break;
			case R.id.rb_include_right:
				etOtherName.setVisibility(View.VISIBLE);
				break;
		}
	}

	private void dispatchPreview() {
		switch (funId) {
			// 微信转账
			case 19:
				openWxPreview();
				break;
			// qq转账
			case 34:
				openQQPreview();
				break;
		}
	}

	/**
	 * Validation runs before starting the preview: the amount must be non-empty, and the name must
	 * be non-empty only when "transfer" is checked. Each failed check shows a toast and returns
	 * without opening anything. The original long fun_id is forwarded unchanged.
	 */
	private void openWxPreview() {
		Intent intent = new Intent(context, WxTransferPreviewActivity.class);
		intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));

		String charge = etTransferCharge.getText().toString();
		if (StringUtils.isEmpty(charge)) {
			showToast(R.string.charge_notnull);
			return;
		}
		intent.putExtra(RecordKeys.transferCharge, MoneyFormatter.format(charge));
		// If neither button is checked, neither the direction flag nor the name is put into the
		// intent.
		switch (rgInclude.getCheckedRadioButtonId()) {
			case R.id.rb_include_left:
				intent.putExtra(RecordKeys.transferIsGet, true);
				break;
			case R.id.rb_include_right:
				intent.putExtra(RecordKeys.transferIsGet, false);
				String nameTip = etOtherName.getText().toString();
				if (StringUtils.isEmpty(nameTip)) {
					showToast(R.string.other_name_notnull);
					return;
				}
				intent.putExtra(RecordKeys.transferName, nameTip);
				break;
		}
		// The times are sent exactly as the labels show them, either from setupWxMode or from the
		// picker.
		intent.putExtra(RecordKeys.transferSendTime, tvSendTime.getText().toString());
		intent.putExtra(RecordKeys.transferGetTime, tvGetTime.getText().toString());
		startActivity(intent);
	}

	/**
	 * Same checks and extras as openWxPreview but without the two times, because QQ mode hides
	 * those rows.
	 */
	private void openQQPreview() {
		Intent intent = new Intent(context, QQTransferPreviewActivity.class);
		intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));

		String charge = etTransferCharge.getText().toString();
		if (StringUtils.isEmpty(charge)) {
			showToast(R.string.charge_notnull);
			return;
		}
		intent.putExtra(RecordKeys.transferCharge, MoneyFormatter.format(charge));
		switch (rgInclude.getCheckedRadioButtonId()) {
			case R.id.rb_include_left:
				intent.putExtra(RecordKeys.transferIsGet, true);
				break;
			case R.id.rb_include_right:
				intent.putExtra(RecordKeys.transferIsGet, false);
				String nameTip = etOtherName.getText().toString();
				if (StringUtils.isEmpty(nameTip)) {
					showToast(R.string.other_name_notnull);
					return;
				}
				intent.putExtra(RecordKeys.transferName, nameTip);
				break;
		}
		startActivity(intent);
	}

	private void pickDateTime(final TextView tvTime) {
		// The selected Calendar is formatted and written back into the row that opened the picker,
		// so each row keeps its own value.
		CustomDatePicker datePicker = new CustomDatePicker(context, new CustomDatePicker.DateSelectListener() {
			@Override
			public void onDateSelected(String dateText, Calendar calendar) {
				tvTime.setText(DateUtils.format(calendar, "yyyy-MM-dd HH:mm"));
			}
		}, "2012-1-1 01:01", DateUtils.formatNow("yyyy-MM-dd HH:mm"));
		// 是否显示时和分
		datePicker.setShowTime(true);
		// The picker opens on the time the row currently shows.
		datePicker.show(tvTime.getText().toString());
	}

	private void cycleState() {
		index ++;
		// Wraps around. For example, with index 2, the increment gives 3, which equals the length,
		// so index resets to 0 and "已收钱" is shown.
		if (index == stateNames.length) index = 0;
		tvState.setText(stateNames[index]);
	}

	private void setupWxMode() {
		setTitleWithBack(getString(R.string.wx_transfer));
		findViewById(R.id.ll_transfer_time).setVisibility(View.VISIBLE);
		findViewById(R.id.ll_get_time).setVisibility(View.VISIBLE);
		findViewById(R.id.ll_transfer_state).setVisibility(View.GONE);
		// Both rows start with the same current minute, so each picker opens at the present time.
		String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
		tvSendTime.setText(nowTime);
		tvGetTime.setText(nowTime);
	}

	private void setupQqMode() {
		setTitleWithBack(getString(R.string.shot_qq_transfer));
		findViewById(R.id.ll_transfer_time).setVisibility(View.GONE);
		findViewById(R.id.ll_get_time).setVisibility(View.GONE);
		findViewById(R.id.ll_transfer_state).setVisibility(View.GONE);
	}

}
