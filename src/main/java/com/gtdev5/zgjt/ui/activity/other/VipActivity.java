/*
 * Shows the VIP state and the goods from DataManager's update data, and remembers the last goods
 * tapped. The pay button passes that position to DataManager.pay and shows the new state when the
 * payment succeeds.
 */
package com.gtdev5.zgjt.ui.activity.other;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.VIPListAdapter;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.netbean.Gds;
import com.gtdev5.zgjt.bean.netbean.UpdateBean;
import com.gtdev5.zgjt.data.DataManager;

import java.util.List;

/**
 * Membership: the VIP state, the goods, and paying for the tapped goods through DataManager.
 */
public class VipActivity extends BaseActivity {

    private TextView vipStateText;
    /**
     * The goods tapped last; the first one until a tap.
     */
    private int selectedPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        setTitleWithBack(getString(R.string.vip_use));
        vipStateText = (TextView) findViewById(R.id.tv_vip_state);
        findViewById(R.id.bt_vip_pay).setOnClickListener(v -> pay());
    }

    @Override
    protected void initData() {
        // showVipState writes to vipStateText, which initView sets, so initView must run first.
        showVipState();
        UpdateBean updateBean = DataManager.getInstance().getUpdateBean();
        // No update data means no goods; the adapter shows an empty list for null.
        List<Gds> goods = updateBean == null ? null : updateBean.getGds();
        RecyclerView goodsList = (RecyclerView) findViewById(R.id.rv_vip_gds);
        goodsList.setLayoutManager(new LinearLayoutManager(context));
        // A tap in the list only stores the position; nothing is paid until the pay button is
        // pressed.
        goodsList.setAdapter(new VIPListAdapter(context, goods, position -> selectedPosition = position));
    }

    private void showVipState() {
        DataManager dataManager = DataManager.getInstance();
        if (dataManager.isNotVip()) {
            vipStateText.setText("会员状态：未开通");
        } else {
            // getVipInfo is read only when the user is a member, to show the expiry time.
            vipStateText.setText("会员到期：" + dataManager.getVipInfo().getTime());
        }
    }

    private void pay() {
        if (DataManager.getInstance().pay(selectedPosition)) {
            showToast("支付成功");
            // The state is refreshed only on success, so the new expiry time shows without
            // reopening the screen.
            showVipState();
        } else {
            showToast(getString(R.string.pay_failed));
        }
    }
}
