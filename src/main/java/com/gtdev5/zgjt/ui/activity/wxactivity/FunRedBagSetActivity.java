/*
 * Lets the user fill in a red-bag form with amount, wish text, sender, receiver, time and sent or
 * received, then opens a preview screen with these values as intent extras. The fun_id extra picks
 * the variant: 18 uses the WeChat title and preview, 26 the Alipay ones and 31 the QQ ones. The
 * same value decides which rows are visible and which user store supplies the people,
 * ZfbShopUserDao for 26 and ShopUserCache for the others. Sender and receiver start as random
 * users and can be replaced through a person picker. Its result comes back in onActivityResult
 * under request code 2 or 3, and onResume redraws both people.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.geetol.mylibrary.util.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.bean.ZfbShopUserBean;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.data.ShopUserCache;
import com.gtdev5.zgjt.data.ZfbShopUserDao;
import com.gtdev5.zgjt.ui.activity.qqpreview.QQRedBagPreviewActivity;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxAloneRedBagPreviewActivity;
import com.gtdev5.zgjt.ui.activity.zfbpreview.ZfbRedBagPreviewActivity;
import com.gtdev5.zgjt.ui.dialog.TimeDialog;
import com.gtdev5.zgjt.util.DecimalInputWatcher;
import com.gtdev5.zgjt.util.MoneyFormatter;
import com.gtdev5.zgjt.util.DateUtils;

public class FunRedBagSetActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Taken from the long extra fun_id cast to int. Any value other than 18, 26 or 31, including
     * the default -1, matches no switch case, so no title, visibility change or preview happens.
     */
    private int funType;

    /**
     * Sender name and avatar shown in the included header.
     */
    private TextView includeName;
    private ImageView includeImage;

    private EditText bagCharEdit;
    private EditText messageEdit;
    private SwitchCompat switchBar;

    /**
     * Receiver name and avatar, inside getUserLayout.
     */
    private TextView getterNameText;
    private ImageView getterImage;
    private TextView timeView;
    private LinearLayout getUserLayout;
    private ConstraintLayout getTimeLayout;
    private View hasGetView;

    private RadioGroup redBagTypeGroup;
    private ConstraintLayout chooseTypeLayout;

    /**
     * Two parallel user sets: senderBean and getterBean serve WeChat and QQ, and the zfb pair
     * serves Alipay (26).
     */
    private ShopUserCache shopUserDao;
    private ShopUserBean senderBean, getterBean;
    private ZfbShopUserDao zfbShopUserDao;
    private ZfbShopUserBean zfbSenderBean, zfbGetterBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_fun_red_bag_set;
    }


    @Override
    protected void initView() {
        setDefaultStatusBar();
        includeName = findViewById(R.id.tv_include_name);
        includeImage = findViewById(R.id.iv_include_image);
        getterNameText = findViewById(R.id.tv_getredbag_name);
        getterImage = findViewById(R.id.iv_getredbag_image);
        redBagTypeGroup = findViewById(R.id.rg_hongbao);
        bagCharEdit = findViewById(R.id.et_rebag_change);
        messageEdit = findViewById(R.id.et_text);
        timeView = findViewById(R.id.tv_group_set_name);
        switchBar = findViewById(R.id.sc_include_swithbar);
        TextView hasGetText = findViewById(R.id.tv_include_text);
        getUserLayout = findViewById(R.id.ll_redbag_getuser);
        getTimeLayout = findViewById(R.id.cl_redbag_gettime);
        chooseTypeLayout = findViewById(R.id.cl_choose_redbag_type);
        hasGetView = findViewById(R.id.inclu_redbag_hasget);

        redBagTypeGroup.setOnCheckedChangeListener(this);
        // The listener is already set, so this check runs onCheckedChanged for the send option.
        redBagTypeGroup.check(R.id.rb_redbag_send);
        hasGetText.setText(getString(R.string.has_get));
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        getUserLayout.setOnClickListener(this);
        getTimeLayout.setOnClickListener(this);
        findViewById(R.id.bt_redbag_pre).setOnClickListener(this);

        //输入框限制
        bagCharEdit.addTextChangedListener(new DecimalInputWatcher<>(bagCharEdit));

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The caller must put fun_id as a long; an int extra is not returned by getLongExtra,
        // which gives the default -1 instead.
        funType = (int) intent.getLongExtra("fun_id", -1);
        showTitleForType();
        // Applies the send-mode visibility, matching the radio button checked in initView.
        showGetUserViews();
        // The time row starts at the current time, e.g. 14:05:09.
        timeView.setText(DateUtils.formatNow("HH:mm:ss"));

        shopUserDao = ShopUserCache.getInstance(context);
        // Random users let a preview be made without picking anyone; the preview methods still
        // check each one for null before use.
        senderBean = shopUserDao.getRandomShopUser();
        getterBean = shopUserDao.getRandomShopUser();
        zfbShopUserDao = ZfbShopUserDao.getInstance(context);
        zfbGetterBean = zfbShopUserDao.getRandomShopUser();
        zfbSenderBean = zfbShopUserDao.getRandomShopUser();

    }

    /**
     * Uses only OK results that carry data. Code 2 replaces the sender and 3 the receiver. The
     * is_zfb_person_id flag picks the Alipay store (queryById) or the other store
     * (getShopUserOrDefault), and person_id is -1 when missing. Only the matching views are
     * refreshed here; onResume, which follows when the screen returns, redraws again by funType.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case 2:
                    boolean isZfbItem = data.getBooleanExtra("is_zfb_person_id", false);
                    if (isZfbItem) {
                        zfbSenderBean = zfbShopUserDao.queryById(data.getLongExtra("person_id", -1));
                        refreshZfbSenderView();
                    } else {
                        senderBean = shopUserDao.getShopUserOrDefault(data.getLongExtra("person_id", -1));
                        refreshSenderView();
                    }
                    break;
                case 3:
                    boolean isZfbGetter = data.getBooleanExtra("is_zfb_person_id", false);
                    if (isZfbGetter) {
                        zfbGetterBean = zfbShopUserDao.queryById(data.getLongExtra("person_id", -1));
                        refreshZfbGetterView();
                    } else {
                        getterBean = shopUserDao.getShopUserOrDefault(data.getLongExtra("person_id", -1));
                        refreshGetterView();
                    }
                    break;
            }
        }
    }

    private void showTitleForType() {
        switch (funType) {
            case 18:
                setTitleWithBack(getString(R.string.wx_redbag));
                break;
            case 26:
                setTitleWithBack(getString(R.string.shot_zfb_redbag));
                break;
            case 31:
                setTitleWithBack(getString(R.string.shot_qq_redbag));
                break;
        }
    }

    /**
     * All three types show the receiver and time rows; only Alipay also shows hasGetView.
     */
    private void showGetUserViews() {
        switch (funType) {
            case 18:
                getUserLayout.setVisibility(View.VISIBLE);
                getTimeLayout.setVisibility(View.VISIBLE);
                hasGetView.setVisibility(View.GONE);
                break;
            case 26:
                getUserLayout.setVisibility(View.VISIBLE);
                getTimeLayout.setVisibility(View.VISIBLE);
                hasGetView.setVisibility(View.VISIBLE);
                break;
            case 31:
                getUserLayout.setVisibility(View.VISIBLE);
                getTimeLayout.setVisibility(View.VISIBLE);
                hasGetView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * QQ (31) keeps the receiver and time rows visible in receive mode, and previewQqRedBag
     * requires a receiver in both modes. WeChat and Alipay hide those rows.
     */
    private void hideGetUserViews() {
        switch (funType) {
            case 18:
                getUserLayout.setVisibility(View.GONE);
                getTimeLayout.setVisibility(View.GONE);
                hasGetView.setVisibility(View.GONE);
                break;
            case 26:
                getUserLayout.setVisibility(View.GONE);
                getTimeLayout.setVisibility(View.GONE);
                hasGetView.setVisibility(View.GONE);
                break;
            case 31:
                hasGetView.setVisibility(View.GONE);
                break;
        }
    }

    private void previewRedBag() {
        switch (funType) {
            case 18:
                previewWxRedBag();
                break;
            case 26:
                previewZfbRedBag();
                break;
            case 31:
                previewQqRedBag();
                break;
        }
    }

    /**
     * Builds the Alipay preview intent. Each failed check shows a toast and returns before
     * startActivity, so nothing opens. The amount must not be empty, the receiver is required only
     * when sending, and the sender is always required.
     */
    private void previewZfbRedBag() {
        Intent intent = new Intent(context, ZfbRedBagPreviewActivity.class);
        // Forwards this screen's own fun_id as a long, -1 if absent.
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));

        String chString = bagCharEdit.getText().toString();
        if (StringUtils.isEmpty(chString)) {
            showToast(R.string.bagchar_null);
            return;
        } else {
            // The amount is stored as MoneyFormatter's formatted string, not as the raw text
            // typed.
            intent.putExtra(RecordKeys.redbagCharge, MoneyFormatter.format(chString));
        }

        String wishText = messageEdit.getText().toString();
        if (StringUtils.isEmpty(wishText))
            wishText = "恭喜发财，万事如意！";
        intent.putExtra(RecordKeys.redbagWish, wishText);

        switch (redBagTypeGroup.getCheckedRadioButtonId()) {
            case R.id.rb_redbag_send:
                intent.putExtra(RecordKeys.redbagIsSend, true);
                if (null == zfbGetterBean) {
                    showToast(R.string.geter_null);
                    return;
                } else {
                    intent.putExtra(RecordKeys.redbagGeterId, zfbGetterBean.get_id());
                }
                break;
            case R.id.rb_redbag_get:
                intent.putExtra(RecordKeys.redbagIsSend, false);
                break;
        }
        if (null == zfbSenderBean) {
            showToast(R.string.sender_null);
            return;
        } else {
            // The has-got switch state is sent only on this path and the QQ path; the WeChat
            // intent has no redbagHasGet.
            intent.putExtra(RecordKeys.redbagHasGet, switchBar.isChecked());
            intent.putExtra(RecordKeys.redbagSenderId, zfbSenderBean.get_id());
        }

        // The time is passed as the displayed text, either the initial HH:mm:ss value or what
        // TimeDialog wrote.
        intent.putExtra(RecordKeys.redbagTime, timeView.getText().toString());

        startActivity(intent);
    }

    /**
     * Same checks and order as the Alipay path but using the ShopUserCache beans. In receive mode
     * no receiver id is put.
     */
    private void previewWxRedBag() {
        Intent intent = new Intent(context, WxAloneRedBagPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));

        String chString = bagCharEdit.getText().toString();
        if (StringUtils.isEmpty(chString)) {
            showToast(R.string.bagchar_null);
            return;
        } else {
            intent.putExtra(RecordKeys.redbagCharge, MoneyFormatter.format(chString));
        }

        String wishText = messageEdit.getText().toString();
        if (StringUtils.isEmpty(wishText))
            wishText = getString(R.string.gognxifacai);
        intent.putExtra(RecordKeys.redbagWish, wishText);

        switch (redBagTypeGroup.getCheckedRadioButtonId()) {
            case R.id.rb_redbag_send:
                intent.putExtra(RecordKeys.redbagIsSend, true);
                if (null == getterBean) {
                    showToast(R.string.geter_null);
                    return;
                } else {
                    intent.putExtra(RecordKeys.redbagGeterId, getterBean.get_id());
                }
                break;
            case R.id.rb_redbag_get:
                intent.putExtra(RecordKeys.redbagIsSend, false);
                break;
        }
        if (null == senderBean) {
            showToast(R.string.sender_null);
            return;
        } else {
            intent.putExtra(RecordKeys.redbagSenderId, senderBean.get_id());
        }

        intent.putExtra(RecordKeys.redbagTime, timeView.getText().toString());

        startActivity(intent);
    }

    /**
     * Unlike the other two paths, both sender and receiver are required in either mode.
     * redbagHasGet is always put: the switch state when sending, and true when receiving.
     */
    private void previewQqRedBag() {
        Intent intent = new Intent(context, QQRedBagPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));

        String chString = bagCharEdit.getText().toString();
        if (StringUtils.isEmpty(chString)) {
            showToast(R.string.bagchar_null);
            return;
        } else {
            intent.putExtra(RecordKeys.redbagCharge, MoneyFormatter.format(chString));
        }

        String wishText = messageEdit.getText().toString();
        if (StringUtils.isEmpty(wishText))
            wishText = getString(R.string.gognxifacai);
        intent.putExtra(RecordKeys.redbagWish, wishText);

        switch (redBagTypeGroup.getCheckedRadioButtonId()) {
            case R.id.rb_redbag_send:
                intent.putExtra(RecordKeys.redbagIsSend, true);
                boolean isGet = switchBar.isChecked();
                if(isGet){
                    intent.putExtra(RecordKeys.redbagHasGet, true);
                }else {
                    intent.putExtra(RecordKeys.redbagHasGet, false);
                }
                break;
            case R.id.rb_redbag_get:
                intent.putExtra(RecordKeys.redbagIsSend, false);
                intent.putExtra(RecordKeys.redbagHasGet, true);
                break;
        }
        if (null == senderBean) {
            showToast(R.string.sender_null);
            return;
        } else {
            intent.putExtra(RecordKeys.redbagSenderId, senderBean.get_id());
        }

        if (null == getterBean) {
            showToast(R.string.geter_null);
            return;
        } else {
            intent.putExtra(RecordKeys.redbagGeterId, getterBean.get_id());
        }

        intent.putExtra(RecordKeys.redbagTime, timeView.getText().toString());

        startActivity(intent);
    }

    /**
     * The callback writes the chosen text back into timeView. setTime runs after show and only
     * with non-empty text, so the picker opens at the displayed time. Because the dialog is not
     * cancelable, back or an outside tap does not close it.
     */
    private void showTimePicker() {
        TimeDialog timeDialog = new TimeDialog(context, text -> timeView.setText(text));
        timeDialog.show();
        String timeText = timeView.getText().toString();
        if (!timeText.isEmpty()) {
            timeDialog.setTime(timeText);
        }
        timeDialog.setCancelable(false);
    }
    /**
     * With a user, shows its avatar through loadImage and its name; with null, shows the default
     * head image and clears the name. The three refresh methods below follow the same pattern for
     * their views.
     */
    private void refreshGetterView() {
        if (null != getterBean) {
            loadImage(getterImage, getterBean.getImage());
            getterNameText.setText(getterBean.getName());
        } else {
            Glide.with(context).load(R.mipmap.headportrait).into(getterImage);
            getterNameText.setText(null);
        }
    }
    private void refreshZfbGetterView() {
        if (null != zfbGetterBean) {
            loadImage(getterImage, zfbGetterBean.getImage());
            getterNameText.setText(zfbGetterBean.getName());
        } else {
            Glide.with(context).load(R.mipmap.headportrait).into(getterImage);
            getterNameText.setText(null);
        }
    }
    /**
     * Sender views are includeImage and includeName, shared by both user stores.
     */
    private void refreshZfbSenderView() {
        if (null != zfbSenderBean) {
            loadImage(includeImage, zfbSenderBean.getImage());
            includeName.setText(zfbSenderBean.getName());
        } else {
            Glide.with(context).load(R.mipmap.headportrait).into(includeImage);
            includeName.setText(null);
        }
    }

    private void refreshSenderView() {
        if (null != senderBean) {
            loadImage(includeImage, senderBean.getImage());
            includeName.setText(senderBean.getName());
        } else {
            Glide.with(context).load(R.mipmap.headportrait).into(includeImage);
            includeName.setText(null);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_redbag_send:
                showGetUserViews();
                break;
            case R.id.rb_redbag_get:
                hideGetUserViews();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_redbag_pre:
                previewRedBag();
                break;
            case R.id.ll_setdata:
                // Alipay passes the current id, or null, plus true; the other types pass the bean
                // itself. Request code 2 lands in the sender branch of onActivityResult.
                if(funType == 26) {
                    Long zfbId = null == zfbSenderBean ? null : zfbSenderBean.get_id();
                    startPersonSelect(zfbId, 2, true);
                }else {
                    startPersonSelect(senderBean, 2);
                }
                break;
            case R.id.ll_redbag_getuser:
                if(funType == 26) {
                    Long getId = null == zfbGetterBean ? null : zfbGetterBean.get_id();
                    // Request code 3 lands in the receiver branch of onActivityResult.
                    startPersonSelect(getId, 3, true);
                }else {
                    startPersonSelect(getterBean, 3);
                }
                break;
            case R.id.cl_redbag_gettime:
                showTimePicker();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadUsers();
        if (funType == 26) {
            refreshZfbGetterView();
            refreshZfbSenderView();
        } else {
            refreshSenderView();
            refreshGetterView();
        }
    }

    /**
     * Re-reads each non-null bean by its id through getShopUserOrDefault; a null bean stays null.
     */
    private void reloadUsers() {
        if (null != getterBean)
            getterBean = shopUserDao.getShopUserOrDefault(getterBean.get_id());
        if (null != senderBean)
            senderBean = shopUserDao.getShopUserOrDefault(senderBean.get_id());
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }


}
