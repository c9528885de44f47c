/*
 * Shows transaction records as rows with a title, a time and a signed, colored amount, and can
 * offer per-row deletion. The isget flag picks the sign and color, and MoneyFormatter formats the
 * amount. Once a delete listener is set, every row's delete button shows. A click removes the
 * record from the backing list, reports its former position and id to the listener, and refreshes
 * the view.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.TransactionRecordBean;
import com.gtdev5.zgjt.util.MoneyFormatter;

import java.util.List;

public class TransactionRecordAdapter extends BaseAdapter {
	private Context context;
	private List<TransactionRecordBean> records;
	private LayoutInflater inflater;
	/**
	 * Null means deletion is off, and each bind hides the row's delete button.
	 */
	private OnDeleteListener deleteListener;
	public interface OnDeleteListener {
		/**
		 * Runs after the record is already gone from the adapter's list, so pos is where it used
		 * to sit; the id identifies the record for any lasting delete the listener performs.
		 */
		void onDelete(int pos, Long id);
	}
	public void setDeleteListener(OnDeleteListener deleteListener) {
		this.deleteListener = deleteListener;
	}
	
	public TransactionRecordAdapter(Context context, List<TransactionRecordBean> records) {
		this.context = context;
		this.records = records;
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Replaces the list reference only; notifyDataSetChanged must follow for the rows to change.
	 */
	public void setRecords(List<TransactionRecordBean> records) {
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return records.get(position).get_id();
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		final TransactionRecordBean bean = records.get(pos);
		if(convertView==null){
			viewHolder=new ViewHolder();
			convertView = inflater.inflate(R.layout.item_wxpay_set_layout, null);
			viewHolder.titleText=(TextView) convertView.findViewById(R.id.tv_item_wxmian_text1);
			viewHolder.timeText=(TextView) convertView.findViewById(R.id.tv_item_wxmain_text2);
			viewHolder.chargeText=(TextView) convertView.findViewById(R.id.tv_paycharge);
			viewHolder.deleteButton=(ImageView) convertView.findViewById(R.id.iv_item_wxmain_delete);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		viewHolder.timeText.setText(bean.getTime());
		viewHolder.titleText.setText(bean.getTitle());
		// Both branches set the color as well as the text, because a recycled row may still carry
		// the other branch's color. Either way the sign is prefixed to MoneyFormatter's text, so
		// the same charge reads "+" plus that text when received and "-" plus it otherwise.
		if (bean.getIsget()) {
			viewHolder.chargeText.setTextColor(context.getResources().getColor(R.color.add_money_text));
			String text = "+" + MoneyFormatter.format(bean.getCharge());
			viewHolder.chargeText.setText(text);
		} else {
			viewHolder.chargeText.setTextColor(context.getResources().getColor(R.color.text_set));
			String text = "-" + MoneyFormatter.format(bean.getCharge());
			viewHolder.chargeText.setText(text);
		}
		if(deleteListener != null) {
			viewHolder.deleteButton.setVisibility(View.VISIBLE);
			// A new listener is installed on every bind, so the captured pos and bean always
			// belong to the record this row currently shows.
			viewHolder.deleteButton.setOnClickListener((view) -> {
				// Removing before notifyDataSetChanged means the refresh already sees the shorter
				// list, so getCount drops by one.
				records.remove(pos);
				deleteListener.onDelete(pos, bean.get_id());
				notifyDataSetChanged();
			});
		} else {
			viewHolder.deleteButton.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	class ViewHolder{
		TextView titleText;
		TextView timeText;
		TextView chargeText;
		ImageView deleteButton;
	}
}
