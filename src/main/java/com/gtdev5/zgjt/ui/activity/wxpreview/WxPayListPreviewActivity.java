/*
 * Shows the transaction-record preview. initView binds the views and sets the title bar icon and
 * texts; initData then reads the grouped records from TransactionRecordCache and gives them to the
 * list adapter. Nothing reloads the list afterwards, so it reflects the cache as it was when the
 * screen was created.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.WxPayListPreviewAdapter;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.WxPaylistAdapterBean;
import com.gtdev5.zgjt.data.TransactionRecordCache;

import java.util.List;

public class WxPayListPreviewActivity extends BaseActivity {

    @BindView(R.id.iv_wx_titile_left)
    ImageView ivWxTitileLeft;
    @BindView(R.id.tv_wx_titile_titletext)
    TextView tvWxTitileTitletext;
    @BindView(R.id.tv_wx_title_righttext)
    TextView tvWxTitleRighttext;
    @BindView(R.id.list)
    ListView list;

    private WxPayListPreviewAdapter adapter;
    private TransactionRecordCache payManager;
    private List<WxPaylistAdapterBean> payList;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_pay_list_preview;
    }

    @Override
    protected void initView() {
        // Binds the annotated fields before the title views below are written; they stay null
        // until this call.
        ButterKnife.bind(this);

        setStatusBarColorRes(R.color.home_back_grey);
        ivWxTitileLeft.setImageResource(R.mipmap.tucengx);
        tvWxTitileTitletext.setText("交易记录");
        tvWxTitleRighttext.setText("筛选");
    }

    @Override
    protected void initData() {
        checkVipDialog();
        payManager=TransactionRecordCache.getInstance(context);
        payList=payManager.getGroupedPaylist();
        adapter=new WxPayListPreviewAdapter(payList,context);
        list.setAdapter(adapter);

    }
}
