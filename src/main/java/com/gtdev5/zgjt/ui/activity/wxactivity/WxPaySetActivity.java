/*
 * Lists the stored WeChat pay records and manages them. Tapping a row opens WxPayAddActivity with
 * the record's type and id. The add button opens it with only a type picked from a dialog. The
 * adapter's delete callback and the "清空" action remove records from WxPayCache and reload the
 * adapter, and onResume reloads it too so changes made in the add screen show up. A background
 * image path kept in preferences under "wx_pay_bg" is loaded with Glide; an empty path means the
 * bundled default image.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.WxPayAdapter;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.data.WxPayCache;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxPayPreviewActivity;
import com.gtdev5.zgjt.ui.dialog.ButtonDialog;
import com.gtdev5.zgjt.ui.dialog.ListDialog;
import com.gtdev5.zgjt.util.PermissionHelper;
import com.gtdev5.zgjt.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WxPaySetActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private WxPayCache dataRepository;   //数据缓存
    private ListView lvPayList;  //支付列表

    private WxPayAdapter payAdapter;        //微信支付列表

    private ImageView ivBackground;         //背景图片

    /**
     * Parallel to payTypeNames: the row at index i in the type dialog opens the add screen with
     * payFlags[i], for example index 2 gives 37.
     */
    private int[] payFlags = new int[]{35, 36, 37, 38, 39};

    private String[] payTypeNames = new String[]{
            "零钱提现发起", "零钱提现到账", "二维码收款到账通知", "支付凭证（个人）", "支付凭证（商户）"
    };


    //预览
    private void openPreview() {

        //跳转页面，并获取功能ID
        Intent intent = new Intent(context, WxPayPreviewActivity.class);
        // Passes on the "fun_id" extra this screen received, or -1 when it is absent.
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        startActivity(intent);
    }

    //清空数据
    private void showClearConfirm() {
        // The cancel button does nothing here; the confirm button deletes every record and then
        // reloads the adapter from the emptied cache.
        ListDialog listDialog = new ListDialog(context, R.layout.dialog_tip_2_bt_layout, new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok});
        listDialog.setListener((dialog, v) -> {
            switch (v.getId()) {
                case R.id.dialog_bt_dis:
                    break;
                case R.id.dialog_bt_ok:
                    dataRepository.clearWxPays();
                    payAdapter.setItems(dataRepository.getWxPays());
                    payAdapter.notifyDataSetChanged();
                    break;
            }
        });
        listDialog.show();
        listDialog.setTextById(R.id.dialog_tv_title, "温馨提示");
        listDialog.setTextById(R.id.dialog_tv_text, "此操作会清空全部支付信息，若只修改部分对话可点击每个对话进行编辑");
        listDialog.setTextById(R.id.dialog_bt_ok, "清除");
    }

    //添加凭证
    private void showPayTypePicker() {

        // One map per type name under key "name", which SimpleAdapter binds to tv_item_text.
        List<Map<String, String>> data = new ArrayList<>();
        for (String payTypeName : payTypeNames) {
            Map<String, String> map = new HashMap<>();
            map.put("name", payTypeName);
            data.add(map);
        }

        ListDialog dialog = new ListDialog(context, R.layout.dialog_onlylistview_layout, null);

        SimpleAdapter adapter = new SimpleAdapter(context,
                data,
                R.layout.item_onlyname_layout,
                new String[]{"name"},
                new int[]{R.id.tv_item_text});

        dialog.show();
        // No "chat_msg_id" is sent, so the add screen gets -1 and creates a new record of the
        // chosen type.
        dialog.bindList(R.id.lv_dialog_list, adapter, (position, id) -> {
            Intent intent = new Intent(context, WxPayAddActivity.class);
            intent.putExtra("wx_pay_flag", payFlags[position]);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    //加载背景图片
    private void loadBackground() {
        // An empty stored path means no custom background, so the bundled default image is shown.
        String bgPath = (String) PreferenceHelper.getValue(context, "wx_pay_bg", "");
        if (bgPath.isEmpty()) {
            Glide.with(context)
                    .load(R.mipmap.mor)
                    .into(ivBackground);
        } else {
            Glide.with(context)
                    .load(bgPath)
                    .into(ivBackground);
        }
    }

    private void showBackgroundDialog() {

        ButtonDialog buttonDialog = new ButtonDialog(context, R.layout.dialog_change_bg_layout, new int[]{
                R.id.ll_group_default_bg, R.id.ll_group_change_bg
        });

        buttonDialog.setListener(new ButtonDialog.ButtonDialogListener() {
            @Override
            public void onButtonClick(ButtonDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.ll_group_default_bg:
                        // Stores an empty path so that loadBackground picks the default on later
                        // visits.
                        PreferenceHelper.putValue(context, "wx_pay_bg", "");
                        Glide.with(context).load(R.mipmap.mor).into(ivBackground);
                        break;
                    case R.id.ll_group_change_bg:
                        // Without storage permission the tap does nothing here.
                        if (PermissionHelper.hasStoragePermission(context)) {
                            // Request code 3 is the one onActivityResult checks for the chosen
                            // image.
                            pickImage(3);
                        }
                        break;
                }
            }
        });
        buttonDialog.show();
        buttonDialog.setTextById(R.id.textView15, getString(R.string.set_bg));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_pay_set;
    }

    @Override
    protected void initView() {

        setDefaultStatusBar();
        //右侧文字
        setTitleRightAction(getString(R.string.shot_wx_pay), "清空", view -> showClearConfirm());

        ivBackground = findViewById(R.id.iv_picture_image2);
        ((TextView) findViewById(R.id.tv_picture_p_type)).setText(R.string.set_bg);

        findViewById(R.id.bt_add_dialogue).setOnClickListener(v -> showPayTypePicker());
        findViewById(R.id.ll_setdata).setOnClickListener(v -> showBackgroundDialog());

        lvPayList = findViewById(R.id.lv_pay_list);
        lvPayList.setOnItemClickListener(this);

        findViewById(R.id.bt_previews).setOnClickListener((v) -> openPreview());
    }

    @Override
    protected void initData() {
        loadBackground();
        dataRepository = WxPayCache.getInstance(context);
        // onResume and the delete and clear handlers all reuse this adapter, so it must exist
        // before they run.
        payAdapter = new WxPayAdapter(context, dataRepository.getWxPays());
        lvPayList.setAdapter(payAdapter);

        payAdapter.setDeleteListener(new WxPayAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position, Long id) {
                // After removing the record, the list is reloaded from the cache instead of
                // changing the adapter's items directly.
                dataRepository.removeWxPay(id);
                payAdapter.setItems(dataRepository.getWxPays());
                payAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 3) {
                    // The path of the chosen image is saved for loadBackground and shown at once.
                    String path = getPathFromUri(data);
                    PreferenceHelper.putValue(context, "wx_pay_bg", path);
                    Glide.with(context).load(path).into(ivBackground);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(context, WxPayAddActivity.class);
        // The type comes from the record with the row's id, while the id passed on is read from
        // the cache list at the tapped position.
        intent.putExtra("wx_pay_flag", dataRepository.findWxPay(id).getP_type());
        intent.putExtra("chat_msg_id", dataRepository.getWxPays().get(position).get_id());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so records added or edited in WxPayAddActivity appear without a
        // manual refresh.
        payAdapter.setItems(dataRepository.getWxPays());
        payAdapter.notifyDataSetChanged();
    }
}
