/*
 * Edits a shared-article message (title, text and cover image) and stores it as WxArticleBean
 * JSON. It goes to the group chat cache or to the one-to-one store, depending on chat_type.
 * initData picks the store, restores a stored article when a message id is given, and shows the
 * sender: a group member in group chats, or the side chosen by direction in one-to-one chats. A
 * new cover passes from the cover dialog through Crop picking, cropping to a cache file and
 * ImageCompressTask, which sets imagePath later. saveData checks the title, then saveArticle adds
 * or updates the message and the screen finishes.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.bean.MsgGroupBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.bean.WxArticleBean;
import com.gtdev5.zgjt.data.GroupChatManager;
import com.gtdev5.zgjt.data.MsgAloneManager;
import com.gtdev5.zgjt.data.MsgGroupCache;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.callback.ValueChangeCallback;
import com.gtdev5.zgjt.ui.dialog.ButtonDialog;
import com.gtdev5.zgjt.util.ImageCompressTask;
import com.gtdev5.zgjt.util.PermissionHelper;
import com.soundcloud.android.crop.Crop;

import java.io.File;

/**
 * Acts as its own ValueChangeCallback, so the group member picker reports back to onValueChanged.
 */
public class WxTransmitSetActivity extends Base2Activity implements ValueChangeCallback {

    private TextView nameText;
    private ImageView iconImage;
    private ImageView pictureImage;
    private EditText titleEdit;
    private EditText contentEdit;

    /**
     * Set only for group chats, while aloneStore is set only for one-to-one chats; chatType tells
     * which of the two is in use.
     */
    private MsgGroupCache groupStore;
    /**
     * -1 means a new message; any other id is updated on save.
     */
    private long msgId;
    /**
     * Holds one of four values: the cover resource id as text, "" after choosing the default
     * cover, the path reported by the compression task, or the edited article's stored cover.
     */
    private String imagePath;
    /**
     * Toggled between 1 and -1 only in one-to-one chats, so group messages are always saved with
     * 1.
     */
    private int direction = 1;
    private MsgAloneManager aloneStore;

