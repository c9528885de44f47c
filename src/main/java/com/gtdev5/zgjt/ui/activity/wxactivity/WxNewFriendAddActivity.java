/*
 * Creates or edits one new-friend entry held in NewFriendCache. A chat_msg_id extra selects an
 * existing entry to edit. Without it, a blank entry is prepared with a random cached user, and the
 * delete button is hidden. The user can be swapped through the person picker, whose result arrives
 * under request code 1 and is redrawn by showUser. save() copies the tip, the user id and the wait
 * state into the entry, then updates or adds it depending on chatMsgId.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.geetol.mylibrary.utils.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.NewFriendBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.data.NewFriendCache;
import com.gtdev5.zgjt.data.ShopUserCache;

public class WxNewFriendAddActivity extends BaseActivity {

    private Button deleteButton;

    private TextView nameText;
    private ImageView avatar;

    private EditText addTipEdit;
    private RadioGroup radioGroup;

    private NewFriendCache newFriendManager;

    /**
     * -1 when no chat_msg_id extra was given; this value selects add rather than update in save()
     * and hides delete.
     */
    private Long chatMsgId;
    /**
     * Entry being edited. In add mode it is a new bean whose id is set to null.
     */
    private NewFriendBean newFriend;
    private ShopUserCache userManager;
    /**
     * User shown in the header and written into the entry on save.
     */
    private ShopUserBean user;

    private void save() {
        // A user is required; without one, nothing is stored and the screen stays open.
        if (user == null) {
            showToast(getString(R.string.user_notnull));
            return;
        }
        String addtip = addTipEdit.getText().toString();
        // An empty tip falls back to the field's hint text, so the stored tip is never left blank
        // by the user.
        if (StringUtils.isEmpty(addtip)) {
            addtip = addTipEdit.getHint().toString();
        }
        newFriend.setAdd_tip(addtip);
        newFriend.setUid(user.get_id());
        // The left button means the entry is still waiting to be added; the right one means it was
        // accepted.
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_include_left) {
            newFriend.setIs_wait(true);
        } else {
            newFriend.setIs_wait(false);
        }

        // An existing id updates the entry in place; otherwise a new entry is added to the cache.
        if (chatMsgId != -1) {
            newFriendManager.updateNewFriend(newFriend);
        } else {
            newFriendManager.addNewFriend(newFriend);
        }
        finish();
    }

    /**
     * Restores the user, wait state and tip from the loaded entry. The header is drawn afterwards
     * by showUser.
     */
    private void fillFields() {
        if (newFriend != null) {
            this.user = newFriend.getUser();
            if (newFriend.getIs_wait()) {
                radioGroup.check(R.id.rb_include_left);
            } else {
                radioGroup.check(R.id.rb_include_right);
            }
            addTipEdit.setText(newFriend.getAdd_tip());
        }
    }

    /**
     * Leaves the header unchanged when no user is set.
     */
    private void showUser() {
        if (user != null) {
            loadImage(avatar, user.getImage());
            nameText.setText(user.getName());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_new_friend_add;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        setTitleRightAction("添加朋友", "确定", view -> save());
        ((TextView) findViewById(R.id.tv_include_type)).setText(R.string.chose_friend);
        ((TextView) findViewById(R.id.tv_rbinclude_text)).setText(R.string.add_type);
        ((RadioButton) findViewById(R.id.rb_include_left)).setText(R.string.waitting_add);
        ((RadioButton) findViewById(R.id.rb_include_right)).setText(R.string.has_accecpt);

        deleteButton = findViewById(R.id.bt_delete);
        nameText = findViewById(R.id.tv_include_name);
        addTipEdit = findViewById(R.id.et_add_tip);
        avatar = findViewById(R.id.iv_include_image);
        radioGroup = findViewById(R.id.rg_include);

        // The delete button is only visible in edit mode, where chatMsgId holds a real id.
        deleteButton.setOnClickListener(view -> {
            newFriendManager.removeNewFriend(chatMsgId);
            finish();
        });
        findViewById(R.id.ll_setdata).setOnClickListener(view -> {
            // Request code 1 is the one onActivityResult checks for the picked person.
            startPersonSelect(this.user, 1);
        });
    }

    @Override
    protected void initData() {
        newFriendManager = NewFriendCache.getInstance(context);
        userManager = ShopUserCache.getInstance(context);

        chatMsgId = getIntent().getLongExtra("chat_msg_id", -1L);
        if (chatMsgId != -1) {
            newFriend = newFriendManager.findNewFriend(chatMsgId);
            fillFields();
        } else {
            deleteButton.setVisibility(View.GONE);
            // New entries default to the waiting state.
            radioGroup.check(R.id.rb_include_left);
            newFriend = new NewFriendBean();
            newFriend.set_id(null);
            // New entries start with a random cached user, so save() can run without a pick.
            this.user = userManager.getRandomShopUser();
        }
        showUser();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            long userId = data.getLongExtra("person_id", -1L);
            // A missing person_id is looked up as -1. showUser skips drawing if the lookup returns
            // null.
            this.user = userManager.getShopUserOrDefault(userId);
            showUser();
        }
    }

}
