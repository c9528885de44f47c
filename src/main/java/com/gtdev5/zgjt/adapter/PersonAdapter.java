/*
 * Contact-list adapter that shows each PersonBean's name and avatar. The first row of each
 * initial-letter group also shows a section tag. positionForLetter finds the first index whose
 * first pinyin starts with a given character code. getView calls it to decide whether a row opens
 * its group, and outside callers can use it to jump to a letter. Headers appear correctly only
 * when the list is sorted so each letter group is contiguous.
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
import com.gtdev5.zgjt.bean.PersonBean;

import java.util.ArrayList;
import java.util.List;

public class PersonAdapter extends BaseAdapter {
    private Context context;
    private List<PersonBean> persons;
    private LayoutInflater inflater;

  //根据拼音首字母的首字母确定状态为选中的位置
public int positionForLetter(int letterNum){
    // Linear scan that returns the first index whose upper-cased first pinyin character equals
    // letterNum, or -1 when none matches. For example, pinyin "A", "Z", "Z" with letterNum 'Z'
    // (90) returns 1.
    for (int i=0;i<persons.size();i++){
        String pinyin=persons.get(i).getFirstPinYin();
        int ch= pinyin.toUpperCase().charAt(0);
        if ( ch==letterNum) return i;
    }
    return  -1;
}

    public PersonAdapter(Context context,List<PersonBean> persons) {
        this.context = context;
        // The list is kept by reference, and a null list becomes an empty one.
        this.persons = persons;
        inflater=LayoutInflater.from(context);
        if (this.persons==null){
            this.persons=new ArrayList<>();
        }
    }

    public void setPersons(List<PersonBean> persons) {
        // The contents are copied into the held list instead of replacing the reference, so a list
        // passed to the constructor is cleared and refilled too.
        this.persons.clear();
        this.persons.addAll(persons);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return persons.size();
    }

    @Override
    public Object getItem(int position) {
        return persons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final PersonBean item=persons.get(position);
        if (convertView==null){
            holder=new ViewHolder();
          convertView= inflater.inflate(R.layout.list_item, null);
            holder.tagText= (TextView) convertView.findViewById(R.id.tv_lv_item_tag);
            holder.nameText= (TextView) convertView.findViewById(R.id.tv_lv_item_name);
            holder.headImage= (ImageView) convertView.findViewById(R.id.iv_lv_item_head);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
//设置同姓的tag
        int section=positionForLetter(item.getFirstPinYin().charAt(0));
        if (position==section){
            holder.tagText.setVisibility(View.VISIBLE);
            holder.tagText.setText(item.getFirstPinYin());
        }else {
            // GONE hides the tag on a recycled view that showed it for an earlier row.
            holder.tagText.setVisibility(View.GONE);
        }
        holder.nameText.setText(item.getName());
//设置头像
        try {
            // A numeric image string is a resource id. Otherwise parseInt throws, and the string
            // is loaded as a path or URI.
            int id=Integer.parseInt(item.getImage());
            Glide.with(context).load(id).into(holder.headImage);
        }catch (Exception e){
            Glide.with(context).load(item.getImage()).into(holder.headImage);
        }
        return convertView;
    }

    class ViewHolder{
        TextView tagText;
        TextView nameText;
        ImageView headImage;
    }
}
