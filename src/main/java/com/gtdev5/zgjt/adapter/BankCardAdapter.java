/*
 * Feeds a list view with one row per BankCardBean, showing the card's icon, its name with the last
 * four digits, and a tip line. getCount, getItem, getItemId and getView all read the same `cards`
 * list. Recycled rows keep their child views in a ViewHolder stored in the view's tag.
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
import com.gtdev5.zgjt.bean.BankCardBean;

import java.util.List;

public class BankCardAdapter extends BaseAdapter {
	private Context context;
	private List<BankCardBean> cards;
	private LayoutInflater inflater;
	
	public BankCardAdapter(Context context, List<BankCardBean> cards) {
		this.context = context;
		this.cards = cards;
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Only swaps the list reference; the caller must call notifyDataSetChanged before the list
	 * view shows the new cards.
	 */
	public void setCards(List<BankCardBean> cards) {
		this.cards = cards;
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the bean's own id rather than the position, so ids stay tied to the card
		// record.
		return cards.get(position).get_id();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		final BankCardBean bean = cards.get(position);
		// Only a freshly inflated row pays for the findViewById lookups; a recycled row gets the
		// holder back from the tag set below.
		if(convertView==null){
			viewHolder=new ViewHolder();
			convertView = inflater.inflate(R.layout.item_bank_card_layout, null);
			viewHolder.nameText=(TextView) convertView.findViewById(R.id.tv_item_wxmian_text1);
			viewHolder.tipText=(TextView) convertView.findViewById(R.id.tv_item_wxmain_text2);
			viewHolder.iconView=convertView.findViewById(R.id.iv_inc_qqredbag_usericon);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		// the icon is either a drawable resource id or an image path/url
		try {
			// Integer.valueOf throws for non-numeric text such as "/sdcard/a.png", and the catch
			// then hands the string to Glide as a path; numeric text such as "123" loads as a
			// resource id instead.
			Glide.with(context).load(Integer.valueOf(bean.getIcon())).into(viewHolder.iconView);
		} catch(Exception e) {
			Glide.with(context).load(bean.getIcon()).into(viewHolder.iconView);
		}
		String bankName = bean.getName();
		String last4	= bean.getLast4();
		// Builds the row label as the name, a space and the last four in parentheses, e.g. "Bank"
		// and "1234" give "Bank (1234)".
		viewHolder.nameText.setText(bankName + " ("+last4+")");
		viewHolder.tipText.setText(bean.getTip());
		return convertView;
	}
	
	class ViewHolder{
		TextView nameText;
		TextView tipText;
		ImageView iconView;
	}
}
