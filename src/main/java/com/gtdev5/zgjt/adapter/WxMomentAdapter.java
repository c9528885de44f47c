/*
 * Lists WxMomentBean posts as rows showing the author's avatar and name, a one-line summary of the
 * content and an optional delete icon. getView looks up the author in the ShopUserCache singleton
 * by the moment's uid. If none is found, it uses a bean built from the app name and the launcher
 * icon. The delete icon appears only while an OnMomentDeleteListener is set; clicking it removes
 * the moment, notifies the listener and redraws the list.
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
import com.gtdev5.zgjt.bean.WxMomentBean;
import com.gtdev5.zgjt.data.ShopUserCache;

import java.util.List;

public class WxMomentAdapter extends BaseAdapter {
    private Context context;
    private List<WxMomentBean> moments;
    private LayoutInflater inflater;
    private OnMomentDeleteListener listener;

    public interface OnMomentDeleteListener{
        void onDelete(int position,Long momentId);
    }

    public WxMomentAdapter(Context context, List<WxMomentBean> moments) {
        this.context = context;
        this.moments = moments;
        inflater = LayoutInflater.from(context);
    }


    public void setOnDeleteListener(OnMomentDeleteListener listener) {
        this.listener = listener;
    }

    public void setMoments(List<WxMomentBean> moments) {
        this.moments = moments;
    }

    @Override
    public int getCount() {
        return moments.size();
    }

    @Override
    public Object getItem(int position) {
        return moments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are each moment's _id rather than its position.
        return moments.get(position).get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WxMomentBean bean = moments.get(position);
        ShopUserBean shopUser = ShopUserCache.getInstance(context).getShopUserOrDefault(bean.getUid());
        MomentViewHolder holder;
        if (convertView == null) {
            holder = new MomentViewHolder();
            convertView = inflater.inflate(R.layout.item_wxmainset_adapter_layout, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_wxmian_text1);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_item_wxmain_text2);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_inc_qqredbag_usericon);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.iv_item_wxmain_delete);
            convertView.setTag(holder);
        } else {
            holder = (MomentViewHolder) convertView.getTag();
        }
        // The fallback stores the launcher icon's resource id as a decimal string, so the
        // Integer.valueOf branch below loads it as a resource.
        if (shopUser == null) {
            shopUser = new ShopUserBean(null, context.getResources().getString(R.string.app_name), String.valueOf(R.mipmap.ic_launcher_jtx));
        }
        // Numeric image strings are treated as drawable ids. Anything else, such as a path or URL,
        // makes valueOf throw and is passed to Glide unchanged.
        try {
            Glide.with(context).load(Integer.valueOf(shopUser.getImage())).into(holder.avatarView);
        }catch (Exception e){
            Glide.with(context).load(shopUser.getImage()).into(holder.avatarView);
        }
        holder.nameView.setText(shopUser.getName());
        // A moment with at least one image shows the image tag instead of its text, even when it
        // also has text; a null image list counts as no images.
        if (bean.getWm_images()!=null&&bean.getWm_images().size() > 0) {
            holder.contentView.setText("[图片]");
        } else {
            holder.contentView.setText(bean.getWm_text());
        }

        if(listener!=null){
            holder.deleteView.setVisibility(View.VISIBLE);
            // The moment is removed before the callback and notifyDataSetChanged runs last, so the
            // listener sees the shortened list and the rows then redraw.
            holder.deleteView.setOnClickListener(v -> {
                moments.remove(position);
                listener.onDelete(position,bean.get_id());
                notifyDataSetChanged();
            });
        }else {
            holder.deleteView.setVisibility(View.GONE);
        }
        return convertView;
    }

    class MomentViewHolder{
        TextView nameView;
        TextView contentView;
        ImageView avatarView;
        ImageView deleteView;
    }
}
