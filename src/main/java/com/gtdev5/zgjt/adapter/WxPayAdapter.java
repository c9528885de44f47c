/*
 * Lists pay records whose title and amount sign come from the numeric p_type. Type 37 shows as
 * incoming, with "+" and the add_money_text color. Types 35, 36, 38 and 39 show "-" in text_set.
 * Rows are recycled through a ViewHolder in each view's tag. When a delete listener is set, a
 * row's delete button removes that record from the list, tells the listener its position and id,
 * and redraws.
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
import com.gtdev5.zgjt.bean.WxPayBean;

import java.util.List;

public class WxPayAdapter extends BaseAdapter {
	private String labels[] = {
			"零钱提现发起",
			"零钱提现到账",
			"二维码收款到账通知",
			"支付凭证（个人）",
			"支付凭证（商户）",
	};
	private List<WxPayBean> items;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * While null, every row's delete button is hidden and no deletion is possible.
	 */
	private OnDeleteListener deleteListener;
	public interface OnDeleteListener {
		/**
		 * Invoked after the item has been taken out of `items`, so position refers to its old
		 * index.
		 */
		void onDelete(int pos, Long id);
	}
	public void setDeleteListener(OnDeleteListener deleteListener) {
		this.deleteListener = deleteListener;
	}
	public WxPayAdapter(Context context, List<WxPayBean> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Swaps the backing list without refreshing; callers must follow it with notifyDataSetChanged.
	 */
	public void setItems(List<WxPayBean> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return items.get(position).get_id();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		final WxPayBean bean = items.get(position);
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
		viewHolder.timeText.setText(bean.getP_time());
		// The color is reset before the switch so a recycled row that last showed a type 37 income
		// loses its green-style color; only case 37 overrides it again.
		viewHolder.chargeText.setTextColor(context.getResources().getColor(R.color.text_set));
		switch(bean.getP_type()) {
		case 35:
			viewHolder.titleText.setText(R.string.wx_pay_make_cash);
			// The charge is concatenated as-is with no formatting, so it appears exactly as
			// getP_charge converts to text, e.g. 5.5 gives "-5.5".
			viewHolder.chargeText.setText("-" + bean.getP_charge());
			break;
		case 36:
			viewHolder.titleText.setText(R.string.wx_pay_have_cash);
			viewHolder.chargeText.setText("-" + bean.getP_charge());
			break;
		case 37:
			viewHolder.titleText.setText(R.string.wx_pay_qrcode_cash);
			viewHolder.chargeText.setText("+" + bean.getP_charge());
			viewHolder.chargeText.setTextColor(context.getResources().getColor(R.color.add_money_text));
			break;
		case 38:
			viewHolder.titleText.setText(R.string.wx_pay_person_cash);
			viewHolder.chargeText.setText("-" + bean.getP_charge());
			break;
		case 39:
			viewHolder.titleText.setText(R.string.wx_pay_business_cash);
			viewHolder.chargeText.setText("-" + bean.getP_charge());
			break;
		// Any other type sets neither title nor charge text, so the row keeps whatever those views
		// held from inflation or from the item it last showed.
		default:
			break;
		}
		if(deleteListener != null) {
			viewHolder.deleteButton.setVisibility(View.VISIBLE);
			// The listener is rebuilt on every bind, so position and bean always match the record
			// this row now displays.
			viewHolder.deleteButton.setOnClickListener((view) -> {
				// Removal happens before the listener call and the refresh, so the listener and
				// the next layout pass both see the shortened list.
				items.remove(position);
				deleteListener.onDelete(position, bean.get_id());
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
