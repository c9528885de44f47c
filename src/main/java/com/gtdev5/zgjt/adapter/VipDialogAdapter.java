/*
 * Shows plans as a single-choice list in a RecyclerView: the selected row gets the red background
 * and red text, and the others get the alternate background and the text_set color. The selection
 * lives only in this adapter. A tap changes selectedPosition and redraws all rows, and the owner
 * reads the choice through getSelectedPosition, since no listener is involved.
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

/**
 * VIP弹窗的adapter
 */
public class VipDialogAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Gds> gdsList;
    /**
     * Index of the chosen row, or -1 when the list is empty.
     */
    private int selectedPosition;
    private LayoutInflater inflater;

    public VipDialogAdapter(Context context, List<Gds> gdsList) {
        this.context = context;
        this.gdsList = gdsList;
        inflater = LayoutInflater.from(context);
        if (this.gdsList == null){
            this.gdsList = new ArrayList<>();
        }
        // The last plan starts out selected; with three plans, index 2 is highlighted until
        // another row is tapped.
        selectedPosition = this.gdsList.size() - 1;
    }

    @Override
    public int getItemCount() {
        return gdsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_vip_dialog_gds_layout, null);
        return new ViewHolder(view);
    }

    public void bindHolder(ViewHolder holder, final int position){
        // 设置颜色
        if (position == selectedPosition){
            // Both branches set the background and both text colors, so a recycled row never keeps
            // the look of its previous position.
            holder.clAllview.setBackgroundResource(R.drawable.shape_vipdialog_gds_bg_red);
            holder.tvGdName.setTextColor(context.getResources().getColor(R.color.vip_dialog_text_red));
            holder.tvPricess.setTextColor(context.getResources().getColor(R.color.vip_dialog_text_red));
        }else {
            holder.clAllview.setBackgroundResource(R.drawable.shape_vipdialog_gds_bg_gre);
            holder.tvGdName.setTextColor(context.getResources().getColor(R.color.text_set));
            holder.tvPricess.setTextColor(context.getResources().getColor(R.color.text_set));
        }
        // 设置Item内容
        if (gdsList.get(position).getName().equals("终身")){
            holder.tvGdName.setText("终身");
        }else {
            // Any name other than 终身 is parsed as a number and divided by 30 with integer
            // division, so "365" gives 12个月.
            int month = Integer.parseInt(gdsList.get(position).getName())/30;
            holder.tvGdName.setText(month + "个月");
        }
        String price = gdsList.get(position).getPrice();
        holder.tvPricess.setText("¥" + price);
        holder.clAllview.setOnClickListener(view -> {
            // Only the selection changes here; notifyDataSetChanged rebinds every row so the old
            // highlight is cleared and the new one drawn.
            selectedPosition = position;
            notifyDataSetChanged();
        });
    }

    /**
     * Returns an index into the list given to the constructor, or -1 when that list was null or
     * empty.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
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