    private String chatType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_transmit_set;
    }

    @Override
    protected void initView() {

        setTitleRightAction("转发",
                "确定", this);

        iconImage = findViewById(R.id.iv_include_image);
        pictureImage = findViewById(R.id.iv_picture_image2);
        nameText = findViewById(R.id.tv_include_name);
        titleEdit = findViewById(R.id.et_transmit_title);
        contentEdit = findViewById(R.id.et_transmit_text);
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        findViewById(R.id.ll_setdata1).setOnClickListener(this);

    }

    @Override
    protected void initData() {

        // The starting cover is recorded as its resource id in text form, while the default option
        // in the dialog stores "".
        imagePath = "" + R.mipmap.cover;
        pictureImage.setImageResource(R.mipmap.cover);

        msgId = getIntent().getLongExtra("chat_msg_id", -1);

        // Any chat_type other than "chat_wx_group" is handled as a one-to-one chat.
        if (getIntent().getStringExtra("chat_type").equals("chat_wx_group")) {
            chatType = "chat_wx_group";
            groupStore = MsgGroupCache.getInstance(context);
            if (msgId != -1) {
                // Editing keeps the member who sent the stored message, and a new message starts
                // with a random member. The header row can change either.
                personGroup = groupStore.getShopUser(msgId);
                // fillArticle ignores a null result, so the default cover and empty fields stay.
                fillArticle(new Gson().fromJson(groupStore.getMsgText(msgId), WxArticleBean.class));
            } else
                personGroup = GroupChatManager.getInstance(this).randomMember();

            showContact(personGroup);
        } else {
            chatType = "chat_wx_alone";
            aloneStore = MsgAloneManager.getInstance(context);
            if (msgId != -1) {
                // Restored before showSender so the header matches the stored side.
                direction = aloneStore.findMessage(msgId).getNum();
                // The direction line just above must come before showSender, so the header matches
                // the stored side.
                fillArticle(new Gson().fromJson(aloneStore.getMessageText(msgId), WxArticleBean.class));
            }
            showSender();

        }

    }

    @Override
    protected void saveData() {
        // An empty title shows a toast and keeps the screen open; text and cover may be empty.
        if (titleEdit.getText().toString().isEmpty()) {
            showToast("文章标题不能为空");
        } else {
            WxArticleBean wxArticleBean = new WxArticleBean();
            wxArticleBean.setTitle(titleEdit.getText().toString());
            wxArticleBean.setImage_path(imagePath);
            wxArticleBean.setContext(contentEdit.getText().toString());
            saveArticle(wxArticleBean);
            finish();
        }

    }

    @Override
    public void onValueChanged(int position, Long id) {
        personGroup = DbAccess.findShopUser(id);
        showContact(personGroup);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data are handled. A successfully picked image goes on to
        // cropping, and a crop result, success or error, goes to onCropResult.
        if (null != data) {
            if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
                startCrop(data.getData());
            } else if (requestCode == Crop.REQUEST_CROP) {
                onCropResult(resultCode, data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                saveData();
                break;
            case R.id.ll_setdata:
                // In group chats the header row opens the member picker; in one-to-one chats it
                // flips direction.
                switch (chatType) {
                    case "chat_wx_group":
                        showUserPicker(GroupChatManager.getInstance(context).getMembers(), this);
                        break;
                    case "chat_wx_alone":
                        // switch which side of the chat sends the message
                        if (direction == 1)
                            direction = -1;
                        else
                            direction = 1;
                        showSender();
                        break;
                }
                break;
            case R.id.ll_setdata1:
                ButtonDialog buttonDialog = new ButtonDialog(context, R.layout.dialog_change_bg_layout, new int[]{R.id.ll_group_default_bg, R.id.ll_group_change_bg});
                buttonDialog.setListener(new ButtonDialog.ButtonDialogListener() {
                    @Override
                    public void onButtonClick(ButtonDialog buttonDialog, View view) {
                        switch (view.getId()) {
                            case R.id.ll_group_default_bg:
                                // The default option stores "" as the path, while the preview
                                // shows the cover resource.
                                imagePath = "";
                                Glide.with(activity).load(R.mipmap.cover).into(pictureImage);
                                break;
                            case R.id.ll_group_change_bg:
                                // Without storage permission this option does nothing here.
                                if (PermissionHelper.hasStoragePermission(context))
                                    Crop.pickImage(activity);
                                break;
                        }
                    }
                });
                buttonDialog.show();
                buttonDialog.setTextById(R.id.textView15, "修改封面背景");
                break;
        }
    }

    /**
     * Copies a stored article into the fields. Its cover path goes into imagePath as well as the
     * preview, so saving without changes keeps the same cover.
     */
    private void fillArticle(WxArticleBean wxArticleBean) {
        if (wxArticleBean != null) {
            imagePath = wxArticleBean.getImage_path();
            loadImage(pictureImage, wxArticleBean.getImage_path());
            contentEdit.setText(wxArticleBean.getContext());
            titleEdit.setText(wxArticleBean.getTitle());
        }
    }

    /**
     * One-to-one edits call updateMessage, which takes no mold, while new one-to-one messages and
     * both group cases pass "[转发]". Group beans carry personGroup's id and a null last field.
     */
    private void saveArticle(WxArticleBean wxArticleBean) {
        String json = new Gson().toJson(wxArticleBean);
        switch (chatType) {
            case "chat_wx_alone":
                if (msgId != -1)
                    aloneStore.updateMessage(msgId, direction, json);
                else
                    aloneStore.addMessage(direction, "[转发]", json);
                break;
            case "chat_wx_group":
                if (msgId != -1)
                    groupStore.updateMsgGroup(new MsgGroupBean(msgId, direction, "[转发]", json, personGroup.get_id(), null));
                else
                    groupStore.addMsgGroup(new MsgGroupBean(null, direction, "[转发]", json, personGroup.get_id(), null));

                break;
        }
    }

    /**
     * Shows a group member's name and avatar in the header.
     */
    private void showContact(ShopUserBean shopUserBean) {
        nameText.setText(displayName(shopUserBean));
        loadImage(iconImage, avatarOf(shopUserBean));
    }

    /**
     * Shows person1 for direction 1 and person2 for any other value.
     */
    private void showSender() {
        if (direction == 1) {
            nameText.setText(displayName(person1));
            loadImage(iconImage, avatarOf(person1));
        } else {
            nameText.setText(displayName(person2));
            loadImage(iconImage, avatarOf(person2));
        }
    }

    private void startCrop(Uri uri) {
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        // asSquare asks for a square crop, and start(this) returns the result to onActivityResult
        // with Crop.REQUEST_CROP.
        Crop.of(uri, destination).asSquare().start(this);
    }

    private void onCropResult(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            // The preview updates at once. imagePath changes only when the compression task
            // reports its path, and until then it keeps its previous value.
            // The output Uri is the same for every crop, so the view is cleared to make it reload.
            pictureImage.setImageURI(null);
            pictureImage.setImageURI(Crop.getOutput(result));
            new ImageCompressTask(context, path -> {
                imagePath = path;
            }).execute(Crop.getOutput(result));
        } else if (resultCode == Crop.RESULT_ERROR) {
            // On an error result the crop error's message is shown in a toast; other result codes
            // change nothing.
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


}
