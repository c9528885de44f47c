/*
 * Edits the global settings kept in WxMomentCache: the own user, the top background image, the
 * unread-message count and the user whose avatar is shown in the unread row. initData reads each
 * stored value and shows the ones that are set. Each row opens a picker or a dialog, and every
 * result is written to WxMomentCache as soon as it arrives, so the screen has no confirm step.
 * Request codes are 1 for the own user, 2 for the background image and 3 for the unread user.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.geetol.mylibrary.utils.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.data.ShopUserCache;
import com.gtdev5.zgjt.data.WxMomentCache;
import com.gtdev5.zgjt.ui.dialog.InputDialog;

/**
 * 微信朋友圈基础设置
 */
public class WxMomentBaseSetActivity extends BaseActivity {

    private TextView nameView, numView;
    private ImageView avatarView, topImageView, notReadImageView;
    private WxMomentCache settingsManager;
    private ShopUserCache shopUserManager;
    /**
     * sender is the own user (request 1); notReadUser is the user shown in the unread row (request
     * 3).
     */
    private ShopUserBean sender, notReadUser;

    private void showSender() {
        if (sender != null) {
            nameView.setText(sender.getName());
            loadImage(avatarView, sender.getImage());
        }
    }

    /**
     * 设置消息条数
     **/
    private void showNotReadNumDialog() {
        InputDialog inputDialog = new InputDialog(context,
                R.layout.dialog_edit_2_bt_layout,
                R.id.dialog_et_text,
                new int[]{R.id.dialog_bt_ok, R.id.dialog_bt_dis});

        inputDialog.show();
        inputDialog.setTitleText("输入未读消息条数");
        inputDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputDialog.setListener(new InputDialog.InputDialogListener() {
            @Override
            public void onInputConfirm(InputDialog dialog, View view, String content) {
                // Only the OK button stores the value; any other button id passed to the listener
                // changes nothing.
                switch (view.getId()) {
                    case R.id.dialog_bt_ok:
                        // Empty input is stored as 0, and the label shows the same text that is
                        // parsed.
                        if (StringUtils.isEmpty(content)) {
                            content = "0";
                        }
                        numView.setText(content);
                        // Takes effect at once in WxMomentCache, with no later save step.
                        settingsManager.setNotReadNum(Integer.parseInt(content));
                        break;
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_moment_base_set;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        setTitleWithBack(getString(R.string.monment_set));
        nameView = findViewById(R.id.tv_include_name);
        numView = findViewById(R.id.tv_group_set_usernum);
        avatarView = findViewById(R.id.iv_include_image);
        topImageView = findViewById(R.id.iv_picture_image2);
        notReadImageView = findViewById(R.id.iv_picture_notread);

        ((TextView) findViewById(R.id.tv_picture_p_type)).setText(R.string.set_top);
        ((TextView) findViewById(R.id.tv_include_type)).setText(R.string.self);

        findViewById(R.id.ll_setdata).setOnClickListener(view ->
                startPersonSelect(sender, 1)
        );
        findViewById(R.id.ll_setdata1).setOnClickListener(view ->
                pickImage(2)
        );
        findViewById(R.id.ll_setdata2).setOnClickListener(view ->
                startPersonSelect(notReadUser, 3)
        );
        findViewById(R.id.ll_group_set_usernum).setOnClickListener(view ->
                showNotReadNumDialog()
        );


    }

    @Override
    protected void initData() {
        settingsManager = WxMomentCache.getInstance(context);
        shopUserManager = ShopUserCache.getInstance(context);

        // A null uid means no own user has been chosen yet, and the row is then left blank.
        if (settingsManager.getMyUid() != null) {
            sender = ShopUserCache.getInstance(context).getShopUserOrDefault(settingsManager.getMyUid());
            showSender();
        }

        if (settingsManager.getBgPath() != null) {
            loadImage(topImageView, settingsManager.getBgPath());
        }
        // The count is always shown, unlike the other settings, which are shown only when set.
        numView.setText(String.valueOf(settingsManager.getNotReadNum()));

        if (settingsManager.getNotReadImg() != null) {
            // The value read by getNotReadImg is used as a user id for the lookup, and it is the
            // id stored in onActivityResult case 3.
            notReadUser = shopUserManager.getShopUserOrDefault(settingsManager.getNotReadImg());
            if (notReadUser != null) {
                loadImage(notReadImageView, notReadUser.getImage());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    sender = ShopUserCache.getInstance(context)
                            .getShopUserOrDefault(data.getLongExtra("person_id", -1));
                    // The chosen user's id is written to the cache right away, before the row is
                    // redrawn.
                    settingsManager.setMyUid(sender.get_id());
                    showSender();
                    break;
                case 2:
                    String path = getPathFromUri(data);
                    settingsManager.setBgPath(path);
                    // Loads the path just stored back from the cache into the top image view.
                    Glide.with(context).load(settingsManager.getBgPath())
                            .into(topImageView);
                    break;
                case 3:
                    notReadUser = ShopUserCache.getInstance(context)
                            .getShopUserOrDefault(data.getLongExtra("person_id", -1));
                    loadImage(notReadImageView, notReadUser.getImage());
                    // Stores the chosen user's id, which initData later looks up again to show
                    // this avatar.
                    settingsManager.setNotReadImg(notReadUser.get_id());
                    break;
            }
        }
    }
}
