/*
 * Lists all stored change-ledger records from WxChangeCache and lets the user add, edit, delete,
 * clear or preview them. Adding and editing both open WxChangeListAddActivity, with a chat_msg_id
 * extra only when editing. onResume reloads the list from the cache, so records saved on that
 * screen appear on return.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.WxChangeAdapter;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.data.WxChangeCache;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxChangeListPreviewActivity;
import com.gtdev5.zgjt.ui.dialog.ListDialog;

public class WxChangeListSetActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {

    private ListView listView;
    private WxChangeAdapter adapter;
    private WxChangeCache dao;

    private void openPreview() {
        Intent intent = new Intent(context, WxChangeListPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1L));
        startActivity(intent);
    }

    /**
     * A null id adds no extra, so the form falls back to -1 and opens a blank record.
     */
    private void openAddRecord(Long id) {
        Intent intent = new Intent(context, WxChangeListAddActivity.class);
        if (id != null) {
            intent.putExtra("chat_msg_id", id);
        }
        startActivity(intent);
    }

    /**
     * Only the OK button clears the cache and refreshes the adapter with the reloaded list; the
     * other button leaves the data unchanged. The texts are set after show.
     */
    private void showClearConfirm(){
        ListDialog dialog = new ListDialog(context, R.layout.dialog_tip_2_bt_layout, new int[] {R.id.dialog_bt_dis, R.id.dialog_bt_ok});
        dialog.setListener((clickedDialog, view) -> {
            if (view.getId() == R.id.dialog_bt_ok) {
                dao.clearWxChanges();
                adapter.setItems(dao.loadWxChanges());
                adapter.notifyDataSetChanged();
            }
        });
        dialog.show();
        dialog.setTextById(R.id.dialog_tv_title, "温馨提示");
        dialog.setTextById(R.id.dialog_tv_text, "此操作会清空全部零钱记录，若只修改部分对话可点击每个对话进行编辑");
        dialog.setTextById(R.id.dialog_bt_ok, "清除");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_transaction_record_set;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        setTitleRightAction("零钱明细", "清空", view -> {
            showClearConfirm();
        });
        listView = findViewById(R.id.list);
        findViewById(R.id.bt_add_dialogue).setOnClickListener(view -> openAddRecord(null));
        findViewById(R.id.bt_previews).setOnClickListener(view -> openPreview());
    }

    @Override
    protected void initData() {
        dao = WxChangeCache.getInstance(context);
        adapter = new WxChangeAdapter(context, dao.loadWxChanges());
        listView.setAdapter(adapter);
        // Deleting removes the record from the cache by its id; this callback does not refresh the
        // list itself.
        adapter.setDeleteListener(new WxChangeAdapter.ItemDeleteListener() {
            @Override
            public void onItemDelete(int position, Long _id) {
                dao.removeWxChange(_id);
            }
        });
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openAddRecord(id);
    }

    /**
     * Runs on every return, so this screen always shows the cache's current contents.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adapter.setItems(dao.loadWxChanges());
        adapter.notifyDataSetChanged();
    }
}
