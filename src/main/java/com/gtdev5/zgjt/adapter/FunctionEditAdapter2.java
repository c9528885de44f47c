/*
 * Adapter that lists FunctionBean entries as an icon, a title and an action icon. The action icon
 * shows the remove image when the entry's f_id appears in a separately supplied chosen list, and
 * the add image otherwise. The adapter starts with an empty list, so the owner must call setItems
 * to show anything. setChosenItems must be called before the first row is drawn, because getView
 * loops over chosenItems for every row.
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

public class FunctionEditAdapter2 extends BaseAdapter {
    private Context context;
    private List<FunctionBean> items;
    private List<FunctionBean> chosenItems;
    private LayoutInflater inflater;

    public FunctionEditAdapter2(Context context) {
        this.context = context;
        inflater=LayoutInflater.from(context);
        // items is always null at this point, so an empty list is installed and getCount returns 0
        // until setItems is called.
        if (items==null){
            items=new ArrayList<>();
        }
    }

    /**
     * The caller's list is stored as-is, without a copy or notifyDataSetChanged, so the caller
     * must refresh the view itself after swapping lists.
     */
    public void setItems(List<FunctionBean> items) {
        this.items = items;
    }

    public void setChosenItems(List<FunctionBean> chosenItems) {
        this.chosenItems = chosenItems;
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
        // Row ids are the bean's f_id, so an entry keeps its id wherever it sits in the list.
        return items.get(position).getF_id();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final FunctionBean item= items.get(position);
        if (convertView==null){
            holder=new ViewHolder();
          convertView= inflater.inflate(R.layout.item_fun_edit_layout, null);
            holder.icon= (ImageView) convertView.findViewById(R.id.iv_item_main_fun);
            holder.title= (TextView) convertView.findViewById(R.id.tv_item_main_fun);
            holder.actionIcon= (ImageView) convertView.findViewById(R.id.iv_add_rem_icon);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        // The add image is loaded first as the default, so a recycled row never keeps the remove
        // image of the entry it showed before.
        Glide.with(context).load(R.mipmap.tianjia).into(holder.actionIcon);
        // Matching is by f_id rather than object identity, so a chosen bean from another list
        // still matches. Duplicate matches only reload the same remove image.
        for (FunctionBean bean:chosenItems){
            if (bean.getF_id()==item.getF_id()){
                Glide.with(context).load(R.mipmap.yichu).into(holder.actionIcon);
            }
        }
        Glide.with(context).load(item.getF_im()).into(holder.icon);
        holder.title.setText(item.getF_ne());
        return convertView;
    }

    static class ViewHolder{
        ImageView icon;
        TextView title;
        ImageView actionIcon;
    }
}
