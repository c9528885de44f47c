/*
 * Builds or edits one red-bag message and writes it to the group store or the one-to-one store.
 * initData reads the "chat_type" and "chat_msg_id" extras. From them it sets mode, chatId and the
 * sender, and fills the form from any saved JSON. The two time rows and the sender row edit the
 * form through dialogs. The confirm action runs saveData, which checks the inputs and builds a
 * WxRedBagBean. changeSendRedBag then stores the bean using the mode and chatId that initData
 * left, and the screen closes.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.bean.MsgGroupBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.bean.WxRedBagBean;
import com.gtdev5.zgjt.data.GroupChatManager;
import com.gtdev5.zgjt.data.MsgAloneManager;
import com.gtdev5.zgjt.data.MsgGroupCache;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.callback.ValueChangeCallback;
import com.gtdev5.zgjt.ui.dialog.TimeDialog;
import com.gtdev5.zgjt.util.DateUtils;

import java.util.List;

/**
 * Editor for one "[发红包]" message in the group chat, or, opened for a one-to-one chat, in that
 * chat as person1's. The bag's fields are stored as Gson JSON in the message text, with type 1.
 */
public class WxGroupSendRedBagActivity extends Base2Activity {
    private TextView tv_name,tv_sendtime,tv_gettime;
    private ImageView iv_image;
    private EditText et_num,et_change,et_context;
    /**
     * Holds "chat_wx_group" or "chat_wx_alone", as set in initData. changeSendRedBag uses it to
     * choose the store.
     */
    private String mode;
    /**
     * Set only in group mode. In one-to-one mode this stays null and msgAloneManager is used
     * instead.
     */
    private MsgGroupCache msgGroupCache;
    private MsgAloneManager msgAloneManager;
    /**
     * Holds -1 when the intent has no "chat_msg_id" extra, which marks a new message rather than
     * an edit.
     */
    private long chatId;
    private int selectType=1;

    /**
     * A chatId of -1 means a new message; storing it with a null id leaves id assignment to the
     * cache. Any other id overwrites that entry. The sender is personGroup, which initData or the
     * member picker must have set first; a one-to-one chat stores the bag on person one's side.
     */
    private void changeSendRedBag(WxRedBagBean bean){
        // The bean's values are strings, so the stored text is a flat JSON object. initData reads
        // it back with the same class.
        String json = new Gson().toJson(bean);
        if (mode.equals("chat_wx_alone")) {
            if (chatId != -1) msgAloneManager.updateMessage(chatId, 1, json);
            else msgAloneManager.addMessage(1, "[发红包]", json);
        } else if (chatId != -1) {
            msgGroupCache.updateMsgGroup(new MsgGroupBean(chatId, 1, "[发红包]", json, personGroup.get_id(),null));
        }else msgGroupCache.addMsgGroup(new MsgGroupBean(null,1,"[发红包]",json,personGroup.get_id(),null));
    }

    /**
     * Gson returns null for a null message text. In that case the time defaults set by initData
     * stay and the number fields stay blank.
     */
    private void showRedBag(WxRedBagBean bean){
        if (bean != null) {
            et_num.setText(bean.getBag_num());
            et_change.setText(bean.getBag_change());
            et_context.setText(bean.getBag_context());
            tv_sendtime.setText(bean.getBag_sendtime());
            tv_gettime.setText(bean.getBag_gettime());
        }
    }

    /**
     * Refreshes the sender header. It is called on load and again after the member picker changes
     * personGroup.
     */
    private void showGroupUser(ShopUserBean bean){
        tv_name.setText(displayName(bean));
        loadImage(iv_image, avatarOf(bean));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_group_send_red_bag;
    }

