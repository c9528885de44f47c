/*
 * Adapter for MsgWxMainBean entries, each shown as an icon, a name, a message text and a delete
 * icon. The delete icon is shown only when a listener has been set. The list is held by reference.
 * A delete removes the entry from that shared list, then passes its position and _id to the
 * listener, then redraws.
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
import com.gtdev5.zgjt.bean.MsgWxMainBean;

import java.util.List;

public class MsgWxAdapter extends BaseAdapter {

    private Context context;
    private List<MsgWxMainBean> items;
    private LayoutInflater inflater;
    private ItemDeleteListener deleteListener;

    public MsgWxAdapter(Context context, List<MsgWxMainBean> items) {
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
    public void setItems(List<MsgWxMainBean> items) {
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
        // Ids come from the bean's _id, so a row keeps its id when entries before it are deleted.
        return items.get(position).get_id();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final MsgWxMainBean item=items.get(position);
        if (convertView==null){
            holder=new ViewHolder();
            convertView= inflater.inflate(R.layout.item_wxmainset_adapter_layout, null);
            holder.nameText= (TextView) convertView.findViewById(R.id.tv_item_wxmian_text1);
            holder.textText= (TextView) convertView.findViewById(R.id.tv_item_wxmain_text2);
            holder.iconImage= (ImageView) convertView.findViewById(R.id.iv_inc_qqredbag_usericon);
            holder.deleteIcon= (ImageView) convertView.findViewById(R.id.iv_item_wxmain_delete);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        // A numeric msg_icon is loaded as a resource id. Otherwise parseInt throws, and the string
        // is loaded as a path or URI.
        try {
            int id=Integer.parseInt(item.getMsg_icon());
            Glide.with(context).load(id).into(holder.iconImage);
        }catch (Exception e){
            Glide.with(context).load(item.getMsg_icon()).into(holder.iconImage);
        }
        holder.nameText.setText(item.getMsg_name());
        holder.textText.setText(item.getMsg_text());
//删除键
        if (deleteListener!=null){
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.deleteIcon.setOnClickListener(v -> {
                // The removal happens before the listener call, so the listener gets the old
                // position of an entry that is already gone. position is fixed when the row is
                // bound.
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
        TextView nameText;
        TextView textText;
        ImageView iconImage;
        ImageView deleteIcon;
    }

    /**
     * Callback carrying the removed row's former position and the bean's _id, for removing the
     * stored record.
     */
    public interface ItemDeleteListener{
        void onItemDelete(int position, Long key);
    }
}
