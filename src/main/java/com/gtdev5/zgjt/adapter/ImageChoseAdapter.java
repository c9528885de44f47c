/*
 * Grid adapter for a user-built list of picture paths, shown as thumbnails followed by one
 * trailing add cell. The constructor copies the given list. removeAt, setAt and add therefore
 * change only the adapter's own copy, and each one refreshes the grid immediately.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gtdev5.zgjt.R;

import java.util.ArrayList;
import java.util.List;

public class ImageChoseAdapter extends BaseAdapter {
    private Context context;
    private List<String> paths;
    private LayoutInflater inflater;

    public ImageChoseAdapter(Context context, List<String> paths) {
        this.context = context;
        if (paths!=null){
            // The copy keeps later changes on either side from affecting the other list.
            this.paths = new ArrayList<>();
            this.paths.addAll(paths);
        }else {
            this.paths=new ArrayList<>();
        }
        inflater=LayoutInflater.from(context);
    }

    /**
     * position must be in 0..size-1. The int argument selects List.remove by index, not by value.
     */
    public void removeAt(int position){
        paths.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces the path at an existing index; it cannot append, because set needs an index below
     * size.
     */
    public void setAt(int position,String path){
        paths.set(position,path);
        notifyDataSetChanged();
    }

    public void add(String path){
        paths.add(path);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The extra cell is the add button. Three paths give four cells, and position 3 is the add
        // cell.
        return paths.size()+1;
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Real cells use their position as the id, and the add cell gets -1.
        return position<paths.size()?position:-1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView==null){
            convertView= inflater.inflate(R.layout.item_grid_imagechose_layout, null);
            holder=new ViewHolder();
            holder.picture= (ImageView) convertView.findViewById(R.id.iv_pic_chose);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }

        if (position<paths.size()){
            try {
                // A numeric string is loaded as a resource id. Anything else makes Integer.valueOf
                // throw, and the string is loaded as a path instead.
                Glide.with(context).load(Integer.valueOf(paths.get(position))).into(holder.picture);
            }catch (Exception e){
                Glide.with(context).load(paths.get(position)).into(holder.picture);
            }
        }else {
            // The add cell is drawn with centerCrop so its icon fills the cell like the
            // thumbnails.
            Glide.with(context).load(R.mipmap.add).centerCrop().into(holder.picture);
        }
        return convertView;
    }

    static class ViewHolder{
        private ImageView picture;
    }
}
