/*
 * Edits one moment comment and returns it to the caller as a single font-tagged string. The
 * commenter and, in reply mode, the reply target are picked from the person list; results are
 * routed back by request code 1 or 2. Opened with a position extra, the screen parses the existing
 * string back into its fields through fillViews. Opened without one, it starts empty in comment
 * mode. save() checks the fields and puts the rebuilt string and the position it was given into
 * the result. The radio group decides both whether the reply-target row is visible and which
 * format save() builds.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.geetol.mylibrary.utils.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.data.ShopUserCache;
import com.gtdev5.zgjt.ui.activity.person.PersonListActivity;

public class WxMomentBaseSuggestAddActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_rbinclude_text)
    TextView tvRbincludeText;
    @BindView(R.id.rb_include_left)
    RadioButton rbIncludeLeft;
    @BindView(R.id.rb_include_right)
    RadioButton rbIncludeRight;
    @BindView(R.id.rg_include)
    RadioGroup rgInclude;
    @BindView(R.id.tv_suggestuser)
    TextView tvSuggestuser;
    @BindView(R.id.cl_suggestuser)
    ConstraintLayout clSuggestuser;
    @BindView(R.id.tv_suggestorder)
    TextView tvSuggestorder;
    @BindView(R.id.cl_suggestorder)
    ConstraintLayout clSuggestorder;
    @BindView(R.id.et_context)
    EditText etContext;

    /**
     * Tagged comment string passed in for editing; only read when a position extra was supplied.
     */
    private String suggestText;
    /**
     * Position of the comment in the caller's list, or -1 for a new one; it is echoed back
     * unchanged so the caller knows whether to replace or append.
     */
    private int suggestIndex;


    private void save() {
        // Builds "<user>:content" for a comment or "<user>回复<target>:content" for a reply,
        // each name wrapped in the font tags
        String suggestuser = tvSuggestuser.getText().toString();
        // Each failed check shows a toast and returns before setResult, so the screen stays open
        // with its input intact.
        if (StringUtils.isEmpty(suggestuser)) {
            showToast("评论人不能为空");
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(RecordKeys.fontColorTagOpen);
        builder.append(suggestuser);
        builder.append(RecordKeys.fontTagClose);
        String content = etContext.getText().toString();
        if (StringUtils.isEmpty(content)) {
            showToast("评论内容不能为空");
            return;
        }
        // Both initView and fillViews check a button, so the group normally holds one of these two
        // ids here.
        switch (rgInclude.getCheckedRadioButtonId()) {
            case R.id.rb_include_left:
                builder.append(":");
                break;
            case R.id.rb_include_right:
                String suggestorder = tvSuggestorder.getText().toString();
                // The reply target is only required in reply mode; in comment mode its text is
                // ignored even if filled.
                if (StringUtils.isEmpty(suggestorder)) {
                    showToast("被评论人不能为空");
                    return;
                }
                builder.append("回复");
                builder.append(RecordKeys.fontColorTagOpen);
                builder.append(suggestorder);
                builder.append(RecordKeys.fontTagClose);
                builder.append(":");
                break;
        }
        builder.append(content);

        Intent intent = new Intent();
        intent.putExtra(RecordKeys.momentString, builder.toString());
        // Carries the incoming position back, e.g. 2 for an edited third item, -1 for a new
        // comment.
        intent.putExtra(RecordKeys.momentStringPosition, suggestIndex);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Inverse of save(), splitting on the close tag. With open tag O and close tag C, "OAC:hi"
     * gives ["OA", ":hi"], so the user is A and the content is "hi". "OAC回复OBC:hi" gives ["OA",
     * "回复OB", ":hi"], so the target is B.
     */
    private void fillViews() {
        String[] parts = suggestText.split(RecordKeys.fontTagClose);
        tvSuggestuser.setText(parts[0].replace(RecordKeys.fontColorTagOpen, ""));
        // Three or more parts means a reply target was encoded, so reply mode is restored.
        if (parts.length>2) {
            rgInclude.check(R.id.rb_include_right);
            clSuggestorder.setVisibility(View.VISIBLE);
            tvSuggestorder.setText(parts[1].replace("回复"+RecordKeys.fontColorTagOpen, ""));
            // replaceFirst drops only the separator colon, so colons inside the content survive.
            etContext.setText(parts[2].replaceFirst(":",""));
        }else{
            rgInclude.check(R.id.rb_include_left);
            clSuggestorder.setVisibility(View.GONE);
            etContext.setText(parts[1].replaceFirst(":",""));
        }


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main3_wx_moment_base_suggest_add;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setDefaultStatusBar();
        setTitleRightAction("添加评论", "确定", view -> save());

        tvRbincludeText.setText("评论类型");
        rbIncludeLeft.setText("评论");
        rbIncludeRight.setText("回复");
        rgInclude.setOnCheckedChangeListener(this);

        // The request code tells onActivityResult which field to fill: 1 for the commenter, 2 for
        // the reply target.
        clSuggestuser.setOnClickListener(view -> {
            pickPerson(1);
        });
        clSuggestorder.setOnClickListener(view -> {
            pickPerson(2);
        });

        // Starting default: comment mode with the target row hidden. When editing, fillViews sets
        // both itself.
        rgInclude.check(R.id.rb_include_left);
        clSuggestorder.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // -1 marks a new comment, so no text is read and fillViews is skipped.
        suggestIndex = intent.getIntExtra(RecordKeys.momentStringPosition, -1);
        if (suggestIndex != -1) {
            suggestText = intent.getStringExtra(RecordKeys.momentString);
            fillViews();
        }

    }


    /**
     * pickFlag becomes the request code of the person-list result.
     */
    public void pickPerson(int pickFlag) {
        Intent intent = new Intent(context, PersonListActivity.class);
        startActivityForResult(intent, pickFlag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data leave both fields unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A missing person_id reads as -1. If the lookup yields null, no field is changed.
            long userId = data.getLongExtra("person_id", -1L);
            ShopUserBean shopUserBean = ShopUserCache.getInstance(context).getShopUserOrDefault(userId);
            if (shopUserBean != null) {
                switch (requestCode) {
                    case 1:
                        tvSuggestuser.setText(shopUserBean.getName());
                        break;
                    case 2:
                        tvSuggestorder.setText(shopUserBean.getName());
                        break;
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_include_left:
                clSuggestorder.setVisibility(View.GONE);
                break;
            case R.id.rb_include_right:
                clSuggestorder.setVisibility(View.VISIBLE);
                break;
        }


    }

}
