/*
 * Adapter for FunctionBean entries in one of two row styles, fixed at construction. The normal
 * style inflates a layout with an icon image and a title. The compact style inflates a title-only
 * layout and uses the entry's f_im as the title's background resource. Because compact never
 * changes after construction, every recycled view already holds the fields its style needs.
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

public class FunctionMainAdapter extends BaseAdapter {
    private Context context;
    private List<FunctionBean> items;
    /**
     * This flag chooses both the layout to inflate and the binding branch in getView. In compact
     * mode holder.icon is never assigned.
     */
    private boolean compact=false;
    private LayoutInflater inflater;

    public FunctionMainAdapter(Context context, boolean compact) {
        this.context = context;
        this.compact=compact;
        inflater=LayoutInflater.from(context);
        // items is always null here, so the adapter is empty until setItems is called.
        if (items==null){
            items=new ArrayList<>();
        }
    }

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
        return items.get(position).getF_id();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final FunctionBean item=items.get(position);
        if (convertView==null){
            holder=new ViewHolder();
          if (!compact){//非紧凑模式
              convertView= inflater.inflate(R.layout.item_fun_main_base_layout, null);
              holder.icon= (ImageView) convertView.findViewById(R.id.iv_item_main_fun);
              holder.title= (TextView) convertView.findViewById(R.id.tv_item_main_fun);
          }else {
              convertView= inflater.inflate(R.layout.item_fun_main_base_layout_new, null);
              holder.title= (TextView) convertView.findViewById(R.id.tv_item_main_fun);
          }
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        // This branch must match the inflation branch above, because compact holders have no icon
        // view to load into.
        if (!compact){//非紧凑模式
            Glide.with(context).load(item.getF_im()).into(holder.icon);
            holder.title.setText(item.getF_ne());
        }else{
            holder.title.setText(item.getF_ne());
            // setBackgroundResource takes an int resource id, so in compact mode f_im is used as a
            // drawable id painted behind the title text.
            holder.title.setBackgroundResource(item.getF_im());
        }
        return convertView;
    }

    static class ViewHolder{
        ImageView icon;
        TextView title;
    }
}
