/*
 * Lists the moments kept in WxMomentCache and is the entry point to editing them. A list row opens
 * WxMomentAddActivity with that row's id, and the add button opens it with no id. The header opens
 * the base settings, and preview is allowed only once the cache reports it is ready. The clear
 * action asks for confirmation before wiping every moment. onResume reloads the list and the
 * header user from the caches, so changes made on child screens appear on return.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.WxMomentAdapter;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.data.ShopUserCache;
import com.gtdev5.zgjt.data.WxMomentCache;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxMomentPreviewActivity;
import com.gtdev5.zgjt.ui.dialog.ListDialog;

public class WxMomentSetActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    private WxMomentAdapter adapter;
    private ListView listView;
    private TextView nameText;

    private ImageView imageView;
    /**
     * Shared cache instance; the adapter's list is always reloaded from it after a change.
     */
    private WxMomentCache momentManager;


    private void openPreview() {
        // Preview needs the cache to report ready; otherwise a toast asks for the moment info
        // first.
        if (momentManager.isReady()) {
            Intent intent = new Intent(context, WxMomentPreviewActivity.class);
            // Forwards the fun_id this screen was started with, or -1 when it had none.
            intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
            startActivity(intent);
        } else {
            showToast(R.string.please_momnetinfo_first);
        }
    }

    /**
     * null opens an empty editor; a value is passed as chat_msg_id so the editor loads that
     * moment.
     */
    private void openAddMoment(Long momentId) {
        Intent intent = new Intent(context, WxMomentAddActivity.class);
        if (momentId == null) {
            startActivity(intent);
        } else {
            intent.putExtra("chat_msg_id", momentId);
            startActivity(intent);
        }
    }

    private void openBaseSet() {
        startActivity(new Intent(context, WxMomentBaseSetActivity.class));
    }

    private void showClearDialog() {
        ListDialog dialog = new ListDialog(context, R.layout.dialog_tip_2_bt_layout, new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok});
        dialog.setListener((clickedDialog, view) -> {
            // Only the OK button acts; the other listed button clears nothing.
            switch (view.getId()) {
                case R.id.dialog_bt_ok:
                    momentManager.clearWxMoments();
                    // The list is re-fetched from the cache after clearing, so the adapter does
                    // not keep showing the removed moments.
                    adapter.setMoments(momentManager.getMoments());
                    adapter.notifyDataSetChanged();
                    break;
            }

        });
        dialog.show();
        dialog.setTextById(R.id.dialog_tv_title, "温馨提示");
        dialog.setTextById(R.id.dialog_tv_text, "此操作会清空全部朋友圈信息，若只修改部分对话可点击每个对话进行编辑");
        dialog.setTextById(R.id.dialog_bt_ok, "清除");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_moment_set;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        setTitleRightAction("朋友圈","清空",view -> showClearDialog());

        ((TextView) findViewById(R.id.tv_include_type)).setText(R.string.momnet_set);

        findViewById(R.id.bt_add_dialogue).setOnClickListener(view -> {
            openAddMoment(null);
        });

        listView = findViewById(R.id.list);
        nameText = findViewById(R.id.tv_include_name);
        imageView = findViewById(R.id.iv_include_image);
        findViewById(R.id.ll_setdata).setOnClickListener(view -> {
            openBaseSet();
        });
        listView.setOnItemClickListener(this);
        findViewById(R.id.bt_previews).setOnClickListener(view -> {
            openPreview();
        });
    }

    @Override
    protected void initData() {
        momentManager = WxMomentCache.getInstance(context);
        adapter = new WxMomentAdapter(context, momentManager.getMoments());
        // Removes the moment from the cache by its id; onResume reloads the list from the cache.
        adapter.setOnDeleteListener((position, id) -> {
            momentManager.removeWxMoment(id);
        });
        listView.setAdapter(adapter);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // id is the adapter's item id, used here as the moment id.
        openAddMoment(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, picking up moments added or edited on child
        // screens.
        adapter.setMoments(momentManager.getMoments());
        adapter.notifyDataSetChanged();
        // -1 means no own user is set, and the header keeps whatever it showed before.
        if (momentManager.getMyUid() != -1) {
            ShopUserBean shopUserBean = ShopUserCache.getInstance(context).getShopUserOrDefault(momentManager.getMyUid());
            if (shopUserBean != null) {
                nameText.setText(shopUserBean.getName());
                loadImage(imageView, shopUserBean.getImage());
            }
        }
    }
}
