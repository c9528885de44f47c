/*
 * Edits the settings of the single group chat held by GroupChatManager: the member grid, name,
 * member count, background, do-not-disturb and show-name. initData reads every value fresh from
 * the manager and rebuilds the grid adapter, and it runs again after each change to the member
 * list. Member actions go out through startActivityForResult with request codes 1 to 4, and
 * onActivityResult applies them. Code 1 adds a member, 2 replaces one, 3 sets the background image
 * and 4 applies an edited person. selectedUserId, set when a member tile is tapped, ties a dialog
 * choice back to the membership being changed.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.geetol.mylibrary.util.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.GroupUserAdapter2;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.bean.GroupUserBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.data.GroupChatManager;
import com.gtdev5.zgjt.ui.activity.person.PersonListActivity;
import com.gtdev5.zgjt.ui.activity.person.PersonSetActivity;
import com.gtdev5.zgjt.ui.dialog.ButtonDialog;
import com.gtdev5.zgjt.ui.dialog.InputDialog;
import com.gtdev5.zgjt.util.PermissionHelper;
import com.gtdev5.zgjt.widget.MaxGridView;

import java.util.List;

public class WxGroupChatBaseSetActivity extends Base2Activity
        implements AdapterView.OnItemClickListener {

    private MaxGridView memberGrid;

    private TextView nameView;

    private TextView userNumView;

    private ImageView backgroundView;

    private SwitchCompat disturbSwitch;

    private SwitchCompat showNameSwitch;

    /**
     * Grid entries from getMembers, indexed by grid position; onItemClick treats position i here
     * and in groupUsers as the same member.
     */
    private List<ShopUserBean> shopUsers;

    /**
     * Membership records of the group, whose ids (not person ids) are used for update and removal.
     */
    private List<GroupUserBean> groupUsers;

    /**
     * Membership id of the last tapped member; replace, edit and remove all act on it.
     */
    private Long selectedUserId;

    private GroupUserAdapter2 memberAdapter;

    private GroupChatManager groupManager;
    @Override
    protected void saveData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_group_chat_base_set;
    }

    @Override
    protected void initView() {
        setTitleWithBack(getString(R.string.group_set));
        memberGrid = findViewById(R.id.gv_group_set);
        nameView = findViewById(R.id.tv_group_set_name);
        userNumView = findViewById(R.id.tv_group_set_usernum);
        backgroundView = findViewById(R.id.iv_group_set_background);
        disturbSwitch = findViewById(R.id.sc_group_set_miandarao);
        showNameSwitch = findViewById(R.id.sc_group_set_showname);
        findViewById(R.id.ll_group_set_name).setOnClickListener(this);
        findViewById(R.id.ll_group_set_usernum).setOnClickListener(this);
        findViewById(R.id.ll_group_background).setOnClickListener(this);
        // The switches save as soon as they change; setChecked in initData can also fire them, and
        // they then store the value that was just read.
        disturbSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> groupManager.setDoNotDisturb(isChecked));
        showNameSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> groupManager.setShowName(isChecked));

    }

    @Override
    protected void initData() {
        groupManager = GroupChatManager.getInstance(context);
        // Each call builds new lists and a new adapter, so rerunning initData after a change fully
        // refreshes the grid.
        shopUsers = loadShopUsers();
        groupUsers = groupManager.getGroupInfo().getUsers();
        memberAdapter = new GroupUserAdapter2(context, shopUsers);
        memberGrid.setAdapter(memberAdapter);
        memberGrid.setOnItemClickListener(this);
        nameView.setText(groupManager.getGroupInfo().getName());
        userNumView.setText(String.valueOf(groupManager.getGroupInfo().getPeople_num()));
        loadImage(backgroundView, groupManager.getGroupInfo().getChat_background_path());
        disturbSwitch.setChecked(groupManager.getGroupInfo().isMian_da_rao());
        showNameSwitch.setChecked(groupManager.getGroupInfo().isIs_show_name());
    }

    private List<ShopUserBean> loadShopUsers() {
        return groupManager.getMembers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    // Adds a membership with a null key for the picked person; a missing extra
                    // gives a person id of -1.
                    groupManager.addGroupUser(new GroupUserBean(null, data.getLongExtra("person_id", -1)));
                    initData();
                    break;
                case 2:
                    Long userId = data.getLongExtra("person_id", -1);
                    // Replacing with a person who is already in the group is ignored without any
                    // message, so no one appears in the group twice.
                    if (!groupManager.containsUser(userId)) {
                        groupManager.updateGroupUser(new GroupUserBean(selectedUserId, userId));
                        initData();
                    }
                    break;
                case 3:
                    // Request code 3 comes from pickImage(3) in the background dialog; the path is
                    // saved and displayed without reloading everything else.
                    String path = getPathFromUri(data);
                    groupManager.setBackgroundPath(path);
                    Glide.with(context).load(path).into(backgroundView);
                    break;
                case 4:
                    Long editedUserId = data.getLongExtra("person_id", -1);
                    // After editing a person, the membership is rewritten with the returned id;
                    // unlike case 2, this case does not check for duplicates.
                    groupManager.updateGroupUser(new GroupUserBean(selectedUserId, editedUserId));
                    initData();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_group_background:
                showBgDialog();
                break;
            case R.id.ll_group_set_name:
                showNameDialog();
                break;
            case R.id.ll_group_set_usernum:
                showMemberCountDialog();
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Member tiles occupy positions 0 to n-1; for example, with 3 members, position 3 opens
        // the person list to add a fourth.
        if (position < groupManager.getGroupInfo().getUsers().size()) {
            selectedUserId = groupUsers.get(position).get_id();
            showMemberMenu(shopUsers.get(position));
        } else {
            Intent addUserIntent = new Intent(activity, PersonListActivity.class);
            addUserIntent.putExtra("chat_type", GROUP_CHAT_KEY);
            startActivityForResult(addUserIntent, 1);
        }
    }

    private void showMemberMenu(ShopUserBean shopUserBean) {
        ButtonDialog buttonDialog = new ButtonDialog(context, R.layout.dialog_change_user_layout,
                new int[]{R.id.ll_group_changeuser, R.id.ll_group_edituser, R.id.ll_group_removeuser});
        buttonDialog.setListener((v, view) -> {
            switch (view.getId()) {
                case R.id.ll_group_changeuser:
                    Intent changeUserIntent = new Intent(activity, PersonListActivity.class);
                    changeUserIntent.putExtra("chat_type", WxGroupChatBaseSetActivity.GROUP_CHAT_KEY);
                    startActivityForResult(changeUserIntent, 2);
                    break;
                case R.id.ll_group_edituser:
                    // A null entry means there is no person record for this member, so editing is
                    // refused, while replacing or removing it still works.
                    if (shopUserBean == null) {
                        showToast("该对象已被删除，无法编辑，请选择新的对象");
                        return;
                    }
                    Intent editUserIntent = new Intent(activity, PersonSetActivity.class);
                    editUserIntent.putExtra("person_id", shopUserBean.get_id());
                    startActivityForResult(editUserIntent, 4);
                    break;
                case R.id.ll_group_removeuser:
                    // Removal uses the membership id stored on the tap and then reloads the whole
                    // screen.
                    groupManager.removeUserById(selectedUserId);
                    initData();
                    break;
            }
        });
        buttonDialog.show();
        buttonDialog.showView(R.id.ll_group_removeuser);
    }

    /**
     * Chat type sent to the person list so that it is opened for a group chat.
     */
    private static final String GROUP_CHAT_KEY = "chat_wx_group";

    private void showBgDialog() {
        ButtonDialog buttonDialog = new ButtonDialog(context, R.layout.dialog_change_bg_layout,
                new int[]{R.id.ll_group_default_bg, R.id.ll_group_change_bg});
        buttonDialog.setListener(new ButtonDialog.ButtonDialogListener() {
            @Override
            public void onButtonClick(ButtonDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.ll_group_default_bg:
                        // An empty path marks the default background, and the built-in image is
                        // shown at once.
                        groupManager.setBackgroundPath("");
                        Glide.with(context).load(R.mipmap.mor).into(backgroundView);
                        break;
                    case R.id.ll_group_change_bg:
                        // The picker only opens when storage permission is already held; otherwise
                        // the tap has no effect here.
                        if (PermissionHelper.hasStoragePermission(context)) {
                            pickImage(3);
                        }
                        break;
                }
            }
        });
        buttonDialog.show();
    }

    private void showNameDialog() {
        InputDialog inputDialog = new InputDialog(context, R.layout.dialog_edit_2_bt_layout,
                R.id.dialog_et_text, new int[]{R.id.dialog_bt_ok, R.id.dialog_bt_dis});
        inputDialog.show();
        inputDialog.setTitleText("输入群聊名称");
        inputDialog.setListener(new InputDialog.InputDialogListener() {
            @Override
            public void onInputConfirm(InputDialog dialog, View view, String inputText) {
                switch (view.getId()) {
                    case R.id.dialog_bt_ok:
                        // Any confirmed text, including an empty one, becomes the group name.
                        groupManager.setName(inputText);
                        nameView.setText(inputText);
                        break;
                }
            }
        });
    }

    private void showMemberCountDialog() {
        InputDialog inputDialog = new InputDialog(context, R.layout.dialog_edit_2_bt_layout, R.id.dialog_et_text,
                new int[]{R.id.dialog_bt_ok, R.id.dialog_bt_dis});
        inputDialog.show();
        inputDialog.setTitleText("输入群聊人数");
        inputDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputDialog.setListener(new InputDialog.InputDialogListener() {
            @Override
            public void onInputConfirm(InputDialog dialog, View view, String inputText) {
                switch (view.getId()) {
                    case R.id.dialog_bt_ok:
                        // Empty input becomes "0", so it shows the toast and is then saved as 0
                        // people.
                        if (StringUtils.isEmpty(inputText)) {
                            inputText = "0";
                        }
                        // The 3 to 500 range is only advised: a value such as 2 shows the toast
                        // and is still saved. A count too long for an int only shows the toast.
                        try {
                            if (Integer.parseInt(inputText) < 3 || Integer.parseInt(inputText) > 500) {
                                    showToast("建议聊天人数大于2人，小于等于500人哦");
                            }
                            groupManager.setPeopleNum(Integer.parseInt(inputText));
                            userNumView.setText(inputText);
                        } catch (NumberFormatException e) {
                            showToast("建议聊天人数大于2人，小于等于500人哦");
                        }
                        break;
                }
            }
        });
    }
}
