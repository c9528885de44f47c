/*
 * Lists new-friend entries and opens the add screen. initData builds an adapter with no entries;
 * every onResume reloads the entries from NewFriendCache and scrolls back to the top, so changes
 * made on the add screen show on return. The title's right-hand text opens the add screen with no
 * id, and tapping a row opens it with that row's id.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.NewFriendAdapter;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.data.NewFriendCache;
import com.gtdev5.zgjt.ui.activity.wxactivity.WxNewFriendAddActivity;
import com.gtdev5.zgjt.widget.MaxListView;

public class WxNewFriendPreviewActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private MaxListView listView;
    private ScrollView scrollView;//用于回到顶部
    private NewFriendAdapter adapter;
    private NewFriendCache friendManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_new_friend_preview;
    }

    @Override
    protected void initView() {
        setStatusBarColorRes(R.color.color_wx_statubar_bg);
        listView = findViewById(R.id.list);
        findViewById(R.id.iv_wx_titile_left).setOnClickListener(v -> {
            finish();
        });
        findViewById(R.id.tv_wx_title_righttext).setOnClickListener(v -> {
            openAddFriend(null);
        });
        listView.setOnItemClickListener(this);

        scrollView = findViewById(R.id.scrollView);
    }

    @Override
    protected void initData() {
        checkVipDialog();
        friendManager = NewFriendCache.getInstance(context);
        adapter=new NewFriendAdapter(context,null);
        listView.setAdapter(adapter);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        openAddFriend(id);
    }

    /**
     * A null id adds no extra, which is how the title button opens the add screen without a chosen
     * entry.
     */
    private void openAddFriend(Long wxMsgId) {
        Intent intent = new Intent(context, WxNewFriendAddActivity.class);
        if (wxMsgId != null) {
            intent.putExtra("chat_msg_id", wxMsgId);
        }
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Needs adapter and friendManager from initData before the first resume.
        adapter.setFriends(friendManager.getNewFriends());
        adapter.notifyDataSetChanged();
        //回到顶端
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0,0);
            }
        });

    }



}