    @Override
    protected void initView() {
        // The right title action is routed to onClick, whose tv_title_right branch calls saveData.
        setTitleRightAction("发红包", "确定",this);
        tv_name =  findViewById(R.id.tv_include_name);
        iv_image =findViewById(R.id.iv_include_image);
        et_num=findViewById(R.id.et_rebag_num);
        et_change=findViewById(R.id.et_rebag_change);
        et_context=findViewById(R.id.et_rebag_context);
        tv_sendtime =findViewById(R.id.tv_group_sendtime);
        tv_gettime=findViewById(R.id.tv_group_gettime);

        // These three rows open the send-time picker, the get-time picker and the sender picker in
        // onClick.
        findViewById(R.id.ll_group_redbagset_sendtime).setOnClickListener(this);
        findViewById(R.id.ll_group_redbagset_gettime).setOnClickListener(this);
        findViewById(R.id.ll_setdata).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Defaults for a new message. When an existing message is edited, showRedBag overwrites
        // them.
        tv_sendtime.setText(DateUtils.formatNow("HH:mm:ss"));
        tv_gettime.setText(DateUtils.formatNow("HH:mm:ss"));
        // Any chat_type other than "chat_wx_group" falls through to one-to-one mode.
        if (getIntent().getStringExtra("chat_type").equals("chat_wx_group")){
            mode="chat_wx_group";
            msgGroupCache=MsgGroupCache.getInstance(context);
            chatId=getIntent().getLongExtra("chat_msg_id",-1);
            if (chatId !=-1) {
                // An edited group message keeps its stored sender, so saving does not change who
                // sent it unless the picker is used.
                personGroup=msgGroupCache.getShopUser(chatId);
                showRedBag(new Gson().fromJson(msgGroupCache.getMsgText(chatId), WxRedBagBean.class));
            }else {
                // A new group message starts with a random member as sender. The ll_setdata row
                // can replace that member before saving.
                personGroup=GroupChatManager.getInstance(this).randomMember();
            }

            showGroupUser(personGroup);
        }else {
            mode="chat_wx_alone";
            msgAloneManager=MsgAloneManager.getInstance(context);
            chatId=getIntent().getLongExtra("chat_msg_id",-1);
            if (chatId !=-1) {
                showRedBag(new Gson().fromJson(msgAloneManager.getMessageText(chatId), WxRedBagBean.class));
            }
            // In one-to-one mode the header always shows person1, and the picker result is not
            // used by the one-to-one store.
            showGroupUser(person1);
        }

    }

    @Override
    protected void saveData() {
        // The bag count is checked against the group chat's member count in both modes. For
        // example, with 3 members "5" is refused and "3" passes. The amount is only checked for
        // emptiness.
        if (!et_num.getText().toString().isEmpty()&& et_num.getText().toString() != null) {
            if (Double.parseDouble(et_num.getText().toString())>GroupChatManager.getInstance(context).getMembers().size()) {
                showToast("红包个数不能大于群聊人数");
            } else if (et_change.getText().toString().isEmpty()) {
                showToast("红包金额不能为空");
            } else {
                WxRedBagBean bean = new WxRedBagBean();
                bean.setBag_num(et_num.getText().toString());
                bean.setBag_change(et_change.getText().toString());
                // A blank greeting is saved as the fixed text "恭喜发财，大吉大利" rather than an empty
                // string.
                if (et_context.getText().toString().isEmpty()) {
                    bean.setBag_context("恭喜发财，大吉大利");
                }else bean.setBag_context(et_context.getText().toString());
                bean.setBag_sendtime(tv_sendtime.getText().toString());
                bean.setBag_gettime(tv_gettime.getText().toString());
                // The bean is stored before finish(). A list screen that reloads on resume then
                // shows the new or changed entry.
                changeSendRedBag(bean);
                finish();
            }
        }else  showToast("红包个数不能为空");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_title_right:
                saveData();
                break;
            case R.id.ll_group_redbagset_sendtime:
                // Each picker writes its choice straight into its own label. saveData later copies
                // both labels into the bean as text.
                TimeDialog timeDialog = new TimeDialog(context, new TimeDialog.TimeSelectListener() {
                    @Override
                    public void onTimeSelected(String date) {
                        tv_sendtime.setText(date);
                    }
                });
                timeDialog.show();
                // The dialog is shown first and then preset with the label's current value, so it
                // opens on the time already chosen.
                timeDialog.setTime( tv_sendtime.getText().toString());
                break;
            case R.id.ll_group_redbagset_gettime:
                TimeDialog getTimeDialog = new TimeDialog(context, new TimeDialog.TimeSelectListener() {
                    @Override
                    public void onTimeSelected(String date) {
                        tv_gettime.setText(date);
                    }
                });
                getTimeDialog.show();
                getTimeDialog.setTime( tv_gettime.getText().toString());
                break;
            case R.id.ll_setdata:
                // The picker lists the group members. The callback looks up the chosen id in the
                // database, making that user the sender for the next save.
                List<ShopUserBean> shopUserBeans = GroupChatManager.getInstance(context).getMembers();
                showUserPicker(shopUserBeans, new ValueChangeCallback() {
                    @Override
                    public void onValueChanged(int position, Long id) {
                        personGroup = DbAccess.findShopUser(id);
                        showGroupUser(personGroup);
                    }
                });
                break;
        }
    }
}
