/*
 * Edits the like list of a moment as free text in one field. It prefills from the incoming string,
 * and the button appends a random cached user's name. Confirming returns the text exactly as
 * typed, which may be empty.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.geetol.mylibrary.utils.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.data.ShopUserCache;

public class WxMomentZanSetActivity extends BaseActivity {
    @BindView(R.id.et_zan)
    EditText etZan;
    @BindView(R.id.bt_getname)
    Button btGetname;

    /**
     * Supplies the random names; it is set in initData.
     */
    private ShopUserCache userManager;


    /**
     * Adds a comma only when text already exists, so "" becomes "Ann" and "Ann" becomes "Ann,Bo".
     */
    private void fillRandomName() {
        StringBuilder builder = new StringBuilder();
        String etZanStr = etZan.getText().toString();
        if(StringUtils.isNotEmpty(etZanStr)){
            builder.append(etZanStr);
            builder.append(",");
        }
        builder.append(userManager.getRandomShopUser().getName());
        etZan.setText(builder.toString());
    }

    private void save() {
        Intent intent = new Intent();
        // No check is made here, so an empty string can be returned as the like list.
        intent.putExtra(RecordKeys.momentString, etZan.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_moment_zan_set;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setDefaultStatusBar();
        setTitleRightAction("点赞设置", "确定", view -> {
            save();
        });
        btGetname.setOnClickListener(view -> {
            fillRandomName();
        });
    }

    @Override
    protected void initData() {
        userManager = ShopUserCache.getInstance(context);
        String momentString = getIntent().getStringExtra(RecordKeys.momentString);
        // A null or empty extra leaves the field at its layout default.
        if(StringUtils.isNotEmpty(momentString)){
            etZan.setText(momentString);
        }

    }
}
