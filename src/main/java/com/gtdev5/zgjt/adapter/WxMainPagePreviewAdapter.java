/*
 * Renders a preview list of chat conversations in the reverse of the order given, each row showing
 * an avatar, name, time, last message and unread badge. The constructor copies and reverses the
 * messages once. getView reuses rows through the holder kept in the view's tag and fills them from
 * each MsgWxMainBean. Messages of type 1 are prefixed with the sender's name, looked up in
 * ShopUserCache.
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

import com.bumptech.glide.Glide;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.MsgWxMainBean;
import com.gtdev5.zgjt.data.ShopUserCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WxMainPagePreviewAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater; // 渲染器
    private List<MsgWxMainBean> msgList;

    public WxMainPagePreviewAdapter(Context context, List<MsgWxMainBean> msgList) {
        this.context = context;
        // The caller's list is copied before reversing, so its own order stays as it was; given
        // [a, b, c], the rows show c, b, a.
        this.msgList = new ArrayList<>();
        this.msgList.addAll(msgList);
        Collections.reverse(this.msgList);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return msgList.size();
    }

    @Override
    public Object getItem(int position) {
        return msgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from each message's own id, not its position.
        return msgList.get(position).get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_weimainpreview_list_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        // 加载消息的内容，为Item控件填充值
        MsgWxMainBean bean = msgList.get(position);
        // 头像 - 先按资源ID加载，失败则按路径加载
        try {
            // Integer.valueOf throws for a non-numeric msg_icon, which sends control to the catch;
            // for example, "12ab" fails to parse and is loaded as a string instead.
            Glide.with(context).load(Integer.valueOf(bean.getMsg_icon())).into(holder.ivHeadimage);
        } catch (Exception e) {
            Glide.with(context).load(bean.getMsg_icon()).into(holder.ivHeadimage);
        }
        // 消息未读的数量
        int msgNum = bean.getMsg_num();
        // The three checks split the count into three cases: 0 hides both badge views, 1 to 99
        // shows the number itself, and above 99 shows only vMsg99. So 5 shows "5", and 120 shows
        // the 99+ view.
        if (msgNum == 0) {
            holder.vMsg99.setVisibility(View.GONE);
            holder.tvMsgnum.setVisibility(View.GONE);
        }
        if (msgNum > 0 && msgNum < 100){
            holder.vMsg99.setVisibility(View.GONE);
            holder.tvMsgnum.setVisibility(View.VISIBLE);
            holder.tvMsgnum.setText(String.valueOf(msgNum));
        }
        if (msgNum > 99){
            holder.vMsg99.setVisibility(View.VISIBLE);
            holder.tvMsgnum.setVisibility(View.GONE);
        }
        // 昵称
        holder.tvName.setText(bean.getMsg_name());
        // 消息内容 - 根据消息类型显示
        switch (bean.getMsg_type()){
            // Type 0 shows the message text alone.
            case 0:
                holder.tvMsgcontext.setText(bean.getMsg_text());
                break;
            case 1:
                // "消息发送人名字 + : + 消息"
                String msgText = ShopUserCache.getInstance(context)
                        .getShopUserOrDefault(bean.getUid()).getName() + ":" + bean.getMsg_text();
                // The sender's name comes from the shared ShopUserCache instance by the message's
                // uid, so a user named abc with text hi shows "abc:hi".
                holder.tvMsgcontext.setText(msgText);
                break;
            // Types other than 0 and 1 set no message text.
            default:
                break;
        }
        // 最后时间
        holder.tvTime.setText(bean.getMsg_sendtime());
        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.iv_headimage)
        ImageView ivHeadimage;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.v_msg99)
        View vMsg99;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_msgcontext)
        TextView tvMsgcontext;
        @BindView(R.id.tv_msgnum)
        TextView tvMsgnum;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
