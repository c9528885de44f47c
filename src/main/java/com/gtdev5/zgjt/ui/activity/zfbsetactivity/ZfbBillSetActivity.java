/*
 * Lists the stored bill conversations and sends taps to other screens. The add button and each row
 * open ZfbBillAddActivity, and a row also passes its id as chat_msg_id. The preview button
 * forwards this screen's fun_id, and the title action clears everything after a confirm dialog.
 * The list is reloaded from BillDao in onResume, so changes made in the add screen appear on
 * return.
 */
package com.gtdev5.zgjt.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.ZfbBillAdapter;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.data.BillDao;
import com.gtdev5.zgjt.ui.activity.zfbpreview.ZfbBillListPreviewActivity;
import com.gtdev5.zgjt.ui.callback.ConfirmCallback;

public class ZfbBillSetActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    private ListView listView;

    private ZfbBillAdapter adapter;

    /**
     * DAO from BillDao.getInstance, set in initData and used by the delete listener, the clear-all
     * confirm and onResume.
     */
    private BillDao billRepository;
    @Override
    protected void initView() {
        setDefaultStatusBar();
        setTitleRightAction("支付宝账单", "清空",view -> confirmClearAll());
        listView = findViewById(R.id.list);
        findViewById(R.id.bt_add_dialogue).setOnClickListener(v -> openAddBill(null));
        findViewById(R.id.bt_previews).setOnClickListener(v -> openPreview());
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        billRepository = BillDao.getInstance(context);
        // Created with a null list; the real bills are handed over in onResume.
        adapter = new ZfbBillAdapter(context, null);
        listView.setAdapter(adapter);
        // The listener only deletes the database record with the given message id.
        adapter.setDeleteListener((position, chatMsgId) -> billRepository.delete(chatMsgId));
    }

    private void openPreview(){
        Intent intent = new Intent(context, ZfbBillListPreviewActivity.class);
        // fun_id is passed through unchanged, or -1 if this screen was started without it.
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        startActivity(intent);
    }

    //打开或继续账单聊天对话
    private void openAddBill(Long msgId){
        Intent intent = new Intent(context, ZfbBillAddActivity.class);
        // A null id means a new conversation, so no chat_msg_id extra is sent.
        if(msgId != null)intent.putExtra("chat_msg_id", msgId);
        startActivity(intent);
    }

    private void confirmClearAll(){
        showConfirmDialog("温馨提示", "此操作会清空全部对话信息，若只修改部分对话可点击每个对话进行编辑",
                "清除", new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        billRepository.deleteAll();
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zfb_bill_set;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id the adapter reports for the tapped item is used as the message id to
        // continue.
        openAddBill(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up conversations added, edited or deleted since the list was last
        // shown.
        adapter.setBills(billRepository.getAll());
        adapter.notifyDataSetChanged();
    }
}
