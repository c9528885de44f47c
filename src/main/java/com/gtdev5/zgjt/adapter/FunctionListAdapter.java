/*
 * Adapter that lists FunctionBean entries as an icon, a title and a VIP badge. The badge is
 * visible only for entries whose need_vip flag is set. The adapter starts empty and shows data
 * only after setItems supplies a list.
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
import com.gtdev5.zgjt.bean.FunctionBean;

import java.util.ArrayList;
import java.util.List;

public class FunctionListAdapter extends BaseAdapter {
    private Context context;
    private List<FunctionBean> items;
    private LayoutInflater inflater;

    public FunctionListAdapter(Context context) {
        this.context = context;
        inflater=LayoutInflater.from(context);
        // items is always null here, so getCount returns 0 until setItems is called.
        if (items==null){
            items=new ArrayList<>();
        }
    }

    /**
     * The list is stored by reference and the view is not notified; the caller must call
     * notifyDataSetChanged after replacing it.
     */
    public void setItems(List<FunctionBean> items) {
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
        // Ids come from f_id instead of the position, so they stay stable if the list order
        // changes.
        return items.get(position).getF_id();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final FunctionBean item=items.get(position);
        if (convertView==null){
            holder=new ViewHolder();
          convertView= inflater.inflate(R.layout.item_fun_list_layout, null);
            holder.icon= (ImageView) convertView.findViewById(R.id.iv_item_main_fun);
            holder.title= (TextView) convertView.findViewById(R.id.tv_item_main_fun);
            holder.vipIcon= (ImageView) convertView.findViewById(R.id.iv_vip_icon);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        // Both branches set the visibility explicitly, because a recycled row may still carry the
        // badge state of the entry it showed before.
        if (item.isNeed_vip()){
            holder.vipIcon.setVisibility(View.VISIBLE);
        }else {
            holder.vipIcon.setVisibility(View.GONE);
        }
        // Glide loads f_im into the icon view on each bind, replacing whatever image the recycled
        // view held.
        Glide.with(context).load(item.getF_im()).into(holder.icon);
        holder.title.setText(item.getF_ne());
        return convertView;
    }

    static class ViewHolder{
        ImageView icon;
        TextView title;
        ImageView vipIcon;
    }
}
