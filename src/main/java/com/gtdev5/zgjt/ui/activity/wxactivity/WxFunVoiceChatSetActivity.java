/*
 * Sets up a mock voice call: the user picks the other party, chooses between a not-connected state
 * and an in-call state, and for the in-call state sets a duration on a slider. The other party
 * starts as a random stored user and is replaced when the person picker returns under request code
 * 1. The radio choice does two things: it shows or hides the call-time row, and it decides which
 * of two preview activities openPreview starts. Each preview receives the person id and the
 * forwarded "fun_id". The in-call preview also receives the displayed time text.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.data.ShopUserCache;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxALoneVoicePreviewActivity;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxAloneVoiceWaitingPreviewActivity;
import com.gtdev5.zgjt.util.DateUtils;

/**
 * 功能：微信语音通话
 */

public class WxFunVoiceChatSetActivity extends BaseActivity
        implements RadioGroup.OnCheckedChangeListener {

    private ImageView avatarView;
    private TextView nameView;
    private RadioGroup callTypeGroup;
    private SeekBar durationBar;
    private TextView timeView;
    /**
     * May be null, either because no random user was found or because of a picker result; both
     * preview branches check it before using it.
     */
    private ShopUserBean selectedUser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_fun_voice_chat_set;
    }

    @Override
    protected void initView() {

        setTitleWithBack(getString(R.string.shot_wx_voicecall));

        setDefaultStatusBar();

        avatarView = findViewById(R.id.iv_include_image);
        nameView = findViewById(R.id.tv_include_name);
        callTypeGroup = findViewById(R.id.rg_include);
        durationBar = findViewById(R.id.sb_include_sekbar);
        timeView = findViewById(R.id.tv_include_tv_time);

        ((TextView) findViewById(R.id.tv_rbinclude_text)).setText(R.string.type_choose);
        ((TextView) findViewById(R.id.tv_include_sekbar_text)).setText(R.string.call_time);
        ((RadioButton) findViewById(R.id.rb_include_left)).setText(R.string.not_line);
        ((RadioButton) findViewById(R.id.rb_include_right)).setText(R.string.calling);
        ((TextView) findViewById(R.id.tv_include_type)).setText(R.string.choose_other);

        callTypeGroup.setOnCheckedChangeListener(this);

        // Request code 1 here matches the only case handled in onActivityResult.
        findViewById(R.id.ll_setdata).setOnClickListener(
                v -> startPersonSelect(selectedUser, 1)
        );
        durationBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The slider progress is read as seconds, and the formatted text is what the
                // in-call preview later receives.
                timeView.setText(DateUtils.formatSeconds(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        findViewById(R.id.bt_previews).setOnClickListener(v -> openPreview());
    }

    @Override
    protected void initData() {
        // The listener was attached in initView, so this check also runs onCheckedChanged, which
        // hides the call-time row for the default not-connected state.
        callTypeGroup.check(R.id.rb_include_left);
        // The maximum is 3599 seconds, one second less than an hour, so the longest call the
        // slider can set is 59:59.
        durationBar.setMax(60 * 60 - 1);
        // Picks the starting other party at random; the result may be null, and showSelectedUser
        // handles that case.
        selectedUser = ShopUserCache.getInstance(context).getRandomShopUser();
        showSelectedUser();
    }

    //选择对方角色
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so the current selection stays
        // as it was.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    // -1 is used when the picker sent no "person_id"; how that value is resolved
                    // is left to getShopUserOrDefault.
                    Long userId = data.getLongExtra("person_id", -1);
                    selectedUser = ShopUserCache.getInstance(context).getShopUserOrDefault(userId);
                    showSelectedUser();
                    break;
            }
        }
    }

    private void showSelectedUser() {
        // With no user, the screen shows the default head-portrait image and an empty name instead
        // of stale values.
        if (selectedUser != null) {
            loadImage(avatarView, selectedUser.getImage());
            nameView.setText(selectedUser.getName());
        } else {
            Glide.with(context).load(R.mipmap.headportrait).into(avatarView);
            nameView.setText(null);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the two known buttons change visibility; any other id leaves the row as it is.
        switch (checkedId) {
            case R.id.rb_include_left:
                findViewById(R.id.call_time).setVisibility(View.GONE);
                break;
            case R.id.rb_include_right:
                findViewById(R.id.call_time).setVisibility(View.VISIBLE);
                break;
        }
    }

    private void openPreview() {
        // If no button were checked, neither case would match and nothing would open; initData
        // always checks the left button, so one case normally applies.
        switch (callTypeGroup.getCheckedRadioButtonId()) {
            case R.id.rb_include_left:
                if (selectedUser == null) {
                    showToast(getString(R.string.set_senduser));
                } else {
                    Intent intent = new Intent(context, WxAloneVoiceWaitingPreviewActivity.class);
                    intent.putExtra("person_id", selectedUser.get_id());
                    intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
                    startActivity(intent);
                }
                break;
            case R.id.rb_include_right:
                if (selectedUser == null) {
                    showToast(getString(R.string.set_senduser));
                } else {
                    Intent intent = new Intent(context, WxALoneVoicePreviewActivity.class);
                    intent.putExtra("person_id", selectedUser.get_id());
                    // Sends the formatted time string as shown on screen, not the raw progress in
                    // seconds.
                    intent.putExtra(RecordKeys.timeKey, timeView.getText().toString());
                    intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
                    startActivity(intent);
                }
                break;
        }
    }
}
