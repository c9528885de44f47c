/*
 * Edits the settings for a video-call screen and opens one of two preview screens. A radio group
 * picks the waiting state or the calling state. onCheckedChanged swaps which setting rows are
 * visible, and preview() reads the same checked id to choose what to launch. The waiting preview
 * needs only the chosen person, whose id is sent as "person_id". The calling preview needs both
 * screen image paths and the time label, which the seek bar fills through DateUtils.formatSeconds.
 * Picked images and the picked person come back through onActivityResult, keyed by the numbers 1,
 * 2 and 3 that the click handlers in initView pass to pickImage and startPersonSelect.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.app.Activity;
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
import com.gtdev5.zgjt.ui.activity.wxpreview.WxALoneShipinWaitingPreviewActivity;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxAloneShipinPreviewActivity;
import com.gtdev5.zgjt.util.DateUtils;

/**
 * 编辑微信视频通话
 */
public class WxVedioCallSetActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Its checked id decides both which setting rows are visible and which screen preview() opens.
     */
    private RadioGroup rgState;//状态选择
    private ImageView ivAvatar;//人物头像
    private ImageView ivMyScreen;//选择图片1
    private ImageView ivOtherScreen;//选择图片2
    private TextView tvName;//姓名
    private TextView tvTime;//显示时间
    private SeekBar sbTime;//滑动条
    /**
     * Person shown on the waiting screen. It starts as a random cached user and is replaced by the
     * person picker's result; while it is null the waiting preview refuses to open.
     */
    private ShopUserBean shopUser;//用户
    /**
     * Stays null until an image comes back for request code 1. The calling preview refuses to open
     * while this or otherScreenPath is null.
     */
    private String myScreenPath;//图片1路径
    private String otherScreenPath;//图片2路径

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_vedio_call_set;
    }

    @Override
    protected void initView() {
        initTitleBar();
        setTitleWithBack(getString(R.string.shot_wx_vedio));
        ((TextView) findViewById(R.id.tv_rbinclude_text)).setText(R.string.state_chose);
        ((RadioButton) findViewById(R.id.rb_include_left)).setText(R.string.waitting);
        ((RadioButton) findViewById(R.id.rb_include_right)).setText(R.string.calling);
        ((TextView) findViewById(R.id.tv_include_type)).setText(R.string.chose_other);
        rgState = findViewById(R.id.rg_include);
        ivAvatar = findViewById(R.id.iv_include_image);
        ivMyScreen = findViewById(R.id.iv_picture_image2);
        ivOtherScreen = findViewById(R.id.iv_picture_image3);
        tvName = findViewById(R.id.tv_include_name);
        tvTime = findViewById(R.id.tv_include_tv_time);
        sbTime = findViewById(R.id.sb_include_sekbar);

        rgState.setOnCheckedChangeListener(this);
        findViewById(R.id.ll_setdata1).setOnClickListener(v -> pickImage(1));//选择图片1
        findViewById(R.id.ll_setdata2).setOnClickListener(v -> pickImage(2));//选择图片2
        findViewById(R.id.ll_setdata).setOnClickListener(v -> startPersonSelect(shopUser, 3));//选择人物
        findViewById(R.id.bt_previews).setOnClickListener(v -> preview());//预览
        sbTime.setOnSeekBarChangeListener(this);
    }

    /**
     * 预览按钮
     */
    private void preview() {
        // The switch has no default, so nothing happens if neither button is checked; initData
        // checks the left button so that one is normally set.
        switch (rgState.getCheckedRadioButtonId()) {
            case R.id.rb_include_left://等待屏幕
                if (shopUser == null) {
                    showToast(getString(R.string.set_senduser));
                    return;
                }
                Intent intent = new Intent(context, WxALoneShipinWaitingPreviewActivity.class);//预览-视频
                intent.putExtra("person_id", shopUser.get_id());
                // fun_id is forwarded unchanged from this screen's own intent, as -1 when it is
                // absent.
                intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1L));
                startActivity(intent);
                break;
            case R.id.rb_include_right://通话屏幕
                if (otherScreenPath == null || myScreenPath == null) {
                    showToast(getString(R.string.set_screen));
                    return;
                }
                intent = new Intent(context, WxAloneShipinPreviewActivity.class);//预览-视频
                intent.putExtra(RecordKeys.screenMy, myScreenPath);
                intent.putExtra(RecordKeys.screenOther, otherScreenPath);
                // The time is sent as the already formatted label text, not as the seek bar's raw
                // progress.
                intent.putExtra(RecordKeys.timeKey, tvTime.getText().toString());
                intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1L));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initData() {
        // showWaitingViews is also called directly, so the waiting layout is set whether or not
        // the check triggers onCheckedChanged.
        rgState.check(R.id.rb_include_left);
        showWaitingViews();
        // The range is 0 to 3599, one short of 60 × 60, so the longest time that can be chosen
        // stays under an hour of seconds.
        sbTime.setMax(60 * 60 - 1);
        shopUser = ShopUserCache.getInstance(context).getRandomShopUser();//获取随机聊天人物
        // showUser skips a null person, leaving the avatar and name as laid out.
        showUser();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves the previous choice in place.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    myScreenPath = getPathFromUri(data);
                    Glide.with(context).load(myScreenPath).into(ivMyScreen);
                    break;
                case 2:
                    otherScreenPath = getPathFromUri(data);
                    Glide.with(context).load(otherScreenPath).into(ivOtherScreen);
                    break;
                case 3:
                    // When the picker returned no id, -1 is looked up. If the lookup yields null,
                    // the old avatar and name stay on screen, but shopUser is now null, so the
                    // waiting preview will ask for a person.
                    shopUser = ShopUserCache.getInstance(context).getShopUserOrDefault(data.getLongExtra("person_id", -1L));
                    if (shopUser != null) {
                        showUser();
                    }
                    break;
            }
        }
    }

    /**
     * 显示人物
     */
    private void showUser() {
        if (shopUser != null) {
            loadImage(ivAvatar, shopUser.getImage());
            tvName.setText(shopUser.getName());
        }
    }

    /**
     * 显示响铃
     */
    private void showWaitingViews() {
        // The waiting state shows only the person row and hides both image rows and the time
        // slider; showCallingViews is its exact inverse.
        findViewById(R.id.ll_setdata1).setVisibility(View.GONE);
        findViewById(R.id.ll_setdata2).setVisibility(View.GONE);
        findViewById(R.id.include_sekbar).setVisibility(View.GONE);
        findViewById(R.id.ll_setdata).setVisibility(View.VISIBLE);
    }

    /**
     * 显示视频
     */
    private void showCallingViews() {
        findViewById(R.id.ll_setdata1).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_setdata2).setVisibility(View.VISIBLE);
        findViewById(R.id.include_sekbar).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_setdata).setVisibility(View.GONE);
    }

    @Override//radiogroup
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_include_left://响铃
                showWaitingViews();
                break;
            case R.id.rb_include_right://视频
                showCallingViews();
                break;
        }
    }

    @Override//滑动条
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This runs for programmatic changes as well as drags, so the label follows every change
        // of the slider.
        tvTime.setText(DateUtils.formatSeconds(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
