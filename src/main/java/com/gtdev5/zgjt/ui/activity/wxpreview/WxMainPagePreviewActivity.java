/*
 * Previews the WeChat main chat list. The cached entries from MsgWxMainCache feed a
 * WxMainPagePreviewAdapter, and showUnreadTotal sums their unread counts into the title and the
 * badge.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.WxMainPagePreviewAdapter;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.MsgWxMainBean;
import com.gtdev5.zgjt.data.MsgWxMainCache;

public class WxMainPagePreviewActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_msgnum)
    TextView tvMsgnum;
    @BindView(R.id.lv_datas)
    ListView lvDatas;
    private MsgWxMainCache msgManager;
    private WxMainPagePreviewAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_main_page_preview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setStatusBarColorRes(R.color.home_back_grey);
    }

    @Override
    protected void initData() {
        checkVipDialog();
        msgManager = MsgWxMainCache.getInstance(context);
        adapter = new WxMainPagePreviewAdapter(context, msgManager.getWxMainList());
        lvDatas.setAdapter(adapter);
        showUnreadTotal();
    }


    /**
     * Totals each entry's msg_num. Zero shows a bare title and hides the badge. A total from 1 to
     * 99 is appended to the title in full-width brackets and also shown in the badge. Larger
     * totals keep the full count in the title but show ... in the badge. Example: counts 3 and 97
     * give 100, so the title reads 微信（100） and the badge shows ....
     */
    private void showUnreadTotal() {
        int totalNum = 0;
        for (MsgWxMainBean msgWx : msgManager.getWxMainList()) {
            totalNum = totalNum + msgWx.getMsg_num();
        }
        if (totalNum == 0) {
            tvTitleText.setText("微信");
            tvMsgnum.setVisibility(View.INVISIBLE);
        } else if (totalNum < 100 && totalNum > 0) {
            String textValue = "微信"+"（"+ String.valueOf(totalNum)+"）";
            tvTitleText.setText(textValue);
            tvMsgnum.setText(String.valueOf(totalNum));
        } else {
            String textValue = "微信"+"（"+ String.valueOf(totalNum)+"）";
            tvTitleText.setText(textValue);
            tvMsgnum.setText("...");
        }
    }

}
