/*
 * Lists bill records with an icon, a title, a time and an amount. The amount's sign and color
 * follow bill_type and, for some types, whether the deal state reads "交易关闭". Icons load either as
 * a resource id or as a path, depending on whether the icon text parses as an integer. A delete
 * listener, when set, reveals each row's delete button. A click removes the bill, notifies the
 * listener with its position and id, and refreshes the list.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.ZfbBillBean;

import java.util.ArrayList;
import java.util.List;

public class ZfbBillAdapter extends BaseAdapter {
	private Context context;
	private List<ZfbBillBean> bills;
	private LayoutInflater inflater;
	/**
	 * Null keeps deletion off and hides the delete button on every row.
	 */
	private OnDeleteListener deleteListener;
	public interface OnDeleteListener {
		void onDelete(int pos, Long id);
	}
	public void setDeleteListener(OnDeleteListener deleteListener) {
		this.deleteListener = deleteListener;
	}
	
	public ZfbBillAdapter(Context context, List<ZfbBillBean> bills) {
		this.context = context;
		this.bills = bills;
		inflater = LayoutInflater.from(context);
		// A null list becomes an empty one so getCount returns 0; setBills has no such guard, so
		// its argument must be non-null.
		if (this.bills == null) {
			this.bills = new ArrayList<>();
		}
	}
	
	/**
	 * Replaces the reference only; call notifyDataSetChanged afterwards for the rows to update.
	 */
	public void setBills(List<ZfbBillBean> bills) {
		this.bills = bills;
	}

	@Override
	public int getCount() {
		return bills.size();
	}

	@Override
	public Object getItem(int position) {
		return bills.get(position);
	}

	@Override
	public long getItemId(int position) {
		return bills.get(position).get_id();
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		final ZfbBillBean bean = bills.get(pos);
		if(convertView==null){
			viewHolder=new ViewHolder();
			convertView = inflater.inflate(R.layout.item_zfbbill_set_layout, null);
			viewHolder.titleText=(TextView) convertView.findViewById(R.id.tv_item_wxmian_text1);
			viewHolder.timeText=(TextView) convertView.findViewById(R.id.tv_item_wxmain_text2);
			viewHolder.chargeText=(TextView) convertView.findViewById(R.id.tv_paycharge);
			viewHolder.deleteButton=(ImageView) convertView.findViewById(R.id.iv_item_wxmain_delete);
			viewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		// the icon is either a drawable resource id or an image path/url
		try {
			// Non-numeric icon text makes Integer.valueOf throw, and the catch passes the string
			// to Glide as a path or URL; numeric text loads as a drawable resource id.
			Glide.with(context).load(Integer.valueOf(bean.getIcon())).into(viewHolder.iconView);
		} catch(Exception e) {
			Glide.with(context).load(bean.getIcon()).into(viewHolder.iconView);
		}
		viewHolder.titleText.setText(bean.getDeal_title());
		viewHolder.timeText.setText(bean.getTime());
		// For a charge of "10.00": type 0 shows "+10.00" in zfb_add_money_text, type 1 shows
		// "10.00", and types 2 through 5 show "-10.00". When the state is "交易关闭", types 0, 2 and 5
		// show the bare "10.00" in text_set instead.
		switch(bean.getBill_type()) {
		case 0:
			// getDeal_state() is dereferenced for types 0, 2 and 5, so those bills need a non-null
			// deal state.
			if (bean.getDeal_state().equals("交易关闭")) {
				viewHolder.chargeText.setTextColor(context.getResources().getColor(R.color.text_set));
				viewHolder.chargeText.setText(bean.getCharge());
			} else {
				viewHolder.chargeText.setTextColor(context.getResources().getColor(R.color.zfb_add_money_text));
				viewHolder.chargeText.setText("+" + bean.getCharge());
			}
			break;
		// Type 1 never gets a sign, whatever its deal state.
		case 1:
			viewHolder.chargeText.setTextColor(context.getResources().getColor(R.color.text_set));
			viewHolder.chargeText.setText(bean.getCharge());
			break;
		case 2:
			if (bean.getDeal_state().equals("交易关闭")) {
				viewHolder.chargeText.setTextColor(context.getResources().getColor(R.color.text_set));
				viewHolder.chargeText.setText(bean.getCharge());
			} else {
				viewHolder.chargeText.setTextColor(context.getResources().getColor(R.color.text_set));
				viewHolder.chargeText.setText("-" + bean.getCharge());
			}
			break;
		// Types 3 and 4 ignore the deal state and always show a minus.
		case 3:
			viewHolder.chargeText.setTextColor(context.getResources().getColor(R.color.text_set));
			viewHolder.chargeText.setText("-" + bean.getCharge());
			break;
		case 4:
			viewHolder.chargeText.setTextColor(context.getResources().getColor(R.color.text_set));
			viewHolder.chargeText.setText("-" + bean.getCharge());
			break;
		case 5:
			if (bean.getDeal_state().equals("交易关闭")) {
				viewHolder.chargeText.setTextColor(context.getResources().getColor(R.color.text_set));
				viewHolder.chargeText.setText(bean.getCharge());
			} else {
				viewHolder.chargeText.setTextColor(context.getResources().getColor(R.color.text_set));
				viewHolder.chargeText.setText("-" + bean.getCharge());
			}
			break;
		}
		if(deleteListener != null) {
			viewHolder.deleteButton.setVisibility(View.VISIBLE);
			// The listener is replaced on each bind, so the captured pos and bean match the bill
			// this row shows right now.
			viewHolder.deleteButton.setOnClickListener((view) -> {
				// The bill leaves the list before the listener runs and before
				// notifyDataSetChanged, so both see the updated count.
				bills.remove(pos);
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
		ImageView iconView;
	}
}
