/*
 * Feeds a list with one row per WxPaylistAdapterBean. Each row shows a date, a line of spending
 * and income totals, and a nested MaxListView filled by a WxPayListPreviewInfoAdapter with that
 * group's entries. Rows are reused through a ViewHolder kept in the view tag.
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
import com.gtdev5.zgjt.bean.WxPaylistAdapterBean;
import com.gtdev5.zgjt.util.MoneyFormatter;
import com.gtdev5.zgjt.widget.MaxListView;

import java.util.ArrayList;
import java.util.List;

public class WxPayListPreviewAdapter extends BaseAdapter {

    private Context context;
    private List<WxPaylistAdapterBean> beans;
    private LayoutInflater inflater;

    public WxPayListPreviewAdapter(List<WxPaylistAdapterBean> beans, Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.beans = beans;
        // A null list is replaced by an empty one, so getCount returns 0 instead of throwing.
        if (this.beans == null) {
            this.beans = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        WxPaylistAdapterBean bean = beans.get(position);
        ViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.item_wxpaylist_preview_main_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Only the first row shows the iv_shuaxuan_icon image. Other rows hide it, which also
        // resets recycled rows.
        if (position == 0) {
            holder.ivShuaxuanIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivShuaxuanIcon.setVisibility(View.GONE);
        }

        // A null bean leaves the row's texts and nested list as they were inflated or last bound.
        if (bean != null) {
            holder.itvTopDate.setText(bean.get_time());
            // Spending (get_rdu) comes first, then income (get_add). Each is turned into a string
            // and formatted by MoneyFormatter, giving "支出 ¥<spending> 收入 ¥<income>".
            String info = "支出"
                    + " ¥" + MoneyFormatter.format(String.valueOf(bean.get_rdu()))
                    + " 收入"
                    + " ¥" + MoneyFormatter.format(String.valueOf(bean.get_add()));
            holder.tvInfo.setText(info);

            // A new nested adapter is built on every bind, so the inner list always shows this
            // bean's entries.
            WxPayListPreviewInfoAdapter adapter = new WxPayListPreviewInfoAdapter(context, bean.get_datainfos());
            holder.list.setAdapter(adapter);
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.itv_top_date)
        TextView itvTopDate;
        @BindView(R.id.iv_shuaxuan_icon)
        ImageView ivShuaxuanIcon;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.list1)
        MaxListView list;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
