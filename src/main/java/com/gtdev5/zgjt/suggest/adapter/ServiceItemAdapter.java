/*
 * Binds each feedback entry into su_item_layout, showing its time, type, title, description and a
 * status label. Status 0 or 1 shows "待回复", 2 shows "已回复" and 99 shows "已解决".
 */
package com.gtdev5.zgjt.suggest.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.suggest.bean.ServiceItemBean;

import java.util.List;

public class ServiceItemAdapter extends BaseQuickAdapter<ServiceItemBean, BaseViewHolder> {
    public ServiceItemAdapter(List<ServiceItemBean> data) {
        super(R.layout.su_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemBean item) {
        helper.setText(R.id.tv_time, item.getAddtime());
        // This default stays in place for any status code the switch does not list.
        String state = "待回复";
        switch (item.getStatus()) {
            case 0:
            case 1:
                state = "待回复";
                break;
            case 2:
                state = "已回复";
                break;
            case 99:
                state = "已解决";
                break;
        }
        helper.setText(R.id.tv_state, state);
        helper.setText(R.id.tv_type, "类型：" + item.getType());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getDescribe());

    }


}
