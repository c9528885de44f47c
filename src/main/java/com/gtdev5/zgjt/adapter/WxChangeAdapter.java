/*
 * Adapter for WxChangeBean records, each shown as a title, a time, a signed money amount and an
 * optional delete icon. getIsget chooses the sign and colour: "+" in add_money_text_green, or "-"
 * in text_set. The amount text is MoneyFormatter's output with that sign in front. The delete icon
 * is shown only when a listener is set. A delete removes the entry from the caller's list, informs
 * the listener, then redraws.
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
import com.gtdev5.zgjt.bean.WxChangeBean;
import com.gtdev5.zgjt.util.MoneyFormatter;

import java.util.List;

public class WxChangeAdapter extends BaseAdapter {

    private Context context;
    private List<WxChangeBean> items;
    private LayoutInflater inflater;
    private ItemDeleteListener deleteListener;

    public WxChangeAdapter(Context context, List<WxChangeBean> items) {
        this.context = context;
        // The list is stored without a copy or null check, so deletions also change the caller's
        // list.
        this.items = items;
        inflater=LayoutInflater.from(context);
    }

    public void setDeleteListener(ItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }


    /**
     * The reference is replaced without notifying the view; the caller must call
     * notifyDataSetChanged.
     */
    public void setItems(List<WxChangeBean> items) {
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
        // Ids come from the bean's _id, so they stay the same after other rows are deleted.
        return items.get(position).get_id();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final WxChangeBean item=items.get(position);
        if (convertView==null){
            holder=new ViewHolder();
            convertView= inflater.inflate(R.layout.item_wxpay_set_layout, null);
            holder.titleText= (TextView) convertView.findViewById(R.id.tv_item_wxmian_text1);
            holder.timeText= (TextView) convertView.findViewById(R.id.tv_item_wxmain_text2);
            holder.amountText= (TextView) convertView.findViewById(R.id.tv_paycharge);
            holder.deleteIcon= (ImageView) convertView.findViewById(R.id.iv_item_wxmain_delete);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        holder.timeText.setText(item.getTime());
        holder.titleText.setText(item.getTitle());
        String flag;
        // Both branches set the colour as well as the text, because a recycled view may carry the
        // other direction's colour.
        if (item.getIsget()){
            holder.amountText.setTextColor(context.getResources().getColor(R.color.add_money_text_green));
            flag="+";
            // The sign is prefixed to whatever MoneyFormatter.format returns for the charge, so
            // the formatter's output should not carry its own sign.
            holder.amountText.setText(flag+ MoneyFormatter.format(item.getCharge()));
        }else {
            holder.amountText.setTextColor(context.getResources().getColor(R.color.text_set));
            flag="-";
            holder.amountText.setText(flag+MoneyFormatter.format(item.getCharge()));
        }
//删除键
        if (deleteListener!=null){
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.deleteIcon.setOnClickListener(v -> {
                // The row leaves the list before the listener runs, and position is the value
                // captured at bind time.
                items.remove(position);
                deleteListener.onItemDelete(position, item.get_id());
                notifyDataSetChanged();
            });
        }else {
            holder.deleteIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder{
        TextView titleText;
        TextView timeText;
        TextView amountText;
        ImageView deleteIcon;
    }

    /**
     * Callback receiving the removed record's former position and its _id, for deleting the stored
     * record.
     */
    public interface ItemDeleteListener{
        void onItemDelete(int position, Long key);
    }
}
