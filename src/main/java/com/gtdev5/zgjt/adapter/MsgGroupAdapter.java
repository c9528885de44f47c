/*
 * Adapter for group chat message entries (MsgGroupBean). Each row shows an avatar, a text built
 * from the message kind, and an optional delete button. The avatar comes from the ShopUserBean
 * that DbAccess finds for the entry's uid; when no user is found, a fixed icon is chosen by mold
 * instead. The delete button appears only after setDeleteListener is given a non-null listener. A
 * delete removes the entry from the held list, which is the caller's own list, reports the
 * position and _id to the listener, then redraws.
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
import com.gtdev5.zgjt.bean.MsgGroupBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.database.DbAccess;

import java.util.List;

public class MsgGroupAdapter extends BaseAdapter {
    private Context context;
    private List<MsgGroupBean> items;
    private LayoutInflater inflater;
    private ItemDeleteListener deleteListener;

    public MsgGroupAdapter(Context context,List<MsgGroupBean> items) {
        this.context = context;
        // The list is stored without a copy or null check, so getCount needs a non-null list from
        // the caller.
        this.items = items;
        inflater=LayoutInflater.from(context);
    }

    public void setDeleteListener(ItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setItems(List<MsgGroupBean> items) {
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
        // Ids are positions, so every row after a deleted one changes id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final MsgGroupBean item=items.get(position);
        if (convertView==null){
            holder=new ViewHolder();
          convertView= inflater.inflate(R.layout.item_msg_adapter_layout, null);
            holder.titleText= (TextView) convertView.findViewById(R.id.tv_item_text);
            holder.avatar= (ImageView) convertView.findViewById(R.id.iv_item_wxmin_icon);
            holder.deleteButton= (TextView) convertView.findViewById(R.id.iv_item_wxmain_delete);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
//头像
        ShopUserBean shopUserBean=DbAccess.findShopUser(item.getUid());
        if (shopUserBean!=null){
            try {
                // A numeric image string is treated as a resource id. A non-numeric string makes
                // parseInt throw, and it is loaded as a path or URI.
                int id=Integer.parseInt(shopUserBean.getImage());
                Glide.with(context).load(id).into(holder.avatar);
            }catch (Exception e){
                Glide.with(context).load(shopUserBean.getImage()).into(holder.avatar);
            }
        }else {
            // Without a stored user, mold picks the avatar: "[时间]" and "[系统提示]" each get their own
            // icon, and every other value gets the launcher icon. getMold must not return null
            // here.
            if (item.getMold().equals("[时间]")){
                Glide.with(context).load(R.mipmap.timex).into(holder.avatar);
            }else if (item.getMold().equals("[系统提示]")){
                Glide.with(context).load(R.mipmap.promptx).into(holder.avatar);
            }else {
                Glide.with(context).load(R.mipmap.ic_launcher_jtx).into(holder.avatar);
            }
        }
//消息类型
        String mold=item.getMold();
        // For these four kinds, the text is appended to the marker. For example, mold "[文本]" with
        // text "hi" shows "[文本]hi". Any other kind shows only the marker.
        if (mold.equals("[时间]") || mold.equals("[视频聊天]")|| mold.equals("[文本]") || mold.equals("[系统提示]")){
        holder.titleText.setText(item.getMold()+item.getText());
        }else {
            holder.titleText.setText(item.getMold());
        }
//删除键
        if (deleteListener!=null){
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(v -> {
                // The entry is removed before the listener runs, so the listener sees the
                // shortened list. position is the value captured when this row was bound.
                items.remove(position);
                deleteListener.onItemDelete(position, item.get_id());
                notifyDataSetChanged();
            });
        }else {
            holder.deleteButton.setVisibility(View.GONE);
        }
        return convertView;
    }

    class  ViewHolder{
        TextView titleText;
        ImageView avatar;
        TextView deleteButton;
    }

    /**
     * Callback fired after an entry leaves the list, receiving its former position and the bean's
     * _id.
     */
    public interface ItemDeleteListener{
        void onItemDelete(int position, Long key);
    }
}
