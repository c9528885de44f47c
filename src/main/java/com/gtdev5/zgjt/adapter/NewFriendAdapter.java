/*
 * Shows NewFriendBean entries as friend-request rows, each with an avatar, a name, a request tip
 * and either an action button or a status label. getView reuses a view holder kept in the row's
 * tag, fills the avatar and name from the bean's user when there is one, and switches between the
 * two controls on the wait flag. Avatar strings go through loadAvatar, which accepts a resource id
 * or any other source Glide can load.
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
import com.gtdev5.zgjt.bean.NewFriendBean;

import java.util.ArrayList;
import java.util.List;

public class NewFriendAdapter extends BaseAdapter {
    /**
     * Only the constructor swaps a null list for an empty one; setFriends stores whatever it is
     * given.
     */
    private List<NewFriendBean> friends;
    private Context context;
    private LayoutInflater inflater;

    public NewFriendAdapter(Context context, List<NewFriendBean> friends) {
        this.context = context;
        this.friends = friends;
        inflater = LayoutInflater.from(context);
        if (this.friends == null) {
            this.friends = new ArrayList<>();
        }
    }

    /**
     * Integer.valueOf succeeds for a numeric string, which Glide then loads as a drawable resource
     * id. A non-numeric or null string throws NumberFormatException, and the catch loads the raw
     * string instead.
     */
    private void loadAvatar(ImageView view,String image){
        try {
            Glide.with(context).load(Integer.valueOf(image)).into(view);
        }catch (Exception e){
            Glide.with(context).load(image).into(view);
        }
    }

    public void setFriends(List<NewFriendBean> friends) {
        this.friends = friends;
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the bean's _id rather than its position, so an id follows its bean
        // when the order changes.
        return friends.get(position).get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewFriendBean bean = friends.get(position);
        NewFriendViewHolder holder;
        if (convertView == null) {
            holder = new NewFriendViewHolder();
            convertView = inflater.inflate(R.layout.item_wx_add_friend_layout, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.textView23);
            holder.tipView = (TextView) convertView.findViewById(R.id.textView29);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.imageView13);
            holder.actionButton = (TextView) convertView.findViewById(R.id.button4);
            holder.statusView = (TextView) convertView.findViewById(R.id.textView30);
            convertView.setTag(holder);
        } else {
            holder = (NewFriendViewHolder) convertView.getTag();
        }
        // Avatar and name show the bean's user, and are cleared when it has none.
        if(bean.getUser()!=null){
            loadAvatar(holder.avatarView,bean.getUser().getImage());
            holder.nameView.setText(bean.getUser().getName());
        }else {
            Glide.clear(holder.avatarView);
            holder.nameView.setText("");
        }
        holder.tipView.setText(bean.getAdd_tip());
        // A waiting request shows the action button and hides the status label, and any other
        // request does the reverse. Both are set on every bind because the row may be recycled.
        if (bean.getIs_wait()) {
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.GONE);
        }else {
            holder.actionButton.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class NewFriendViewHolder {
        TextView nameView;
        TextView tipView;
        TextView statusView;
        TextView actionButton;
        ImageView avatarView;
    }
}
