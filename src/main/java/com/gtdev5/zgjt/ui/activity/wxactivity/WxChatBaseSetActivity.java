/*
 * Settings screen for a two-person chat: it shows both participants, a chat background image, two
 * on/off switches and a friend-state label, and saves each change through PreferenceHelper as soon
 * as it is made. initData fills the views that initView assigned, so it must run after it, and
 * onResume then redraws both participants from person1 and person2. Tapping a participant opens a
 * dialog that either starts PersonListActivity with request code 1 or 2 or opens PersonSetActivity
 * for editing. The background row either resets to the default or picks an image with request code
 * 3. onActivityResult stores the choice returned for each of these codes.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.geetol.mylibrary.util.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.constant.ChatKeys;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.activity.person.PersonListActivity;
import com.gtdev5.zgjt.ui.activity.person.PersonSetActivity;
import com.gtdev5.zgjt.ui.dialog.ButtonDialog;
import com.gtdev5.zgjt.ui.dialog.ListDialog;
import com.gtdev5.zgjt.util.PreferenceHelper;

public class WxChatBaseSetActivity extends Base2Activity implements CompoundButton.OnCheckedChangeListener {

    private TextView personOneName;
    private TextView personTwoName;
    private ImageView personOneImage;
    private ImageView personTwoImage;
    private ImageView chatBgImage;
    private SwitchCompat troubleSwitch;
    private SwitchCompat receiverSwitch;
    private TextView friendStateText;

    /**
     * Copies of the two stored switch flags; onCheckedChanged updates each one before writing it
     * back under the same key that initData reads.
     */
    private boolean useSound;
    private boolean noTip;

    @Override
    protected void saveData() {

    }

    /**
     * Only updates the views; storing the chosen id under "person_1_id" is left to
     * onActivityResult.
     */
    public void setPersonOne(String name, String path) {
        personOneName.setText(name);
        loadImage(personOneImage, path);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_chat_base_set;
    }

    public void setPersonTwo(String name, String path) {
        personTwoName.setText(name);
        loadImage(personTwoImage, path);
    }

    @Override
    protected void initView() {
        setTitleWithBack(getString(R.string.chat_set));
        personOneName = findViewById(R.id.tv_name1);
        personTwoName = findViewById(R.id.tv_name2);
        personOneImage = findViewById(R.id.iv_imaView1);
        personTwoImage = findViewById(R.id.iv_imaView2);
        chatBgImage = findViewById(R.id.iv_setting);
        troubleSwitch = findViewById(R.id.sc_trouble);
        receiverSwitch = findViewById(R.id.sc_receiver);
        friendStateText = findViewById(R.id.tv_alone_set_ship);

        findViewById(R.id.ll_picture).setOnClickListener(this);
        findViewById(R.id.ll_picture2).setOnClickListener(this);
        findViewById(R.id.ll_picture3).setOnClickListener(this);
        findViewById(R.id.ll_alone_set_ship).setOnClickListener(this);
        troubleSwitch.setOnCheckedChangeListener(this);
        receiverSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {

        // Missing keys default to false, so on first use both switches start off.
        useSound = (boolean) PreferenceHelper.getValue(context, "wx_chat_use_sound", false);
        noTip = (boolean) PreferenceHelper.getValue(context, "wx_chat_with_no_tip", false);

        // The listeners are already attached by initView, so a setChecked that changes the state
        // calls onCheckedChanged, which writes back the value that was just read.
        troubleSwitch.setChecked(useSound);
        receiverSwitch.setChecked(noTip);

        // The -1L default is used when no person was ever stored; if no user is found, the name
        // and avatar views keep whatever the layout shows.
        ShopUserBean userBean = DbAccess.findShopUser((long) PreferenceHelper.getValue(context, "person_1_id", -1L));
        if (userBean != null) {
            setPersonOne(userBean.getName(), userBean.getImage());
        }

        ShopUserBean secondUser = DbAccess.findShopUser((long) PreferenceHelper.getValue(context, "person_2_id", -1L));
        if (secondUser != null) {
            setPersonTwo(secondUser.getName(), secondUser.getImage());
        }

        // Codes 1, 2 and 3 are the ones written by showFriendShipDialog; a missing key reads as 1,
        // and any other value leaves the label as laid out.
        switch ((int) PreferenceHelper.getValue(context, "friend_state", 1)) {
            case 1:
                friendStateText.setText(getString(R.string.friend));
                break;
            case 2:
                friendStateText.setText(getString(R.string.friend_delete));
                break;
            case 3:
                friendStateText.setText(getString(R.string.friend_strange));
                break;
        }

        // An empty path is what the reset option in showBgDialog stores, so after a reset no image
        // is loaded here and the layout's own image stays.
        String path = (String) PreferenceHelper.getValue(context, "person_chat_b", "");
        if (StringUtils.isNotEmpty(path)) {
            Glide.with(context).load(path).into(chatBgImage);
        }
    }

    /**
     * Writes the path under ChatKeys.chatWxAloneBgKey; the request-code-3 branch in
     * onActivityResult also writes it under "person_chat_b", which is the key initData reads.
     */
    public void setChatBg(String path) {
        loadImage(chatBgImage, path);
        PreferenceHelper.putValue(context, ChatKeys.chatWxAloneBgKey, path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            ShopUserBean userBean = DbAccess.findShopUser(data.getLongExtra("person_id", -1L));
            // Codes 1 and 2 come from pickPerson through PersonListActivity, which returns the
            // chosen id as "person_id". Code 3 comes from pickImage(3) in showBgDialog.
            switch (requestCode) {
                case 1:
                    if (userBean != null) {
                        setPersonOne(userBean.getName(), userBean.getImage());
                        PreferenceHelper.putValue(context, "person_1_id", userBean.get_id());
                    }
                    break;
                case 2:
                    if (userBean != null) {
                        setPersonTwo(userBean.getName(), userBean.getImage());
                        PreferenceHelper.putValue(context, "person_2_id", userBean.get_id());
                        // Person two's name is also kept under "person_2_n"; the person one branch
                        // stores only the id.
                        PreferenceHelper.putValue(context, "person_2_n", userBean.getName());
                    }
                    break;
                case 3:
                    String path = getPathFromUri(data);
                    setChatBg(path);
                    PreferenceHelper.putValue(context, "person_chat_b", path);
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch is told apart by its view id and saved at once, so the screen has no
        // separate save step.
        switch (buttonView.getId()) {
            case R.id.sc_receiver:
                noTip = isChecked;
                PreferenceHelper.putValue(context, "wx_chat_with_no_tip", noTip);
                break;
            case R.id.sc_trouble:
                useSound = isChecked;
                PreferenceHelper.putValue(context, "wx_chat_use_sound", useSound);
                break;
        }
    }

    /**
     * 弹出切换聊天对象 或编辑
     *
     * @param resultId 请求码
     */
    private void pickPerson(final int resultId, final ShopUserBean userBean) {
        // The two ids are the clickable rows that the listener below handles: change user and edit
        // user.
        final ButtonDialog setDialog = new ButtonDialog(context, R.layout.dialog_change_user_layout, new int[]{R.id.ll_group_changeuser, R.id.ll_group_edituser});
        setDialog.setListener((dialog, view) -> {
            switch (view.getId()) {
                case R.id.ll_group_changeuser:
                    // resultId becomes the request code, so onActivityResult knows whether to fill
                    // slot 1 or slot 2.
                    startActivityForResult(new Intent(activity, PersonListActivity.class), resultId);
                    break;
                case R.id.ll_group_edituser:
                    // A null userBean means the slot's person no longer exists; the toast explains
                    // this and no editor is opened.
                    if (userBean == null) {
                        showToast("该对象已被删除，无法编辑，请选择新的对象");
                        return;
                    }
                    Intent intent = new Intent(activity, PersonSetActivity.class);
                    intent.putExtra("person_id", userBean.get_id());
                    startActivity(intent);
                    break;
            }
        });
        setDialog.show();
        // The title and the hidden remove row are set on the dialog after show(), so this shared
        // layout offers only the change and edit options here.
        setDialog.setTextById(R.id.textView15, getString(R.string.userset));
        setDialog.hideView(R.id.ll_group_removeuser);
    }

    /**
     * 弹出选择好友关系
     */
    private void showFriendShipDialog() {
        final ListDialog setDialog = new ListDialog(context, R.layout.dialog_friend_ship_type_layout,
                new int[]{R.id.tv_friend, R.id.tv_friend_delete, R.id.tv_friend_strange});
        setDialog.setListener(new ListDialog.ListDialogListener() {
            @Override
            public void onButtonClick(ListDialog dialog, View view) {
                // Each option sets the label and stores the code 1, 2 or 3 that initData maps back
                // to the same text.
                switch (view.getId()) {
                    case R.id.tv_friend:
                        friendStateText.setText(getString(R.string.friend));
                        PreferenceHelper.putValue(context, "friend_state", 1);
                        break;
                    case R.id.tv_friend_delete:
                        friendStateText.setText(getString(R.string.friend_delete));
                        PreferenceHelper.putValue(context, "friend_state", 2);
                        break;
                    case R.id.tv_friend_strange:
                        friendStateText.setText(getString(R.string.friend_strange));
                        PreferenceHelper.putValue(context, "friend_state", 3);
                        break;
                }
            }
        });
        setDialog.show();
    }

    /**
     * 弹出切换聊天背景
     */
    private void showBgDialog() {
        final ButtonDialog setDialog = new ButtonDialog(context, R.layout.dialog_change_bg_layout, new int[]{R.id.ll_group_default_bg, R.id.ll_group_change_bg});
        setDialog.setListener(new ButtonDialog.ButtonDialogListener() {
            @Override
            public void onButtonClick(ButtonDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.ll_group_change_bg:
                        pickImage(3);
                        break;
                    case R.id.ll_group_default_bg:
                        // Storing an empty path makes initData skip the background load on the
                        // next start, while the default image is loaded right away.
                        PreferenceHelper.putValue(context, "person_chat_b", "");
                        Glide.with(context).load(R.mipmap.mor).into(chatBgImage);
                        break;
                }
            }
        });
        setDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_picture:
                // The slot's current person is passed so that the edit option can open it, or
                // report it as deleted when it is null.
                pickPerson(1, person1);
                break;
            case R.id.ll_picture2:
                pickPerson(2, person2);
                break;
            case R.id.ll_picture3:
                showBgDialog();
                break;
            case R.id.ll_alone_set_ship:
                showFriendShipDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again when returning from PersonSetActivity, so edits made there to either person
        // show up here.
        setPersonOne(displayName(person1), avatarOf(person1));
        setPersonTwo(displayName(person2), avatarOf(person2));
    }
}
