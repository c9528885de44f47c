/*
 * Shows a single-choice list of type names, marking the row at selectedPosition with the selected
 * icon and every other row with the unselected one. The selection starts at the first row.
 */
package com.gtdev5.zgjt.suggest.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.zgjt.R;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition = 0; // 初始选中项

    public TypeAdapter(List<String> data) {
        super(R.layout.su_item_typelayout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_type, item);
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.su_xuanzhong);
        } else {
            helper.setImageResource(R.id.iv_icon, R.mipmap.su_weixuanzhong);
        }
    }

    public void setSelectedPosition(int position) {
        int lastSelected = selectedPosition;
        selectedPosition = position;
        // Refreshing both rows redraws the old one as unselected and the new one as selected; if
        // they are the same row, it is refreshed twice.
        notifyItemChanged(lastSelected);
        notifyItemChanged(selectedPosition);
    }

    public String getSelectedText() {
        // Returns "其他" when the data is null or the selection lies past its end, e.g. position 0
        // on an empty list.
        if (mData != null && mData.size() > selectedPosition) {
            return mData.get(selectedPosition);
        }
        return "其他";
    }
}
