/*
 * Shows a preview of a one-to-one chat built from every stored one-to-one message, with person2's
 * name in the title bar. Two icons are shown or hidden by stored preferences. An optional
 * background image value from preferences is handed both to the message adapter and to the
 * background view. The adapter is released when the screen is destroyed.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.geetol.mylibrary.util.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.ChatMsgAdapter;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.bean.MsgAloneBean;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.util.PreferenceHelper;

import java.util.List;

public class WxAloneChatActivity extends Base2Activity {
    private ImageView ivBack;//返回
    private ImageView ivMute;//免打扰
    private ImageView ivEarpiece;//听筒
    private ImageView ivClear;//清除
    private TextView tvName;//其它人昵称
    private ListView listView;//ListView
    private ChatMsgAdapter adapter;
    private List<MsgAloneBean> messages;

    @Override
    protected void saveData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_alone_chat;
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_dis);
        ivMute = findViewById(R.id.iv_miandarao);
        ivEarpiece = findViewById(R.id.iv_tingtong);
        ivClear = findViewById(R.id.iv_clear);
        tvName = findViewById(R.id.tv_yulan_name);
        listView = findViewById(R.id.listview);
        ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        setStatusBarColor(R.color.home_back_grey);
        checkVipDialog();
        tvName.setText(displayName(person2));
        // The preference wx_chat_use_sound controls ivMute and wx_chat_with_no_tip controls
        // ivEarpiece. Both default to false, which hides the icon.
        if ((Boolean) PreferenceHelper.getValue(context, "wx_chat_use_sound", false)) {
            ivMute.setVisibility(View.VISIBLE);
        } else
            ivMute.setVisibility(View.GONE);

        if ((Boolean) PreferenceHelper.getValue(context, "wx_chat_with_no_tip", false)) {
            ivEarpiece.setVisibility(View.VISIBLE);
        } else
            ivEarpiece.setVisibility(View.GONE);

        // Messages are shown in the order that loadAllMsgAlone returns them.
        messages = DbAccess.loadAllMsgAlone();
        adapter = new ChatMsgAdapter(context, messages, avatarOf(person1), avatarOf(person2),
                displayName(person1), displayName(person2), (String) PreferenceHelper.getValue(context, "person_chat_b", ""));
        adapter.setListener(new WxAloneChatListener(this));
        listView.setAdapter(adapter);
        // Scrolls to the last row; with no messages, the index passed is -1.
        listView.setSelection(adapter.getCount() - 1);
        // The same preference that was passed to the adapter is read again here; an empty value
        // leaves the layout's own background.
        String img = (String) PreferenceHelper.getValue(context, "person_chat_b", "");
        if (StringUtils.isNotEmpty(img)) {
            ImageView imageView = findViewById(R.id.iv_bg);
            Glide.with(this).load(img).into(imageView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is assigned in initData, so this release relies on initData having run.
        adapter.release();
    }

    @Override
    public void onClick(View v) {

    }
}
