/*
 * Renders a payment-result screen from Intent extras, in one of three layouts chosen by the
 * payType extra. initView binds the views, makes the status bar white and makes the bottom button
 * close the screen. initData must run after that, since it writes into the bound views. It shows
 * the amount in a font loaded from assets, then uses payType to show or hide the waiting text, the
 * payee block and the bottom account row. For payType 1 it also looks up a ShopUserBean in
 * ShopUserCache by payPersonId and shows that user's picture and name.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.geetol.mylibrary.utils.StringUtils;
import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.data.ShopUserCache;
import com.gtdev5.zgjt.util.DensityUtil;

public class WxPaySuccessPreviewActivity extends BaseActivity {

    @BindView(R.id.iv_pay_icon)
    ImageView ivPayIcon;
    @BindView(R.id.tv_waitwho)
    TextView tvWaitwho;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.iv_getinfo_icon)
    ImageView ivGetinfoIcon;
    @BindView(R.id.tv_getinfo_name)
    TextView tvGetinfoName;
    @BindView(R.id.ll_getpayinfo)
    LinearLayout llGetpayinfo;
    @BindView(R.id.tv_botom_gonghzonghaoname)
    TextView tvBotomGonghzonghaoname;
    @BindView(R.id.ll_botom_gongzhonghao)
    LinearLayout llBotomGongzhonghao;
    @BindView(R.id.tv_button)
    TextView tvButton;

    /**
     * Ignores isWhiteText and always passes true to StatusBarCompat. color is a colour resource id
     * resolved through getResources(). Below KitKat nothing changes.
     */
    @Override
    protected void setStatusBarColor(int color, boolean isWhiteText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(WxPaySuccessPreviewActivity.this, getResources().getColor(color),true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_pay_success_preview;
    }

    @Override
    protected void initView() {

        // Binding must come first, because every later line here and in initData uses the bound
        // fields, which are null until then.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.colorWhite,true);
        tvButton.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initData() {

        checkVipDialog();
        Intent intent=getIntent();

        // A missing payCharge extra gives null, which TextView shows as empty text.
        tvCharge.setText(intent.getStringExtra(RecordKeys.payCharge));
        // The font is loaded from the app assets on each initData call, and createFromAsset throws
        // if the asset is missing.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "WeChatNum.ttf");
        tvCharge.setTypeface(fontFace);

        // payType defaults to 0 when absent. Any value other than 0, 1 or 2 matches no case, so
        // the text and visibility from the layout stay as they are.
        switch (intent.getIntExtra(RecordKeys.payType,0)){

            case 0:
                tvWaitwho.setText(intent.getStringExtra(RecordKeys.payName));
                tvButton.setText("完成");
                llGetpayinfo.setVisibility(View.GONE);
                // The bottom row is made visible and filled only when StringUtils.isNotEmpty
                // accepts the payGongzhonghao extra; otherwise its layout visibility stays.
                if (StringUtils.isNotEmpty(intent.getStringExtra(RecordKeys.payGongzhonghao))){
                    llBotomGongzhonghao.setVisibility(View.VISIBLE);
                    tvBotomGonghzonghaoname.setText(intent.getStringExtra(RecordKeys.payGongzhonghao));
                }
                break;
            case 1:
                ivPayIcon.setImageResource(R.mipmap.zfcg);
                tvWaitwho.setVisibility(View.GONE);
                llGetpayinfo.setVisibility(View.VISIBLE);
                // payPersonId defaults to -1 when absent. If the lookup yields null, the payee
                // block is still made visible but stays unfilled, and the button keeps its layout
                // text.
                ShopUserBean shopUserBean= ShopUserCache.getInstance(context).getShopUserOrDefault(intent.getLongExtra(RecordKeys.payPersonId,-1L));
                if (shopUserBean != null){
                    // the image is either a resource id or a path
                    try {
                        // Integer.valueOf throws NumberFormatException for a non-numeric string
                        // such as a file path, which sends control to the catch branch that loads
                        // the string as-is. A string such as "12345" is loaded as resource id
                        // 12345. In both branches the corners are rounded by 3dp converted to
                        // pixels.
                        Glide.with(context).load(Integer.valueOf(shopUserBean.getImage())).bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, DensityUtil.dp2px(context,3.0f),0)).into(ivGetinfoIcon);
                    }catch (Exception e){
                        Glide.with(context).load(shopUserBean.getImage()).bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, DensityUtil.dp2px(context,3.0f),0)).into(ivGetinfoIcon);
                    }
                    // mask the first character of the payee name
                    StringBuilder stringBuilder=new StringBuilder(intent.getStringExtra(RecordKeys.payName));
                    // For example, "abc" becomes "*bc" and the label reads "X(*bc)", where X is
                    // the shop user's name. An empty name becomes "*". A null payName makes the
                    // StringBuilder constructor throw NullPointerException.
                    stringBuilder=stringBuilder.replace(0,1,"*");
                    String name=shopUserBean.getName()+"("+stringBuilder.toString()+")";
                    tvGetinfoName.setText(name);
                    tvButton.setText("完成");
                    llBotomGongzhonghao.setVisibility(View.GONE);
                }
                break;
            case 2://待确认收款
                // Because of string concatenation, a missing payName appears as the text "null"
                // inside the template.
                String waitText="待"+intent.getStringExtra(RecordKeys.payName)+"确认收钱";
                tvWaitwho.setText(waitText);
                tvButton.setText("完成");
                llBotomGongzhonghao.setVisibility(View.GONE);
                llGetpayinfo.setVisibility(View.GONE);
                break;

        }

    }

}
