/*
 * Lists every stored bill record in the order TransactionRecordCache sorts them, and leads to
 * adding, editing, clearing and previewing records. A tap on a row or on the add button opens
 * WxTransactionRecordAddActivityActivity, with or without the record id, and onResume reloads the
 * list so changes appear on return. The delete icon in the title bar asks for confirmation before
 * clearing all records. The preview button passes the fun_id extra on to WxPayListPreviewActivity.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.TransactionRecordAdapter;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.data.TransactionRecordCache;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxPayListPreviewActivity;
import com.gtdev5.zgjt.ui.dialog.ListDialog;

public class WxTransactionRecordSetActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private TransactionRecordAdapter adapter;

    private ListView listView;

    private TransactionRecordCache recordManager;

    private void openPreview() {
        Intent intent = new Intent(context, WxPayListPreviewActivity.class);
        // fun_id is passed on unchanged, or as -1 if this screen was started without it.
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        startActivity(intent);
    }

    private void openAddRecord(Long id) {
        Intent intent = new Intent(context, WxTransactionRecordAddActivityActivity.class);
        // Leaving out chat_msg_id makes the add screen read -1 and create a new record.
        if (id != null) {
            intent.putExtra("chat_msg_id", id);
        }
        startActivity(intent);
    }

    private void showClearConfirm() {
        int[] ids = {R.id.dialog_bt_dis, R.id.dialog_bt_ok};

        ListDialog dialog = new ListDialog(context, R.layout.dialog_tip_2_bt_layout, ids);
        dialog.setListener((clickedDialog, view) -> {
            if (view.getId() == R.id.dialog_bt_ok) {
                // Only the ok button clears; the adapter then gets the reloaded sorted list and is
                // redrawn.
                recordManager.clearRecords();
                adapter.setRecords(recordManager.getSortedRecords());
                adapter.notifyDataSetChanged();
            }
        });

        dialog.show();
        dialog.setTextById(R.id.dialog_tv_title, "温馨提示");
        dialog.setTextById(R.id.dialog_tv_text, "此操作会清空全部支付记录，若只修改部分对话可点击每个对话进行编辑");
        dialog.setTextById(R.id.dialog_bt_ok, "清除");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_transaction_record_set;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        setTitleBar(R.mipmap.fanhui_sz, "微信账单", R.mipmap.shanchu, view -> finish(), view -> showClearConfirm());

        listView = findViewById(R.id.list);

        findViewById(R.id.bt_add_dialogue).setOnClickListener(v -> openAddRecord(null));

        findViewById(R.id.bt_previews).setOnClickListener(v -> openPreview());
    }

    @Override
    protected void initData() {
        recordManager = TransactionRecordCache.getInstance(context);

        adapter = new TransactionRecordAdapter(context, recordManager.getSortedRecords());
        listView.setAdapter(adapter);

        adapter.setDeleteListener(new TransactionRecordAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position, Long id) {
                // Removes the record from the cache by id; this listener does not reload the
                // adapter.
                recordManager.removeRecord(id);
            }
        });

        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item id is passed on as the id of the record to edit.
        openAddRecord(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to this screen, so records saved in the add screen appear in sorted
        // order.
        adapter.setRecords(recordManager.getSortedRecords());
        adapter.notifyDataSetChanged();
    }
}
