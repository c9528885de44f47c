/*
 * Shows bill groups, each as a row with a date heading, a spent and received summary and a nested
 * MaxListView of that group's bills. getView formats the heading, builds the summary through
 * MoneyFormatter and gives the nested list a new ZfbBillListPreviewInfoAdaper over the group's
 * bill list on every bind. The constructor replaces a null group list with an empty one.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.ZfbBillListAdapterBean;
import com.gtdev5.zgjt.util.MoneyFormatter;
import com.gtdev5.zgjt.widget.MaxListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ZfbBillListPreviewMainAdapter extends BaseAdapter{
    private Context context;
    private List<ZfbBillListAdapterBean> billGroups;
    private LayoutInflater inflater;
    private ListView listView;
    public ZfbBillListPreviewMainAdapter(Context context, List<ZfbBillListAdapterBean> billGroups,ListView listView) {
        this.context = context;
        this.billGroups = billGroups;
        inflater = LayoutInflater.from(context);
        this.listView=listView;
        if(this.billGroups==null){
            this.billGroups=new ArrayList<>();
        }
    }



    @Override
    public int getCount() {
        return billGroups.size();
    }

    @Override
    public Object getItem(int position) {
        return billGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            convertView = inflater.inflate(R.layout.item_zfbbilllist_main_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        ZfbBillListAdapterBean bean = billGroups.get(position);
        // The ivShaxuan image is hidden on every row.
        holder.ivShaxuan.setVisibility(View.GONE);
        // The check looks for the current four-digit year anywhere in the heading. When it is
        // found, substring(5) removes the first five characters, which are the year and its
        // separator when the heading starts with the year.
        if(bean.get_time().contains(new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date(System.currentTimeMillis() )))){
            //如果是今年的则去掉年份显示
            holder.tvAlltime.setText(bean.get_time().substring(5));
        }else {
            holder.tvAlltime.setText(bean.get_time());
        }

        StringBuilder builder = new StringBuilder();
        // Both totals are converted to strings before formatting, and the summary shows the amount
        // spent first and the amount received second, each after a yuan sign.
        String add = MoneyFormatter.format(String.valueOf(bean.get_add()));
        String rdu = MoneyFormatter.format(String.valueOf(bean.get_rdu()));
        builder.append("支出 ¥").append(rdu).append("  收到 ¥").append(add);

        holder.tvAllinfo.setText(builder);

        // A new inner adapter is created on each bind, so a recycled row shows the bills of the
        // group it now displays.
        ZfbBillListPreviewInfoAdaper adapter = new ZfbBillListPreviewInfoAdaper(context, bean.get_datainfos());
        holder.lvMaxlist.setAdapter(adapter);
        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.tv_alltime)
        TextView tvAlltime;
        @BindView(R.id.tv_allinfo)
        TextView tvAllinfo;
        @BindView(R.id.iv_shaxuan)
        ImageView ivShaxuan;
        @BindView(R.id.cl_allzfbtopview)
        ConstraintLayout clAllzfbtopview;
        @BindView(R.id.lv_maxlist)
        MaxListView lvMaxlist;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
