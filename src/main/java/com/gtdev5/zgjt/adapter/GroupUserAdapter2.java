/*
 * Grid adapter for group members that shows each ShopUserBean's avatar and name, followed by one
 * extra trailing add cell. getCount reports one more than the member count. Positions below
 * items.size() are members, and the position equal to items.size() is the add cell, which shows an
 * add icon with the name hidden.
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
import com.gtdev5.zgjt.bean.ShopUserBean;

import java.util.ArrayList;
import java.util.List;

public class GroupUserAdapter2 extends BaseAdapter {
    private Context context;
    private List<ShopUserBean> items;
    private LayoutInflater inflater;

    public GroupUserAdapter2(Context context, List<ShopUserBean> items) {
        this.context = context;
        // A null list becomes an empty one, so the grid still shows the single add cell (count 1).
        if (items!=null) {
            this.items = items;
        }else {
            this.items=new ArrayList<>();
        }
        inflater=LayoutInflater.from(context);
    }

    /**
     * Unlike the constructor, this does not replace null and does not notify the view.
     */
    public void setItems(List<ShopUserBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // The extra 1 is the trailing add cell. With 3 members the count is 4 and position 3 is
        // the add cell.
        return items.size() +1;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The add cell has no bean behind it, so it gets id -1. For example, with 3 members,
        // position 3 returns -1.
        return position<items.size()?items.get(position).get_id():-1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView==null){
            convertView= inflater.inflate(R.layout.item_grid_groupuser_layout, null);
            holder=new ViewHolder();
            holder.avatar= (ImageView) convertView.findViewById(R.id.group_g_image);
            holder.nameText= (TextView) convertView.findViewById(R.id.group_g_tv);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }

        if (position<items.size()){
            // The name is made visible again because a recycled view may come from the add cell,
            // where it was hidden.
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(items.get(position).getName());
            // The image string is tried first as an integer resource id. If it does not parse, the
            // catch hands the same string to Glide as a path or URI.
            try {
                Glide.with(context).load(Integer.valueOf(items.get(position).getImage())).into(holder.avatar);
            }catch (Exception e){
                Glide.with(context).load(items.get(position).getImage()).into(holder.avatar);
            }
        }else {
            // INVISIBLE rather than GONE keeps the name's space, so the add cell stays the same
            // height as member cells.
            holder.nameText.setVisibility(View.INVISIBLE);
            Glide.with(context).load(R.mipmap.add).centerCrop().into(holder.avatar);
        }
        return convertView;
    }

    static class ViewHolder{
        private ImageView avatar;
        private TextView nameText;
    }
}
