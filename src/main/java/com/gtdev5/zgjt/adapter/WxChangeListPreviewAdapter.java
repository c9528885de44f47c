/*
 * Renders balance-change records through a BaseAdapter, where each row shows a title, a time and a
 * signed amount. getView reuses a row when one is handed back, keeping its ViewHolder in the
 * view's tag. It then fills every field from the WxChangeBean at that position.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.WxChangeBean;

import java.util.List;

/**
 * 微信零钱变更记录预览的适配器
 */
public class WxChangeListPreviewAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<WxChangeBean> beanList;

    public WxChangeListPreviewAdapter(Context context, List<WxChangeBean> beanList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.beanList = beanList;
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int position) {
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they follow the list order rather than the records
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        WxChangeBean bean = beanList.get(position);
        // A new row is inflated only when none is offered for reuse; the holder stored with setTag
        // lets later calls skip the view lookups.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_wxchangelist_preview_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        // 填充控件内容
        holder.tvItemWxmianText1.setText(bean.getTitle());
        // Every field is set on each call, so a reused row never shows data from its previous
        // record.
        holder.tvItemWxmainText2.setText(bean.getTime());
        // 根据收入还是支出设置金额和文字颜色
        if (bean.getIsget()){
            // Income and spending differ only in color and sign: a charge of "12.50" shows as "+
            // 12.50" when getIsget is true and "- 12.50" otherwise.
            holder.tvPaycharge.setTextColor(context.getResources().getColor(R.color.wx_changelist_addmonet));
            String text = "+ " + bean.getCharge();
            holder.tvPaycharge.setText(text);
        }else {
            holder.tvPaycharge.setTextColor(context.getResources().getColor(R.color.qq_black));
            String text = "- " + bean.getCharge();
            holder.tvPaycharge.setText(text);
        }
        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.tv_item_wxmian_text1)
        TextView tvItemWxmianText1;
        @BindView(R.id.tv_item_wxmain_text2)
        TextView tvItemWxmainText2;
        @BindView(R.id.tv_paycharge)
        TextView tvPaycharge;
        /**
         * Binds the annotated fields to views inside the given row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
