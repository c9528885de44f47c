/*
 * Lists change records in a ListView under the title "零钱明细". The records come already sorted from
 * the shared WxChangeCache singleton and are handed to WxChangeListPreviewAdapter at data setup.
 * The adapter gets the list once; nothing here refreshes it afterwards.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.WxChangeListPreviewAdapter;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.data.WxChangeCache;

public class WxChangeListPreviewActivity extends BaseActivity {
    /**
     * Shared cache instance obtained in initData; it stays null until then.
     */
    private WxChangeCache recordManager;
    private WxChangeListPreviewAdapter adapter;

    @BindView(R.id.iv_wx_titile_left)
    ImageView ivWxTitileLeft;
    @BindView(R.id.tv_wx_titile_titletext)
    TextView tvWxTitileTitletext;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_wx_title_righttext)
    TextView tvWxTitleRighttext;
    @BindView(R.id.list)
    ListView list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_change_list_preview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setStatusBarColorRes(R.color.wx_statubar_grebag);
        tvWxTitileTitletext.setText("零钱明细");
        // Hides the divider-like view and blanks the right-hand title text, so only the back icon
        // and the title show.
        view2.setVisibility(View.GONE);
        tvWxTitleRighttext.setText("");
    }

    @Override
    protected void initData() {
        checkVipDialog();
        recordManager = WxChangeCache.getInstance(context);
        // The adapter receives whatever getSortedWxChanges returns at this moment, so its order is
        // the one the cache sorts by.
        adapter = new WxChangeListPreviewAdapter(context, recordManager.getSortedWxChanges());
        list.setAdapter(adapter);
    }
}
