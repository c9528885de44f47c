/*
 * Lists group members with an avatar and a name. The row whose id equals the current user given at
 * construction gets a visible self tag, and every other row hides it. A numeric image string is
 * loaded as a drawable resource id; anything else goes to Glide unchanged.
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

import java.util.List;

public class GroupUserAdapter extends BaseAdapter {
	private Context context;
	private List<ShopUserBean> users;
	private LayoutInflater inflater;
	/**
	 * The member to mark as the viewer; when null, no row shows the self tag.
	 */
	private ShopUserBean currentUser;
	
	public GroupUserAdapter(Context context, List<ShopUserBean> users, ShopUserBean currentUser) {
		this.context = context;
		this.users = users;
		inflater = LayoutInflater.from(context);
		this.currentUser = currentUser;
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return users.get(position).get_id();
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		final ShopUserBean bean = users.get(pos);
		// always inflates a fresh row; the recycled view is never reused
		if(true){
			convertView = inflater.inflate(R.layout.item_group_user_layout, null);
			viewHolder=new ViewHolder();
			viewHolder.avatar=(ImageView) convertView.findViewById(R.id.iv_lv_item_head);
			viewHolder.nameText=(TextView) convertView.findViewById(R.id.tv_lv_item_name);
			viewHolder.selfTag	= convertView.findViewById(R.id.tv_myself_tip);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		// imgId stays null whenever parseInt fails, including on a null image, because parseInt
		// throws NumberFormatException in both cases. That null selects the string branch below.
		Integer imgId = null;
		try {
			imgId = Integer.parseInt(bean.getImage());
		} catch(Exception e) {
		}
		if(imgId != null) {
			Glide.with(context).load(imgId).into(viewHolder.avatar);
		} else {
			Glide.with(context).load(bean.getImage()).into(viewHolder.avatar);
		}
		viewHolder.nameText.setText(bean.getName());
		// equals is called on bean.get_id(), so every member's id must be non-null here, while
		// currentUser's id may be null and simply never matches.
		if(currentUser != null && bean.get_id().equals(currentUser.get_id())) {
			viewHolder.selfTag.setVisibility(View.VISIBLE);
			viewHolder.selfTag.setText("(我自己)");
		} else {
			// The self tag is hidden explicitly, so a row only shows it when this bind found a
			// match.
			viewHolder.selfTag.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	public static class ViewHolder {
		private ImageView avatar;
		private TextView nameText;
		private TextView selfTag;
	}
}
