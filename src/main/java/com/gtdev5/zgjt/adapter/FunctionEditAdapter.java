/*
 * Backs an editable grid or list of function entries, each shown as an icon and a label.
 * addFunction skips any entry whose F_id is already present, and removeAt and removeFunctionById
 * delete entries; each of these three methods calls notifyDataSetChanged. setFunctions swaps in a
 * caller-supplied list without notifying.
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

/**
 * 功能编辑
 */
public class FunctionEditAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<FunctionBean> functions;

    /**
     * The list is still null at this point, so an empty ArrayList is always created; the adapter
     * shows nothing until entries are added or set.
     */
    public FunctionEditAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (functions == null) {
            functions = new ArrayList<>();
        }
    }

    static class FunctionViewHolder {
        ImageView icon;
        TextView label;
    }

    /**
     * Throws IndexOutOfBoundsException when the position is outside the current list.
     */
    public void removeAt(int position){
        functions.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Deduplicates by F_id using ==, so adding an entry that is already present neither changes
     * the list nor triggers a refresh.
     */
    public void addFunction(FunctionBean f){
        for (FunctionBean func : functions) {
            if(func.getF_id()==f.getF_id()){
                return;
            }
        }
        functions.add(f);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first match and stops at once, so the list is not changed during further
     * iteration; notifyDataSetChanged runs even when nothing matched.
     */
    public void removeFunctionById(Long id){
        for (FunctionBean func : functions) {
            if(func.getF_id()==id){
                functions.remove(func);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The adapter keeps the given list itself, so later add and remove calls change the caller's
     * list as well.
     */
    public void setFunctions(List<FunctionBean> functions) {
        this.functions = functions;
    }

    @Override
    public int getCount() {
        return functions.size();
    }

    @Override
    public Object getItem(int position) {
        return functions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the function's F_id as the item id rather than its position, so the id stays stable
        // when entries move.
        return functions.get(position).getF_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FunctionViewHolder holder = null;
        FunctionBean fun = functions.get(position);

        if (convertView == null) {
            holder = new FunctionViewHolder();
            convertView = inflater.inflate(R.layout.item_fun_edit_layout, null);
            holder.icon = convertView.findViewById(R.id.iv_item_main_fun);
            holder.label = convertView.findViewById(R.id.tv_item_main_fun);
            convertView.setTag(holder);
        } else {
            holder = (FunctionViewHolder) convertView.getTag();
        }

        // f_im is parsed as a drawable resource id; a value that is not all digits throws
        // NumberFormatException here.
        Glide.with(context).load(Integer.valueOf(fun.getF_im())).into(holder.icon);
        holder.label.setText(fun.getF_ne());
        return convertView;
    }
}
