/*
 * Form that adds or edits one entry of a chat main list, either a friend entry or a group entry,
 * stored through MsgWxMainCache. initData reads "chat_msg_id": -1 starts a new friend entry with a
 * random user and the current HH:mm time, otherwise the stored entry fills the form. The user
 * changes the user (request code 1), the time, the type and, for groups, the name and a generated
 * icon. saveMessage checks the input, builds a new MsgWxMainBean and then updates or adds it
 * before closing. The radio group shows the group-only fields only when the group type is checked.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.MsgWxMainBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.data.MsgWxMainCache;
import com.gtdev5.zgjt.data.ShopUserCache;
import com.gtdev5.zgjt.util.AvatarBitmapMaker;
import com.gtdev5.zgjt.util.BitmapSaver;
import com.gtdev5.zgjt.util.DateUtils;
import com.gtdev5.zgjt.util.PermissionHelper;
import com.gtdev5.zgjt.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WxFunMainAddActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private ImageView groupIcon;
    private ImageView avatarImage;
    private EditText groupNameInput;
    private EditText msgTextInput;
    private EditText msgNumInput;
    private TextView sendTimeText;
    private TextView userNameText;
    private ConstraintLayout groupIconLayout;
    private RadioGroup typeGroup;

    /**
     * Stored path of the group icon; null means the current icon has not yet been written to a
     * file.
     */
    private String iconPath;
    /**
     * The last generated icon, kept until saveMessage writes it to a file when iconPath is null.
     */
    private Bitmap iconBitmap;
    private AvatarBitmapMaker avatarMaker;

    private ShopUserBean user;
    private MsgWxMainCache wxMsgManager;
    private MsgWxMainBean msg;
    /**
     * -1 marks a new entry; any other value is the id of the entry being edited.
     */
    private Long msgId;

    private void showTimePicker() {
        // 通过格式化输出时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String currentTime = format.format(new Date());
        // Choices run from the fixed start "2012-1-1 01:01" up to now, and the picker opens at the
        // current time; the chosen calendar becomes the label text that saveMessage stores as is.
        CustomDatePicker picker = new CustomDatePicker(context, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String timestamp, Calendar calendar) {
                sendTimeText.setText(DateUtils.formatCalendar(calendar));
            }
        }, "2012-1-1 01:01", DateUtils.formatNow("yyyy-MM-dd HH:mm"));
        picker.setShowTime(true);
        picker.show(currentTime);
    }

    private void fillForm(MsgWxMainBean msg) {
        user = ShopUserCache.getInstance(context).getShopUserOrDefault(msg.getUid());
        refreshUser();

        msgTextInput.setText(msg.getMsg_text());
        sendTimeText.setText(msg.getMsg_sendtime());
        msgNumInput.setText(String.valueOf(msg.getMsg_num()));

        // Type 0 is a friend entry and 1 a group entry; any other value leaves the type choice as
        // it was. check() also fires onCheckedChanged, which toggles the same fields.
        switch (msg.getMsg_type()) {
            case 0:
                typeGroup.check(R.id.rb_ship_friend);
                hideGroupFields();
                break;
            case 1:
                typeGroup.check(R.id.rb_ship_group);
                showGroupFields();
                groupNameInput.setText(msg.getMsg_name());
                loadImage(groupIcon, msg.getMsg_icon());
                break;
        }
    }

    /**
     * 生成新的群头像，清除已保存的头像路径
     */
    private void generateGroupIcon() {
        // Clearing the path makes saveMessage write this new bitmap instead of reusing an earlier
        // saved icon.
        iconPath = null;
        // Created on the first tap and reused on every later tap.
        if (avatarMaker == null) {
            avatarMaker = new AvatarBitmapMaker(context);
        }
        iconBitmap = avatarMaker.createBitmap(50, 50, 2, 2);
        groupIcon.setImageBitmap(iconBitmap);
    }


    private void saveMessage() {

        // Checks run in order: text, time, then user. The first one that fails shows its toast and
        // returns without saving.
        String msgText = msgTextInput.getText().toString();
        if (msgText.isEmpty()) {
            showToast(getString(R.string.mst_not_null));
            return;
        }

        String time = sendTimeText.getText().toString();
        if (time.isEmpty()) {
            showToast(getString(R.string.msg_time_notnull));
            return;
        }

        if (user == null) {
            showToast(getString(R.string.msg_uid_notnull));
            return;
        }
        if (msg == null) {
        }
        // A new bean is built on every save, and for edits the stored id is put back below, so
        // nothing that is not set here is kept from the loaded entry.
        msg = new MsgWxMainBean();

        msg.setMsg_text(msgText);
        msg.setMsg_sendtime(time);
        msg.setUid(user.get_id());
        String num = msgNumInput.getText().toString();
        // An empty count is stored as 0. Text that is not an int, including numbers beyond int
        // range, shows a toast and nothing is saved.
        if (num.isEmpty()) {
            msg.setMsg_num(0);
        } else {
            try {
                msg.setMsg_num(Integer.parseInt(num));
            } catch (NumberFormatException e) {
                showToast(getString(R.string.num_null));
                return;
            }
        }

        // A friend entry takes its icon and name from the chosen user; a group entry uses the
        // typed name and the group icon.
        switch (typeGroup.getCheckedRadioButtonId()) {
            case R.id.rb_ship_friend:
                msg.setMsg_icon(user.getImage());
                msg.setMsg_name(user.getName());
                msg.setMsg_type(0);
                break;
            case R.id.rb_ship_group:
                String groupInput = groupNameInput.getText().toString();
                if (groupInput.isEmpty()) {
                    showToast(getString(R.string.set_group_name));
                    return;
                }
                // With no stored path a generated icon is required; it is written to a file only
                // with storage permission, and without it iconPath stays null and the entry is
                // saved with no icon.
                if (iconPath == null) {
                    if (iconBitmap == null) {
                        showToast(getString(R.string.group_icon));
                        return;
                    }
                    if (PermissionHelper.hasStoragePermission(context)) {
                        iconPath = BitmapSaver.saveToFilesDir(context, iconBitmap, 100);
                    }
                }
                msg.setMsg_icon(iconPath);
                msg.setMsg_name(groupInput);
                msg.setMsg_type(1);
                break;
        }

        // Editing keeps the loaded id and updates it; a new entry gets a null id and is added.
        if (msgId != -1) {
            msg.set_id(msgId);
            wxMsgManager.updateWxMain(msg);
        } else {
            msg.set_id(null);
            wxMsgManager.addWxMain(msg);
        }
        finish();
    }

    private void refreshUser() {
        // With no user, the default head image is shown and the name is cleared.
        if (user != null) {
            loadImage(avatarImage, user.getImage());
            userNameText.setText(user.getName());
        } else {
            Glide.with(context).load(R.mipmap.headportrait).into(avatarImage);
            userNameText.setText(null);
        }
    }

    private void hideGroupFields() {
        groupIconLayout.setVisibility(View.GONE);
        groupNameInput.setVisibility(View.GONE);
    }

    private void showGroupFields() {
        groupIconLayout.setVisibility(View.VISIBLE);
        groupNameInput.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_fun_main_add;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        setTitleRightAction(getString(R.string.add_msg), "确定", (v) -> {
            saveMessage();
        });

        groupIcon = findViewById(R.id.iv_group_icon);
        avatarImage = findViewById(R.id.iv_include_image);
        groupNameInput = findViewById(R.id.et_group_name);
        msgTextInput = findViewById(R.id.et_msg_text);
        msgNumInput = findViewById(R.id.et_msg_num);
        sendTimeText = findViewById(R.id.tv_group_set_name);
        typeGroup = findViewById(R.id.rg_charge);
        groupIconLayout = findViewById(R.id.cl_group_icon);
        userNameText = findViewById(R.id.tv_include_name);

        typeGroup.setOnCheckedChangeListener(this);
        findViewById(R.id.cl_group_icon).setOnClickListener((v) -> {
            generateGroupIcon();
        });
        findViewById(R.id.ll_setdata).setOnClickListener((v) -> {
            // The result comes back in onActivityResult with request code 1 as a "person_id"
            // extra.
            startPersonSelect(user, 1);
        });
        findViewById(R.id.cl_redbag_gettime).setOnClickListener((v) -> {
            showTimePicker();
        });
    }

    @Override
    protected void initData() {
        wxMsgManager = MsgWxMainCache.getInstance(context);
        msgId = getIntent().getLongExtra("chat_msg_id", -1L);

        if (msgId != -1) {
            msg = wxMsgManager.findWxMain(msgId);
            if (msg != null) {
                user = ShopUserCache.getInstance(context).getShopUserOrDefault(msg.getUid());
                // Keeping a group's stored path means an edit keeps the old group icon unless a new
                // one is generated. A friend's icon is the friend's avatar, not a group icon.
                iconPath = msg.getMsg_type() == 1 ? msg.getMsg_icon() : null;
                fillForm(msg);
            }
        } else {
            // A new entry starts as a friend entry with a random user and the current time as
            // HH:mm.
            typeGroup.check(R.id.rb_ship_friend);
            hideGroupFields();
            user = ShopUserCache.getInstance(context).getRandomShopUser();
            refreshUser();
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
            String time = format.format(new Date());
            sendTimeText.setText(time);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    // The returned id goes through getShopUserOrDefault, the same lookup fillForm
                    // uses, before the header is redrawn.
                    user = ShopUserCache.getInstance(context).getShopUserOrDefault(data.getLongExtra("person_id", -1L));
                    refreshUser();
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the visibility of the group fields changes here; the type is read from the radio
        // group again when saving.
        switch (checkedId) {
            case R.id.rb_ship_friend:
                hideGroupFields();
                break;
            case R.id.rb_ship_group:
                showGroupFields();
                break;
        }
    }
}
