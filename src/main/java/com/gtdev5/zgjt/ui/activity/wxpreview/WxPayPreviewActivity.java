/*
 * Shows the bill preview. initView binds the views and sets the title texts; initData fetches the
 * pay entries from WxPayCache and hands that list to WxPayPreviewAdapter. Nothing reloads the list
 * after initData, unlike the new-friend preview, which refreshes in onResume.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.WxPayPreviewAdapter;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.WxPayBean;
import com.gtdev5.zgjt.data.WxPayCache;

import java.util.List;

//微信支付通知
public class WxPayPreviewActivity extends BaseActivity {

    @BindView(R.id.iv_wx_titile_left)
    ImageView ivWxTitileLeft;
    @BindView(R.id.tv_wx_titile_titletext)
    TextView tvWxTitileTitletext;
    @BindView(R.id.tv_wx_title_righttext)
    TextView tvWxTitleRighttext;
    @BindView(R.id.list)
    ListView list;

    private WxPayPreviewAdapter adapter;
    private WxPayCache payManager;
    private List<WxPayBean> payList;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_pay_preview;
    }

    @Override
    protected void initView() {
        // Binds the annotated fields before the title views below are written; they stay null
        // until this call.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.color_weixin_titile_bg2,true);
        tvWxTitileTitletext.setText("账单");
        tvWxTitleRighttext.setText("筛选");

    }

    @Override
    protected void initData() {
        checkVipDialog();
        payManager=WxPayCache.getInstance(context);
        // The pay notices that WxPaySetActivity and WxPayAddActivity edit, loaded once per creation.
        payList=payManager.getWxPays();

        adapter=new WxPayPreviewAdapter(context,payList);
        list.setAdapter(adapter);
    }
}
