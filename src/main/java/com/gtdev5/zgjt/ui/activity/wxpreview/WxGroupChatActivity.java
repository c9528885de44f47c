/*
 * Renders a read-only preview of a group chat screen from stored settings and messages. initView
 * looks up views by id and wires the back button. initData reads the group name, member count and
 * the no-disturb and sound flags from PreferenceHelper, loads every message group from DbAccess
 * into a ChatMessageAdapter, and applies the optional background image. onResume then scrolls the
 * list to the last message.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.geetol.mylibrary.utils.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.ChatMessageAdapter;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.bean.MsgGroupBean;
import com.gtdev5.zgjt.data.GroupChatManager;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.util.PreferenceHelper;

import java.util.List;

public class WxGroupChatActivity extends Base2Activity{

    private ImageView ivClear;
    private ImageView ivNoDisturb;
    private ImageView ivSound;
    private TextView tvPreviewName;
    private ImageView ivBack;
    private ListView listView;
    private ChatMessageAdapter adapter;
    /**
     * Filled in initData and read again in onResume, so it must be loaded before the first resume.
     */
    private List<MsgGroupBean> msgGroups;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_alone_chat;
    }

    @Override
    protected void initView() {
        setStatusBarColorRes(R.color.home_back_grey);
        ivBack = findViewById(R.id.iv_dis);
        ivNoDisturb = findViewById(R.id.iv_miandarao);
        ivSound = findViewById(R.id.iv_tingtong);
        ivClear = findViewById(R.id.iv_clear);
        tvPreviewName = findViewById(R.id.tv_yulan_name);
        listView = findViewById(R.id.listview);
        ivBack.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initData() {
        checkVipDialog();
        ivClear.setImageResource(R.mipmap.qunliao2);
        // Defaults apply when nothing is saved, and the casts require the stored value to have the
        // same type as the default. Example: with no saved settings the title reads 群聊（3）.
        String name = (String) PreferenceHelper.getValue(context, "group_chat_name", "群聊");
        int memberCount = (int) PreferenceHelper.getValue(context, "group_chat_num", 3);
        tvPreviewName.setText(name+"（"+memberCount+"）");
        boolean isNoTip =  (boolean) PreferenceHelper.getValue(context, "group_chat_no_tip", false);
        if (isNoTip) {
            ivNoDisturb.setVisibility(View.VISIBLE);
        } else {
            ivNoDisturb.setVisibility(View.GONE);
        }
        boolean isSound =  (boolean) PreferenceHelper.getValue(context, "group_chat_use_sound", false);
        if (isSound) {
            ivSound.setVisibility(View.VISIBLE);
        } else {
            ivSound.setVisibility(View.GONE);
        }
        msgGroups = DbAccess.loadAllMsgGroup();
        // The first member returned by GroupChatManager is handed to the adapter, so the member
        // list needs at least one entry.
        adapter = new ChatMessageAdapter(context, msgGroups, GroupChatManager.getInstance(context).getMembers().get(0));
        listView.setAdapter(adapter);
        String backImg = GroupChatManager.getInstance(context).getGroupInfo().getChat_background_path();
        // Only a non-empty path is loaded with Glide; otherwise iv_bg keeps whatever the layout
        // gives it.
        if(StringUtils.isNotEmpty(backImg)) {
            ImageView ivBackGround = findViewById(R.id.iv_bg);
            Glide.with(this).load(backImg).into(ivBackGround);
        }
    }

    @Override
    protected void saveData() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Selecting index size-1 brings the newest message into view. This runs on every resume,
        // so returning to the screen scrolls back down.
        listView.setSelection(msgGroups.size()-1);
    }

}
