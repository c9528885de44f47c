/*
 * Collects a suggestion and a contact entry from two text fields and sends them through
 * HttpManager.submitFeedback when the submit button is tapped. submitSuggestion checks the
 * suggestion, then the contact field, then network availability, and stops with a toast at the
 * first check that fails. The asynchronous callbacks share the progressDialog field: onBefore
 * creates and shows it, and the failure, error and success paths each dismiss it. A reply whose
 * body reports success closes the screen.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.geetol.mylibrary.callback.BaseCallback;
import com.geetol.mylibrary.net.HttpManager;
import com.geetol.mylibrary.util.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.netbean.ResultBean;

import okhttp3.Request;
import okhttp3.Response;

public class SuggestionActivity extends BaseActivity {

    private ProgressDialog progressDialog;
    private RadioGroup suggestionTypeGroup;
    private EditText suggestInput;
    private EditText addressInput;

    /**
     * Runs on each tap of the submit button. Nothing is sent unless both fields are non-empty and
     * the device reports a network.
     */
    private void submitSuggestion() {
        suggestionTypeGroup.getCheckedRadioButtonId();
        if (StringUtils.isEmpty(suggestInput.getText().toString()))
            showToast("建议内容不能为空哦");
        else if (StringUtils.isEmpty(addressInput.getText().toString()))
            showToast("请填写您的联系方式哦");
        else {
            String content = new StringBuilder().append(suggestInput.getText().toString()).append("").toString();
            if (StringUtils.isNetworkAvailable(context)) {
                HttpManager.getInstance().submitFeedback(content, addressInput.getText().toString(), new BaseCallback<ResultBean>() {
                    @Override
                    public void onBefore() {
                        // The dialog is only created here, so the three result callbacks below
                        // rely on onBefore having run before them; otherwise progressDialog would
                        // still be null when they dismiss it.
                        progressDialog = new ProgressDialog(context);
                        progressDialog.show();
                        progressDialog.setMessage("");
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        progressDialog.dismiss();
                        showToast("" + e.toString());
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        progressDialog.dismiss();
                        showToast("" + code);
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean result) {
                        progressDialog.dismiss();
                        // Finishing needs both a successful HTTP status and isIssucc(). A response
                        // with an unsuccessful status only dismisses the dialog, with no toast.
                        if (response.isSuccessful()) {
                            if (result.isIssucc()) {
                                showToast("提交成功,感谢您的反馈,有你我们会做的更好");
                                // The screen only closes after a confirmed submission, so after a
                                // rejected one the typed text stays in place for another try.
                                SuggestionActivity.this.finish();
                            } else {
                                showToast("提交失败,请稍后再试");
                            }
                        }
                    }
                });
            } else {
                showToast("");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void initView() {
        setTitleWithBack("");
        setDefaultStatusBar();
        suggestionTypeGroup = (RadioGroup) findViewById(R.id.rg_suggestion_type);
        suggestInput = (EditText) findViewById(R.id.et_suggest_input);
        addressInput = (EditText) findViewById(R.id.et_suggest_address_input);
        findViewById(R.id.bt_suggest_comit).setOnClickListener((v) -> {
            submitSuggestion();
        });
    }

    @Override
    protected void initData() {
        suggestionTypeGroup.check(R.id.rb_suggest_jianyi);
    }

    /**
     * initView has to run before initData, because initData checks a radio button through the
     * field that initView assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }
}
