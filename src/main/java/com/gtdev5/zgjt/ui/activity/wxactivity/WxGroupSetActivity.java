/*
 * Manages the group chat script. The screen shows up to three member avatars with a count, lists
 * the stored group messages, and opens the matching editor for a new or existing message. initData
 * seeds three members once, loads the messages into the adapter and draws the avatars. onResume
 * reloads the list and avatars, so changes made in editor screens appear on return. Adding or
 * previewing needs GroupChatManager.hasEnoughUsers(); otherwise a one-button tip dialog appears.
 * Clearing deletes every group message after confirmation and reruns initData.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.MsgGroupAdapter;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.bean.GroupUserBean;
import com.gtdev5.zgjt.bean.MsgGroupBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.data.GroupChatManager;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxGroupChatActivity;
import com.gtdev5.zgjt.ui.dialog.ButtonDialog;
import com.gtdev5.zgjt.ui.dialog.ListDialog;
import com.gtdev5.zgjt.util.PreferenceHelper;

import java.util.List;

public class WxGroupSetActivity extends Base2Activity implements AdapterView.OnItemClickListener, MsgGroupAdapter.ItemDeleteListener, ButtonDialog.ButtonDialogListener {
    private LinearLayout ll_setdata;
    private ImageView iv_image1, iv_image2, iv_image3;
    private ListView lv_dialogue;
    private Button bt_add_dialogue,bt_previews;

    /**
     * This must be the list the adapter shows, because onItemClick indexes it by the clicked
     * position. initData and onResume replace it and the adapter's items together.
     */
    private List<MsgGroupBean> beanList;
    private MsgGroupAdapter msgAdapter;
    private GroupChatManager chatManager;
    private ButtonDialog buttonDialog;

    private TextView group_tv_numtip;

    /**
     * Passes the user's image value to the base loadImage, so avatar slots can be filled from a
     * ShopUserBean.
     */
    private void loadImage(ImageView img,ShopUserBean bean){
        loadImage(img,bean.getImage());
    }

    /**
     * Fills the three slots in member order and puts the default headportrait in unused slots. The
     * count tip appears only above three members. For example, 5 members show the first three
     * avatars and "等5人".
     */
    private void showMemberAvatars(){
        List<ShopUserBean> users = chatManager.getMembers();
        // Every slot is set on every call, because this runs again on each resume. A slot filled
        // for an earlier, larger member list is then replaced.
        switch (users.size()) {
            case 0:
                Glide.with(context)
                        .load(R.mipmap.headportrait)
                        .into(iv_image1);
                Glide.with(context)
                        .load(R.mipmap.headportrait)
                        .into(iv_image2);
                Glide.with(context)
                        .load(R.mipmap.headportrait)
                        .into(iv_image3);
                group_tv_numtip.setVisibility(View.INVISIBLE);
                break;
            case 1:
                loadImage(iv_image1, users.get(0));
                Glide.with(context)
                        .load(R.mipmap.headportrait)
                        .into(iv_image2);
                Glide.with(context)
                        .load(R.mipmap.headportrait)
                        .into(iv_image3);
                group_tv_numtip.setVisibility(View.INVISIBLE);
                break;
            case 2:
                loadImage(iv_image1, users.get(0));
                loadImage(iv_image2, users.get(1));
                Glide.with(context)
                        .load(R.mipmap.headportrait)
                        .into(iv_image3);
                group_tv_numtip.setVisibility(View.INVISIBLE);
                break;
            case 3:
                loadImage(iv_image1, users.get(0));
                loadImage(iv_image2, users.get(1));
                loadImage(iv_image3, users.get(2));
                group_tv_numtip.setVisibility(View.INVISIBLE);
                break;
            default:
                loadImage(iv_image1, users.get(0));
                loadImage(iv_image2, users.get(1));
                loadImage(iv_image3, users.get(2));
                String count=String.valueOf(users.size());
                group_tv_numtip.setVisibility(View.VISIBLE);
                group_tv_numtip.setText("等"+count+"人");
        }
    }

    private void seedGroupUsers(){
        // The "is_init_group_user" flag makes seeding happen once. It is set only after seeding
        // succeeds, so with two or fewer stored users it stays false and seeding is tried again on
        // the next initData.
        boolean isGroupUser=(Boolean) PreferenceHelper.getValue(context,"is_init_group_user", false);
        if (!isGroupUser){
            List<ShopUserBean> users = DbAccess.loadAllShopUsers();
            if (users.size()>2){
                // Adds the first three users in the order loadAllShopUsers returns them. Each
                // GroupUserBean gets a null id.
                GroupChatManager.getInstance(context).addGroupUser(new GroupUserBean(null, users.get(0).get_id()));
                GroupChatManager.getInstance(context).addGroupUser(new GroupUserBean(null, users.get(1).get_id()));
                GroupChatManager.getInstance(context).addGroupUser(new GroupUserBean(null, users.get(2).get_id()));
                PreferenceHelper.putValue(context,"is_init_group_user", true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_setdata:
                startActivity(new Intent(activity, WxGroupChatBaseSetActivity.class));
                break;
            case R.id.bt_add_dialogue:
                // Without enough members, this shows the one-button tip instead of the
                // message-type dialog.
                if (!GroupChatManager.getInstance(context).hasEnoughUsers()) {
                    new ListDialog(context, R.layout.dialog_tip_1_bt_layout, new int[]{R.id.dialog_bt_ok}).show();
                    break;
                }
                showMsgTypeDialog();
                break;
            case R.id.bt_previews:
                if (!GroupChatManager.getInstance(context).hasEnoughUsers()) {
                    new ListDialog(context, R.layout.dialog_tip_1_bt_layout, new int[]{R.id.dialog_bt_ok}).show();
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("chat_type", "chat_wx_group");
                intent.setClass(activity, WxGroupChatActivity.class);
                // Forwards this screen's "fun_id" extra, or -1 when it was not given.
                intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
                startActivity(intent);
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // Only the OK button clears. initData then reloads the now empty list, and it also
                // reruns the seeding check.
                final ListDialog dialog = new ListDialog(context, R.layout.dialog_tip_2_bt_layout, new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok});
                dialog.setListener((tipDialog, clicked) -> {
                    if (clicked.getId() == R.id.dialog_bt_ok) {
                        DbAccess.deleteAllMsgGroups();
                        initData();
                    }
                });
                dialog.show();
                dialog.setTextById(R.id.dialog_tv_title, "温馨提示");
                dialog.setTextById(R.id.dialog_tv_text, "此操作会清空全部对话信息，若只修改部分对话可点击每个对话进行编辑");
                dialog.setTextById(R.id.dialog_bt_ok, "清除");
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        // Reuses the one-to-one setup layout, which is why the avatar ids are the iv_wxalone_*
        // views.
        return R.layout.activity_wx_alone_set;
    }

    @Override
    protected void initView() {
        setTitleRightAction("微信群聊","清空", this);

        ll_setdata=findViewById(R.id.ll_setdata);
        iv_image1 = findViewById(R.id.iv_wxalone_image1);
        iv_image2 = findViewById(R.id.iv_wxalone_image2);
        iv_image3 = findViewById(R.id.iv_wxalone_image3);
        lv_dialogue = findViewById(R.id.lv_dialogue);
        bt_add_dialogue = findViewById(R.id.bt_add_dialogue);
        bt_previews=findViewById(R.id.bt_previews);
        group_tv_numtip=findViewById(R.id.group_tv_numtip);
        // Hidden until showMemberAvatars finds more than three members.
        group_tv_numtip.setVisibility(View.INVISIBLE);

        ll_setdata.setOnClickListener(this);
        bt_add_dialogue.setOnClickListener(this);
        bt_previews.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Seeding runs before members are read, so freshly seeded users appear in the avatars.
        // chatManager must be assigned before showMemberAvatars uses it.
        seedGroupUsers();
        beanList = DbAccess.loadAllMsgGroup();
        chatManager=GroupChatManager.getInstance(context);
        showMemberAvatars();
        msgAdapter = new MsgGroupAdapter(context, beanList);
        lv_dialogue.setAdapter(msgAdapter);
        lv_dialogue.setOnItemClickListener(this);
        msgAdapter.setDeleteListener(this);
    }

    @Override
    protected void saveData() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter position maps one-to-one onto beanList, which was loaded from the same
        // query.
        MsgGroupBean bean = beanList.get(position);
        Intent intent = new Intent();
        intent.putExtra("chat_type", "chat_wx_group");
        // Passing the message id makes the editor load and overwrite this entry instead of adding
        // a new one.
        intent.putExtra("chat_msg_id", bean.get_id());
        // The stored mold label chooses the editor. "[图片]" and "[视频]" open the same screen, and a
        // label not listed here does nothing.
        switch (bean.getMold()){
            case "[文本]":
                intent.setClass(activity , WxTextActivity.class);
                startActivity(intent);
                break;
            case "[时间]":
                intent.setClass(activity , WxTimeActivity.class);
                startActivity(intent);
                break;
            case "[图片]":
                intent.setClass(activity , WxPictureActivity.class);
                startActivity(intent);
                break;
            case "[视频]":
                intent.setClass(activity , WxPictureActivity.class);
                startActivity(intent);
                break;
            case "[系统提示]":
                intent.setClass(activity , WxSystemActivity.class);
                startActivity(intent);
                break;
            case "[名片]":
                intent.setClass(activity , WxUserCardSetActivity.class);
                startActivity(intent);
                break;
            case "[表情]":
                intent.setClass(activity , WxExpressionActivity.class);
                startActivity(intent);
                break;
            case "[语音]":
                intent.setClass(activity , WxVoiceActivity.class);
                startActivity(intent);
                break;
            case "[转发]":
                intent.setClass(activity , WxTransmitSetActivity.class);
                startActivity(intent);
                break;
            case "[收红包]":
                intent.setClass(activity , WxGetRedBagActivity.class);
                startActivity(intent);
                break;
            case "[发红包]":
                intent.setClass(activity , WxGroupSendRedBagActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemDelete(int position, Long id) {
        // Only the database row is deleted here. beanList is replaced from the database on the
        // next onResume.
        DbAccess.deleteMsgGroup(id);
    }

    private void showMsgTypeDialog() {
        // Ten buttons are offered, one per message type, and onButtonClick handles them.
        buttonDialog = new ButtonDialog(context, R.layout.dialog_choose_msg_type_layout, new int[]{
                R.id.dialog_msg_text, R.id.dialog_msg_picture, R.id.dialog_msg_voice, R.id.dialog_msg_emoji, R.id.dialog_msg_sendredbag,
                R.id.dialog_msg_receiveredbag, R.id.dialog_msg_usercard, R.id.dialog_msg_transfer, R.id.dialog_msg_time, R.id.dialog_msg_systemtip});
        buttonDialog.setListener(this);
        buttonDialog.show();
    }

    @Override
    public void onButtonClick(ButtonDialog dialog, View view) {
        Intent intent = new Intent();
        // No "chat_msg_id" is set, so each editor gets -1 and creates a new message.
        intent.putExtra("chat_type", "chat_wx_group");
        switch (view.getId()) {
            case R.id.dialog_msg_text:
                intent.setClass(activity , WxTextActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_picture:
                intent.setClass(activity , WxPictureActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_voice:
                intent.setClass(activity , WxVoiceActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_emoji:
                intent.setClass(activity , WxExpressionActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_sendredbag:
                intent.setClass(activity , WxGroupSendRedBagActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_receiveredbag:
                intent.setClass(activity , WxGetRedBagActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_usercard:
                intent.setClass(activity , WxUserCardSetActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_transfer:
                intent.setClass(activity , WxTransmitSetActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_time:
                intent.setClass(activity, WxTimeActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_systemtip:
                intent.setClass(activity , WxSystemActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the database so adds, edits and deletes made elsewhere appear. It then
        // scrolls to the last message, which is the newest.
        beanList=DbAccess.loadAllMsgGroup();
        msgAdapter.setItems(beanList);
        msgAdapter.notifyDataSetChanged();
        lv_dialogue.setSelection(beanList.size()-1);
        // Members may have changed in the base settings screen, so the avatars are redrawn too.
        showMemberAvatars();
    }
}
