/*
 * Grid adapter for local videos. Each video is a map keyed by MediaStore column names. Each cell
 * shows a preview that Glide loads from the file path under DATA, plus a mm:ss label built from
 * the DURATION value by formatDuration. The list is held by reference, not copied.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gtdev5.zgjt.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class VideoPreviewAdapter extends BaseAdapter {

    private Context context;

    private List<HashMap<String,String>> videos;

    private LayoutInflater inflater;

    public VideoPreviewAdapter(Context context,List<HashMap<String,String>> videos) {
        this.context = context;
        inflater=LayoutInflater.from(context);
        // No null check is made, so getCount needs a non-null list from the caller.
        this.videos=videos;
    }

    private String formatDuration(String durStr){
        // DURATION is read as milliseconds. A null or non-numeric string throws and aborts the
        // bind.
        int duration=Integer.valueOf(durStr);
        StringBuilder builder=new StringBuilder();
        // Only whole seconds count, and each part is zero-padded to two digits. For example,
        // "125400" gives 125 s, which is min 2 and sec 5, shown as "02:05". From 100 minutes up,
        // the minutes part simply grows to three digits.
        int min=(duration/1000)/60;
        if (min<10){
            builder.append("0");
        }
        builder.append(String.valueOf(min));
        builder.append(":");
        int sec=(duration/1000)%60;
        if (sec<10){
            builder.append("0");
        }
        builder.append(String.valueOf(sec));
        return builder.toString();
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, because a map entry carries no id of its own.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            convertView= inflater.inflate(R.layout.item_vediopreview_layout, null);
            holder=new ViewHolder();
            holder.thumbnail= (ImageView) convertView.findViewById(R.id.iv_vedio_priview_image);
            holder.durationText= (TextView) convertView.findViewById(R.id.tv_vedio_priview_time);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }

        // The DATA value is a file path turned into a file URI for Glide. Each map must contain
        // that key, or new File fails on null.
        Glide.with(context).load(Uri.fromFile(new File(videos.get(position).get(MediaStore.Video.Media.DATA)))).into(holder.thumbnail);
        holder.durationText.setText(formatDuration(videos.get(position).get(MediaStore.Video.Media.DURATION)));
        return convertView;
    }

    static class ViewHolder{
        ImageView thumbnail;
        TextView durationText;
    }
}
