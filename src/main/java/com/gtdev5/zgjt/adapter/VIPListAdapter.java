/*
 * Lists purchasable plans in a RecyclerView, one row per Gds with a duration label and a price,
 * and passes the tapped row's position to a listener. It keeps no selection of its own; the
 * listener decides what a tap means.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.netbean.Gds;

import java.util.ArrayList;
import java.util.List;

public class VIPListAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Gds> gdsList;
    private OnVipItemClickListener listener;

    public VIPListAdapter(Context context, List<Gds> gdsList, OnVipItemClickListener listener) {
        this.context = context;
        this.gdsList = gdsList;
        // A null list is replaced by an empty one, so the adapter shows no rows rather than
        // failing on size.
        if (gdsList == null){
            this.gdsList = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return gdsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_vip_list_layout, null);
        return new ViewHolder(view);
    }

    public void bindHolder(ViewHolder holder, final int position){
        Gds gds = gdsList.get(position);
        // The name is either the literal 终身, shown unchanged, or a number turned into whole months
        // by integer division by 30: "90" gives 3个月 and "45" gives 1个月.
        if (gds.getName().equals("终身")){
            holder.tvGdName.setText("终身");
        }else {
            int month = Integer.parseInt(gds.getName())/30;
            holder.tvGdName.setText(month + "个月");
        }
        // The price string is shown after a ¥ sign, so "18" becomes ¥18.
        String price = "¥" + gds.getPrice();
        holder.tvPricess.setText(price);
        // The listener receives the position captured when this row was last bound.
        holder.clAllview.setOnClickListener(view -> {
            listener.onItemClick(position);
        });
    }

    public interface OnVipItemClickListener{
        void onItemClick(int position);
    }


    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.view_topline)
        View viewTopline;
        @BindView(R.id.tv_gd_name)
        TextView tvGdName;
        @BindView(R.id.tv_pricess)
        TextView tvPricess;
        @BindView(R.id.cl_allview)
        ConstraintLayout clAllview;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
