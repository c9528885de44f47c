/*
 * Sets up a group voice call preview: a grid of call members, a seek bar for the call length, and
 * a preview button. Members come from GroupCallUserManager. callBeans, read once in initData,
 * supplies ids for editing and removing and the counts for the limits. The grid adapter is
 * refilled from callManager.getShopUsers() after a removal and on every resume. Preview needs at
 * least two call users and passes the chosen duration text.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.GroupUserAdapter2;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.GroupCallUserBean;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.data.GroupCallUserManager;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxGroupCallPreviewActivity;
import com.gtdev5.zgjt.ui.dialog.ButtonDialog;
import com.gtdev5.zgjt.util.DateUtils;
import com.gtdev5.zgjt.widget.MaxGridView;

import java.util.List;

public class WxGroupVoiceChatSetActivity extends BaseActivity implements AdapterView.OnItemClickListener, SeekBar.OnSeekBarChangeListener {
    private MaxGridView gridView;
    private List<GroupCallUserBean> callBeans;
    private SeekBar seekBar;
    private TextView tv_time;
    private GroupCallUserManager callManager;
    private GroupUserAdapter2 memberAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_group_voice_chat_set;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        setTitleWithBack(getString(R.string.shot_wx_groupcall));
        gridView=findViewById(R.id.gv_groupvoice);
        // A placeholder adapter with a null list. initData replaces it with one backed by the call
        // members.
        gridView.setAdapter(new GroupUserAdapter2(context, null));
        //seekBar
        ((TextView) findViewById(R.id.tv_include_sekbar_text)).setText(R.string.call_time);
        seekBar=findViewById(R.id.sb_include_sekbar);
        seekBar.setOnSeekBarChangeListener(this);
        tv_time=findViewById(R.id.tv_include_tv_time);

        gridView.setOnItemClickListener(this);

        findViewById(R.id.bt_previews).setOnClickListener(view -> startPreview());

    }

    @Override
    protected void initData() {
        // Progress counts seconds, so 3599 caps the length just under one hour. For example,
        // progress 90 means 90 seconds.
        seekBar.setMax(3599);
        callManager = GroupCallUserManager.getInstance(context);
        callBeans = callManager.getCallUsers();
        memberAdapter = new GroupUserAdapter2(context, callManager.getShopUsers());
        gridView.setAdapter(memberAdapter);
    }

    private void startPreview() {
        // One or no call users gives a toast instead of opening the preview.
        if (callBeans.size() < 2) {
            showToast(getString(R.string.group_call_notenough));
        }else{
            Intent intent = new Intent();
            intent.setClass(context,WxGroupCallPreviewActivity.class);
            // The preview receives the duration as the label's formatted text under
            // RecordKeys.timeKey, not as a number.
            intent.putExtra(RecordKeys.timeKey, tv_time.getText().toString());
            intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
            startActivity(intent);
        }
    }




    private void showUserOptions(int position) {
        // The dialog offers edit and remove. After show() the remove row is made visible and the
        // change row hidden.
        ButtonDialog dialog = new ButtonDialog(context, R.layout.dialog_change_user_layout, new int[]{R.id.ll_group_edituser, R.id.ll_group_removeuser});
        dialog.setListener((clickedDialog, view) -> {
            switch (view.getId()) {
                case R.id.ll_group_edituser:
                    Intent intent = new Intent(context, WxGroupVoiceUserSetActivity.class);
                    // The edit screen gets the call user's id under "person_group", so it opens
                    // that member instead of a new one.
                    intent.putExtra("person_group", callBeans.get(position).get_id());
                    startActivity(intent);
                    break;
                case R.id.ll_group_removeuser:
                    // After removal the grid is refilled from the manager, so the removed member
                    // disappears at once.
                    callManager.removeUser(callBeans.get(position));
                    memberAdapter.setItems(callManager.getShopUsers());
                    memberAdapter.notifyDataSetChanged();
                    break;
            }
        });
        dialog.show();
        dialog.showView(R.id.ll_group_removeuser);
        dialog.hideView(R.id.ll_group_changeuser);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An item id of -1 is treated as the add cell. Adding is refused once more than three call
        // users exist: it is allowed at 3 and blocked at 4.
        if (id==-1){
            if (callBeans.size()>3) {
                showToast(getString(R.string.group_call_full));
            }else {
                startActivity(new Intent(context, WxGroupVoiceUserSetActivity.class));
            }
        }else{
            showUserOptions(position);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for every progress change, whether from the user or from code, so the label always
        // matches the bar.
        tv_time.setText(DateUtils.formatSeconds(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {/*ignored*/}
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {/*ignored*/}

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is refilled on each return, so members added or edited in
        // WxGroupVoiceUserSetActivity appear in the grid.
        memberAdapter.setItems(callManager.getShopUsers());
        memberAdapter.notifyDataSetChanged();
    }


}
