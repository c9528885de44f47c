/*
 * Shows the stored main-page chat entries from MsgWxMainCache in a list and lets the user add,
 * edit, delete or clear them, or open a preview. initView wires the title action and the two
 * buttons. initData takes the cache singleton and binds an adapter to its current list. onResume
 * then reloads that list on every return, so changes made in WxFunMainAddActivity show up here.
 * Row taps and the add button open the same add screen, and a row tap also passes the row id.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.MsgWxAdapter;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.data.MsgWxMainCache;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxMainPagePreviewActivity;
import com.gtdev5.zgjt.ui.dialog.ListDialog;

/**
 * Serves as both the row-click listener of the list and the delete callback of the adapter.
 */
public class WxFunMainSetActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        MsgWxAdapter.ItemDeleteListener {

    private ListView listView;

    /**
     * Shared cache singleton that supplies the rows; it is set in initData and read again in
     * onResume and after clearing.
     */
    private MsgWxMainCache chatManager;

    private MsgWxAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_fun_main_set;
    }

    @Override
    protected void initView() {

        setDefaultStatusBar();
        // The right-hand title action, labelled as a clear action, only opens a confirmation
        // dialog and does not clear anything by itself.
        setTitleRightAction(getString(R.string.shot_wx_main),
                "清空", v -> showClearConfirm());

        listView = findViewById(R.id.lv_wxmain_list);

        //新增按钮
        findViewById(R.id.bt_add_dialogue).setOnClickListener(v ->
                startActivity(new Intent(context, WxFunMainAddActivity.class))
        );

        //预览按钮
        findViewById(R.id.bt_previews).setOnClickListener(v ->
                openPreview());
    }

    @Override
    protected void initData() {
        chatManager = MsgWxMainCache.getInstance(context);
        // The adapter starts with the list as it is now; later refreshes swap in a new list
        // through setItems.
        adapter = new MsgWxAdapter(context, chatManager.getWxMainList());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        adapter.setDeleteListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, WxFunMainAddActivity.class);
        // The id is the one the adapter returns for this row and is sent as "chat_msg_id", so the
        // add screen receives a key rather than a list position.
        intent.putExtra("chat_msg_id", id);
        startActivity(intent);
    }

    @Override
    public void onItemDelete(int position, Long key) {
        // Deletes only the stored record for the row's key; the rows are reloaded from the cache
        // on the next onResume.
        DbAccess.deleteMsgWxMain(key);
    }

    @Override
    protected void onResume() {
        // The adapter must already exist here, so this relies on initData having run before the
        // first onResume.
        super.onResume();

        adapter.setItems(chatManager.getWxMainList());
        adapter.notifyDataSetChanged();
    }

    //清空
    private void showClearConfirm() {
        ListDialog listDialog = new ListDialog(
                context, R.layout.dialog_tip_2_bt_layout, new int[]{
                R.id.dialog_bt_dis, R.id.dialog_bt_ok});
        // Only the OK button changes data; the dismiss button falls through the switch and does
        // nothing.
        listDialog.setListener((v, view) -> {
            switch (view.getId()) {
                case R.id.dialog_bt_ok:
                    chatManager.clearWxMains();
                    // After clearing, the list is fetched again instead of reusing the old
                    // reference, so the adapter shows what the cache now holds.
                    adapter.setItems(chatManager.getWxMainList());
                    adapter.notifyDataSetChanged();
                    break;
            }
        });
        listDialog.show();
        // Title, warning text and OK label are filled in after show(); the warning says that every
        // dialogue will be erased and that single dialogues can be edited by tapping them.
        listDialog.setTextById(R.id.dialog_tv_title, "温馨提示");
        listDialog.setTextById(R.id.dialog_tv_text, "此操作会清空全部对话信息，若只修改部分对话可点击每个对话进行编辑");
        listDialog.setTextById(R.id.dialog_bt_ok, "清除");
    }

    //预览
    private void openPreview() {
        Intent intent=new Intent(context,WxMainPagePreviewActivity.class);
        // Passes on the "fun_id" this screen was started with, or -1 when it was started without
        // one.
        intent.putExtra("fun_id",getIntent().getLongExtra("fun_id",-1));
        startActivity(intent);
    }
}
