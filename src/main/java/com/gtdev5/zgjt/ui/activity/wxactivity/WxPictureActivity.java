/*
 * Creates or edits one picture or video message, in either a one-to-one chat (MsgAloneManager) or
 * a group chat (MsgGroupCache), chosen by the "chat_type" extra. initData loads an existing
 * message when "chat_msg_id" is present; otherwise it starts an empty picture message. The radio
 * group switches between picture and video mode. The media row opens an image picker (request 1)
 * or VideoPreviewActivity (request 2), and the sender row toggles or picks the sender. saveMessage
 * stores the "[图片]" or "[视频]" label, the media path and the time text, then finishes. mediaPath,
 * senderType, timeView and the checked radio button are state shared and reset across all of these
 * paths.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.bean.MsgGroupBean;
import com.gtdev5.zgjt.data.GroupChatManager;
import com.gtdev5.zgjt.data.MsgAloneManager;
import com.gtdev5.zgjt.data.MsgGroupCache;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.activity.other.VideoPreviewActivity;
import com.gtdev5.zgjt.ui.callback.ValueChangeCallback;
import com.gtdev5.zgjt.util.PermissionHelper;
import com.gtdev5.zgjt.util.PreferenceHelper;

public class WxPictureActivity extends Base2Activity implements RadioGroup.OnCheckedChangeListener, ValueChangeCallback {
    private TextView titleView,timeView,pictureTypeView;
    private ImageView imageView,previewImageView;
    private SeekBar timeSeekBar;//视频截图图片时间设置
    private RadioGroup typeGroup;
    private ConstraintLayout timeLayout;
    private String chatType;
    private MsgGroupCache groupMsgManager;
    private MsgAloneManager aloneMsgManager;
    /**
     * -1 means a new message is being added; any other value means an existing message is being
     * updated.
     */
    private long msgId;
    private int senderType=1;   // 1是person1，-1是person2
    private String mediaPath="";//图片或视频路径
    /**
     * Splits seconds into zero-padded minutes and seconds, for example 125 becomes "02:05" and
     * 3540 becomes "59:00". Minutes are not capped, so 6000 gives "100:00".
     */
    private String formatTime(int seconds){
        StringBuilder stringBuilder =new StringBuilder();
        if (seconds/60<10){
            stringBuilder.append("0");
        }
        stringBuilder.append(String.valueOf(seconds/60));
        stringBuilder.append(":");
        if (seconds%60<10){
            stringBuilder.append("0");
        }
        stringBuilder.append(String.valueOf(seconds%60));
        return stringBuilder.toString();
    }
    /**
     * check() fires onCheckedChanged only when the selection actually changes. So with picture
     * already checked, a mediaPath loaded beforehand survives, and imagePath only drives the
     * preview image.
     */
    private void showPictureMode(@Nullable String imagePath) {
        typeGroup.check(R.id.rb_picture_picture);
        timeLayout.setVisibility(View.GONE);
        pictureTypeView.setText("选择图片");
        if (imagePath==null||imagePath.isEmpty()) {
            previewImageView.setImageResource(R.mipmap.photod);
        }else {
            loadImage(previewImageView,imagePath);
        }
    }
    private void showVideoMode(@Nullable String videoPath) {
        typeGroup.check(R.id.rb_picture_vedio);
        // check() clears mediaPath through onCheckedChanged; a video being shown keeps its path.
        if (videoPath != null) mediaPath = videoPath;
        timeLayout.setVisibility(View.VISIBLE);
        // If the progress changes, resetting it rewrites timeView to "00:00" through
        // onProgressChanged. Callers that restore a stored time must set timeView after this call.
        timeSeekBar.setProgress(0);
        pictureTypeView.setText("选择视频");
        if (videoPath==null||videoPath.isEmpty()) {
            previewImageView.setImageResource(R.mipmap.photod);
        }else {
            loadImage(previewImageView,videoPath);
        }
    }
    /**
     * Refuses to save without media. In one-to-one chats the time text is stored for pictures too,
     * while group pictures pass null for it. The activity finishes after every write.
     */
    private void saveMessage() {
        if(mediaPath==null||mediaPath.equals("")){
            showToast(getResources().getString(R.string.imagenull));
            return;
        }
        switch (chatType){
            case "chat_wx_alone":
                // An existing id updates the message in place; a new message is added instead.
                if (msgId!=-1) {
                    if (isVideoChecked())
                        aloneMsgManager.updateMessageFull(msgId,senderType,"[视频]", mediaPath,timeView.getText().toString());
                    else
                        aloneMsgManager.updateMessageFull(msgId,senderType,"[图片]", mediaPath,timeView.getText().toString());
                }else {
                    if (isVideoChecked())
                        aloneMsgManager.addMessageWithExtra(senderType,"[视频]",  mediaPath,timeView.getText().toString());
                    else
                        aloneMsgManager.addMessageWithExtra(senderType,"[图片]",  mediaPath,timeView.getText().toString());
                }
                break;
            case "chat_wx_group":
                if (msgId!=-1) {
                    if (isVideoChecked())
                        groupMsgManager.updateMsgGroup(new MsgGroupBean(msgId,senderType,"[视频]", mediaPath,personGroup.get_id(),timeView.getText().toString()));
                    else
                        groupMsgManager.updateMsgGroup(new MsgGroupBean(msgId,senderType,"[图片]", mediaPath,personGroup.get_id(),null));
                }else {
                    if (isVideoChecked())
                        groupMsgManager.addMsgGroup(new MsgGroupBean(null, senderType, "[视频]", mediaPath, personGroup.get_id(), timeView.getText().toString()));
                    else
                        groupMsgManager.addMsgGroup(new MsgGroupBean(null, senderType, "[图片]", mediaPath, personGroup.get_id(), null));
                }
                break;
        }
        finish();
    }
    private boolean isVideoChecked(){
        return typeGroup.getCheckedRadioButtonId()==R.id.rb_picture_vedio;
    }
    @Override
    protected void saveData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_picture;
    }

    @Override
    protected void initView() {
        // The confirm action saves through saveMessage.
        setTitleRightAction("图片","确定", v -> saveMessage());
        titleView = findViewById(R.id.tv_include_name);
        timeView = findViewById(R.id.tv_picture_time);
        pictureTypeView = findViewById(R.id.tv_picture_p_type);
        typeGroup = findViewById(R.id.rg_cpicture_set);
        timeSeekBar=findViewById(R.id.sb_time);
        imageView = findViewById(R.id.iv_include_image);
        previewImageView = findViewById(R.id.iv_picture_image2);
        timeLayout = findViewById(R.id.cl_picture_settime);
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        findViewById(R.id.ll_setdata1).setOnClickListener(this);
        typeGroup.setOnCheckedChangeListener(this);
        // 3540 seconds is the largest value, shown as "59:00" by formatTime.
        timeSeekBar.setMax(3540);
        timeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for setProgress calls alike, so timeView always shows
                // the bar's value in mm:ss.
                timeView.setText(formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void initData() {
        // Resets to picture mode before anything is loaded, so clearing mediaPath on a selection
        // change cannot discard the loaded path.
        chatType="";
        typeGroup.check(R.id.rb_picture_picture);
        timeLayout.setVisibility(View.GONE);
        pictureTypeView.setText("选择图片");
        msgId= getIntent().getLongExtra("chat_msg_id",-1);
        // Only "chat_wx_group" picks group mode; any other value is treated as a one-to-one chat.
        if (getIntent().getStringExtra("chat_type").equals("chat_wx_group")) {
            chatType = "chat_wx_group";
            groupMsgManager= MsgGroupCache.getInstance(context);

            if (msgId!=-1){
                personGroup=groupMsgManager.getShopUser(msgId);
                mediaPath=groupMsgManager.getMsgText(msgId);
                // Any type other than "[图片]" is loaded as a video.
                if (groupMsgManager.getMoldType(msgId).equals("[图片]")){
                    showPictureMode(mediaPath);
                }else {
                    showVideoMode(mediaPath);
                    // The stored time is written after showVideoMode, because that call resets the
                    // seek bar and can overwrite timeView.
                    timeView.setText(groupMsgManager.getOtherInfo(msgId));
                }

            }else {
                // A new group message starts with a random member as its sender.
                personGroup= GroupChatManager.getInstance(this).randomMember();
                showPictureMode("");
            }
            // The sender is 1 only when personGroup has person1's id; any other member gives -1.
            senderType = person1 != null && person1.get_id().equals(idOf(personGroup)) ? 1 : -1;
            titleView.setText(displayName(personGroup));
            loadImage(imageView,avatarOf(personGroup));
        }else {
            chatType="chat_wx_alone";
            aloneMsgManager=MsgAloneManager.getInstance(context);

            if (msgId!=-1){
                // The stored number becomes senderType, which selects person1 or person2 below.
                senderType=aloneMsgManager.findMessage(msgId).getNum();
                mediaPath=aloneMsgManager.getMessageText(msgId);
                if (aloneMsgManager.getMold(msgId).equals("[图片]")){
                    showPictureMode(mediaPath);
                }else {
                    showVideoMode(mediaPath);
                    timeView.setText(aloneMsgManager.getOtherString(msgId));
                }
            }else {
                showPictureMode("");
            }
            if (senderType==1){
                titleView.setText(displayName(person1));
                loadImage(imageView,avatarOf(person1));
            }else {
                titleView.setText(displayName(person2));
                loadImage(imageView,avatarOf(person2));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave the previous mediaPath and preview untouched.
        if (resultCode!= Activity.RESULT_OK||data==null){
            return;
        }
        switch (requestCode){
            case 1:
                // The picked file is decoded at full size straight from its path to fill the
                // preview.
                mediaPath=getPathFromUri(data);
                previewImageView.setImageBitmap(BitmapFactory.decodeFile(mediaPath));
                break;
            case 2:
                // The video result gives a path and a duration in milliseconds as a string. For
                // example "95000" shows "01:35", and a missing or unparsable value shows "00:00".
                // Only the label changes, not the seek bar, and saveMessage saves the label text.
                mediaPath=data.getStringExtra("vedio_data");
                Glide.with(context).load(mediaPath)
                        .into(previewImageView);
                int millis;
                try{
                    millis=Integer.parseInt(data.getStringExtra("vedio_time"));
                }catch (Exception e){
                    millis=0;
                }
               timeView.setText(formatTime(millis/1000));
                break;
        }
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Runs on every selection change, including check() calls from the show*Mode methods.
        // Switching type discards the chosen media; showVideoMode then keeps a path it is given.
        switch (checkedId){
            case R.id.rb_picture_picture:
                showPictureMode(null);
                mediaPath="";
                break;
            case R.id.rb_picture_vedio:
                showVideoMode(null);
                mediaPath="";
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.ll_setdata:
                switch (chatType){
                    case "chat_wx_alone":
                        // Swaps the sender between 1 and -1 and redraws the header for that
                        // person.
                        if (senderType==1)
                            senderType=-1;
                        else
                            senderType=1;
                        if (senderType==1){
                            titleView.setText(displayName(person1));
                            loadImage(imageView,avatarOf(person1));
                        }else{
                            titleView.setText(displayName(person2));
                            loadImage(imageView,avatarOf(person2));
                        }
                        break;
                    case "chat_wx_group":
                        // Passes this activity as the ValueChangeCallback, so the picked member
                        // arrives in onValueChanged.
                        showUserPicker(GroupChatManager.getInstance(context).getMembers(),this);
                        break;
                }
                break;

            case R.id.ll_setdata1:

                // Without storage permission this branch starts no picker.
                if (PermissionHelper.hasStoragePermission(context)) {
                    switch (typeGroup.getCheckedRadioButtonId()){
                        case R.id.rb_picture_picture:
                            // Request codes 1 and 2 match the cases in onActivityResult.
                            pickImage(1);
                            break;
                        case R.id.rb_picture_vedio:
                            startActivityForResult(new Intent(activity, VideoPreviewActivity.class),2);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onValueChanged(int viewId,Long id) {
        // Stores the picked member id under "person_group" and uses the same sender rule as
        // initData: 1 only for person1's id.
        personGroup=DbAccess.findShopUser(id);
        PreferenceHelper.putValue(context,"person_group",id);
        if (person1!=null&&person1.get_id().equals(id)){
            senderType=1;
        }else{
            senderType=-1;
        }
        titleView.setText(displayName(personGroup));
        loadImage(imageView,avatarOf(personGroup));

    }
}
