/*
 * Binds a list of MsgAloneBean messages to rows that each show a sender icon, a text line and a
 * delete control. getView picks the icon by the bean's num from two icon strings, then lets time
 * and system-tip messages replace it with fixed images, and builds the label from the mold tag.
 * The setters only replace fields and nothing in the class calls notifyDataSetChanged, so
 * refreshing is left to the caller. If a delete listener is set before rows are drawn, the bean is
 * removed from the list and the listener then gets its position and id.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.MsgAloneBean;

import java.util.List;

public class MsgAloneAdapter extends BaseAdapter {
    private Context context;
    private List<MsgAloneBean> messages;
    private LayoutInflater inflater;
    /**
     * Each icon string holds either a decimal drawable resource id or an image file path, and
     * getView handles both.
     */
    private String firstIcon;
    private String secondIcon;
    private String tipText;
    private OnMsgDeleteListener listener;

    public void setListener(OnMsgDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnMsgDeleteListener{
        void onDelete(int pos,Long id);
    }

    public MsgAloneAdapter(Context context, List<MsgAloneBean> messages, String firstIcon, String secondIcon, String tipText) {
        this.context = context;
        this.messages = messages;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.tipText = tipText;
        inflater = LayoutInflater.from(context);
    }

    public void setFirstIcon(String firstIcon) {
        this.firstIcon = firstIcon;
    }

    public void setMessages(List<MsgAloneBean> messages) {
        this.messages = messages;
    }

    public void setSecondIcon(String secondIcon) {
        this.secondIcon = secondIcon;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, not bean ids, so they shift when an item is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgAloneBean bean = messages.get(position);
        MsgViewHolder holder;
        if(convertView==null){
            holder = new MsgViewHolder();
            convertView = inflater.inflate(R.layout.item_msg_adapter_layout, null);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_item_text);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_item_wxmin_icon);
            holder.deleteView = (TextView) convertView.findViewById(R.id.iv_item_wxmain_delete);
            convertView.setTag(holder);
        }else {
            holder = (MsgViewHolder) convertView.getTag();
        }
        // 图标可以是资源id，也可以是文件路径
        if (bean.getNum() == 1) {
            // A num of 1 uses firstIcon and any other value uses secondIcon. parseInt throws for a
            // non-numeric string such as a path, and the catch then decodes that string as a file.
            try {
                holder.iconView.setImageResource(Integer.parseInt(firstIcon));
            }catch (Exception e){
                holder.iconView.setImageBitmap(BitmapFactory.decodeFile(firstIcon));
            }
            if (!tipText.equals("")) {
            }
        } else {
            try {
                holder.iconView.setImageResource(Integer.parseInt(secondIcon));
            }catch (Exception e){
                holder.iconView.setImageBitmap(BitmapFactory.decodeFile(secondIcon));
            }
        }
        //时间和系统提示使用固定图标
        if (bean.getMold().equals("[时间]")) {
            // These Glide loads run after the icon above has been set, so for the time and
            // system-tip tags they replace it.
            Glide.with(context).load(R.mipmap.timex).into(holder.iconView);
        } else if (bean.getMold().equals("[系统提示]")) {
            Glide.with(context).load(R.mipmap.promptx).into(holder.iconView);
        }

        String mold = bean.getMold();
        // Only these four tags add the bean's text after the tag; for any other mold the row shows
        // the tag alone.
        if (mold.equals("[时间]") || mold.equals("[视频聊天]") || mold.equals("[文本]")||mold.equals("[系统提示]")) {
            holder.textView.setText(bean.getMold() + bean.getText());
        } else {
            holder.textView.setText(bean.getMold());
        }
        // The click handler is attached only when a listener exists at bind time. It removes the
        // bean from the shared list first, then reports the captured position and the bean's id.
        if(listener!=null){
            holder.deleteView.setOnClickListener(v -> {
                messages.remove(position);
                listener.onDelete(position,bean.get_id());
            });
        }

        return convertView;
    }

    class MsgViewHolder{
        TextView textView;
        ImageView iconView;
        TextView deleteView;
    }
}
