/*
 * Feeds a list view with transaction rows. getView inflates a row once and keeps its views in a
 * ViewHolder stored as the view's tag. On every call it refills the icon, title, reformatted time
 * and a signed, coloured amount from the bean at that position. The adapter reads the caller's
 * list directly, so count and rows follow that list's current contents.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.TransactionRecordBean;
import com.gtdev5.zgjt.util.ImageLoaderHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WxPayListPreviewInfoAdapter extends BaseAdapter {

    private List<TransactionRecordBean> items;
    private LayoutInflater inflater;
    private Context context;

    /**
     * The context is kept for image loading and colour lookups in getView.
     */
    public WxPayListPreviewInfoAdapter(Context context, List<TransactionRecordBean> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        TransactionRecordBean bean = items.get(position);
        // A null convertView means there is no recycled row; otherwise the holder set as tag at
        // first inflation is reused, so every field below must be set on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wxpaylist_preview_info_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ImageLoaderHelper.getInstance().loadImage(context, viewHolder.ivInfoIcon, bean.getIcon());
        viewHolder.tvTitle.setText(bean.getTitle());
        SimpleDateFormat shownFormat = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA);
        SimpleDateFormat storedFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA);
        Date date;
        try {
            // A stored time in year-month-day hour:minute form is shown as month and day without
            // leading zeros plus the time; a value that fails to parse is shown unchanged.
            date = storedFormat.parse(bean.getTime());
            viewHolder.tvDate.setText(shownFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            viewHolder.tvDate.setText(bean.getTime());
        }
        // Both branches set colour and sign, because a recycled row would otherwise keep the
        // previous row's colour: not received gets a minus and one colour, received gets a plus
        // and the other.
        if (bean.getIsget() == false) {
            viewHolder.tvPaycharge.setTextColor(context.getResources().getColor(R.color.qq_black));
            viewHolder.tvPaycharge.setText("-"+bean.getCharge());
        } else {
            viewHolder.tvPaycharge.setTextColor(context.getResources().getColor(R.color.wx_paylist_addmoney));
            viewHolder.tvPaycharge.setText("+"+bean.getCharge());
        }

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.iv_info_icon)
        ImageView ivInfoIcon;
        @BindView(R.id.tv_item_wxmian_text1)
        TextView tvTitle;
        @BindView(R.id.tv_item_wxmain_text2)
        TextView tvDate;
        @BindView(R.id.tv_paycharge)
        TextView tvPaycharge;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
