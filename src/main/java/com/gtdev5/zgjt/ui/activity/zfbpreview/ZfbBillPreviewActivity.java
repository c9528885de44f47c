/*
 * Shows the detail page for one money transfer or collection record. Most values come from Intent
 * extras, and the counterpart's profile comes from ZfbShopUserDao by id. initData first binds the
 * profile, then branches on the "fun_id" extra. Id 41 is a transfer, sent or received depending on
 * the zfbzzIsGet extra, and id 30 is a collection. Each branch sets the labels, the signed amount
 * and the status text. After that, initData fills the fields common to both cases. bindUserInfo
 * reads "fun_id" from the same Intent again to format the name and account line.
 */
package com.gtdev5.zgjt.ui.activity.zfbpreview;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.ZfbShopUserBean;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.data.ZfbShopUserDao;
import com.gtdev5.zgjt.util.MoneyFormatter;

public class ZfbBillPreviewActivity extends BaseActivity {
    @BindView(R.id.zfb_title_topline)
    View zfbTitleTopline;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.iv_title)
    TextView tvTitle;

    @BindView(R.id.iv_userhead)
    ImageView ivUserhead;
    @BindView(R.id.iv_userlever_icon)
    ImageView ivUserleverIcon;
    @BindView(R.id.tv_username)
    TextView tvUsername;

    @BindView(R.id.tv_fukuan_type)
    TextView tvFukuanType;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_bill_state)
    TextView tvBillState;
    @BindView(R.id.tv_paydeal_type)
    TextView tvPaydealType;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_get_resson)
    TextView tvGetResson;
    @BindView(R.id.tv_othercount)
    TextView tvOthercount;
    @BindView(R.id.tv_deal_type)
    TextView tvDealType;
    @BindView(R.id.tv_make_time)
    TextView tvMakeTime;
    @BindView(R.id.tv_dealnumber)
    TextView tvDealnumber;
    @BindView(R.id.cl_e_bill)
    ConstraintLayout clEBill;
    @BindView(R.id.cl_showrecord)
    ConstraintLayout clShowrecord;

    @BindView(R.id.cl_zfb_title)
    ConstraintLayout clTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zfb_bill_preview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        zfbTitleTopline.setVisibility(View.VISIBLE);
        setStatusBarColorRes(R.color.zfb_zhangdan_statubar_gre);
        ivBack.setImageResource(R.mipmap.zfbfh);
        ivBack.setOnClickListener(view -> finish());
        titleLine.setBackgroundColor(getResources().getColor(R.color.zfb_zhangdan_statubar_gre));
        tvTitle.setText("账单详情");
        tvTitle.setTextColor(getResources().getColor(R.color.zfb_zhangdan_title_text_black));
        clTitle.setBackgroundColor(getResources().getColor(R.color.colorWhite));
    }

    @Override
    protected void initData() {
        checkVipDialog();

        Intent intent=getIntent();
        // An absent id defaults to -1. If the lookup finds nothing, bindUserInfo receives null and
        // leaves the profile views as laid out.
        long personId=intent.getLongExtra(RecordKeys.zfbzzPersonId,-1);
        bindUserInfo(ZfbShopUserDao.getInstance(context).queryById(personId));

        // Any fun_id other than 41 or 30 leaves the method-label, remark-label, amount and status
        // views at their layout defaults. The common fields below are still filled.
        switch (intent.getIntExtra("fun_id",-1)){
            case 41://转账
                // The received flag picks the labels and the sign. For example, a charge extra of
                // 50 shows "+" followed by the formatted amount when received, and "-" followed by
                // it when sent.
                if (intent.getBooleanExtra(RecordKeys.zfbzzIsGet,false)){
//                    收到转账
                    tvFukuanType.setText("收款方式");
                    tvBeizhu.setText("收款理由");
                    String chargeText="+"+MoneyFormatter.format(intent.getStringExtra(RecordKeys.zfbzzCharge));
                    tvCharge.setText(chargeText);
                }else{
//                    发出转账
                    tvBeizhu.setText("转账备注");
                    tvFukuanType.setText("付款方式");
                    String chargeText="-"+MoneyFormatter.format(intent.getStringExtra(RecordKeys.zfbzzCharge));
                    tvCharge.setText(chargeText);
                }
                // A missing state counts as 1, which means success. Any other value switches the
                // text colour and shows the in-progress label.
                int state=intent.getIntExtra(RecordKeys.zfbzzDealState,1);
                if (state==1){
                    tvBillState.setText("交易成功");
                }else{
                    tvBillState.setTextColor(getResources().getColor(R.color.zfb_add_money_text));
                    tvBillState.setText("处理中");
                }

                break;
            // A collection always shows a positive amount. A state other than 1 shows the
            // waiting-for-payer label instead of success.
            case 30:
                tvFukuanType.setText("收款方式");
                tvBeizhu.setText("收款理由");
                String chargeText="+"+MoneyFormatter.format(intent.getStringExtra(RecordKeys.zfbzzCharge));
                tvCharge.setText(chargeText);
                int dealState=intent.getIntExtra(RecordKeys.zfbzzDealState,1);
                if (dealState==1){
                    tvBillState.setText("交易成功");
                }else{
                    tvBillState.setTextColor(getResources().getColor(R.color.zfb_add_money_text));
                    tvBillState.setText("等待对方付款");
                }
                break;
        }
        String paytype=intent.getStringExtra(RecordKeys.zfbzzPayType);
        tvPaydealType.setText(paytype);
        String beizhu=intent.getStringExtra(RecordKeys.zfbzzReason);
        tvGetResson.setText(beizhu);
        tvDealType.setText(intent.getStringExtra(RecordKeys.zfbzzBillType));
        String timeStr=intent.getStringExtra(RecordKeys.zfbzzTime);
        tvMakeTime.setText(timeStr);
        // The deal number is derived from the time string by MoneyFormatter, so the same time
        // extra gives the number that the formatter produces for it.
        tvDealnumber.setText(MoneyFormatter.createDealNumber(timeStr));

        // The record row is shown unless the caller explicitly passes false.
        boolean isShowRecord= intent.getBooleanExtra(RecordKeys.zfbzzIsShowRecord,true);
        if (isShowRecord){
            clShowrecord.setVisibility(View.VISIBLE);
        }else{
            clShowrecord.setVisibility(View.GONE);
        }

        // The e-bill row appears only for amounts of 100 or more. For example, 100 shows it and
        // 99.5 hides it.
        float amount=Float.valueOf(intent.getStringExtra(RecordKeys.zfbzzCharge));
        if (amount>=100){
            clEBill.setVisibility(View.VISIBLE);
        }else{
            clEBill.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the avatar, level badge, name and account line from the user record. A null record
     * leaves all of them unchanged.
     */
    protected void bindUserInfo(ZfbShopUserBean userBean){
        if (userBean!=null){
            // The avatar is either a drawable resource id or an image path
            try {
                Glide.with(context).load(Integer.valueOf(userBean.getImage())).bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(context)}).into(ivUserhead);
            }catch (Exception e){
                Glide.with(context).load(userBean.getImage()).bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(context)}).into(ivUserhead);
            }
            // Levels 0 to 3 each map to their own badge. Any other level falls back to the level-0
            // badge.
            switch (userBean.getLevel()){
                case 0:
                    ivUserleverIcon.setImageResource(R.mipmap.dazhong);
                    break;
                case 1:
                    ivUserleverIcon.setImageResource(R.mipmap.hongjin);
                    break;
                case 2:
                    ivUserleverIcon.setImageResource(R.mipmap.bojin);
                    break;
                case 3:
                    ivUserleverIcon.setImageResource(R.mipmap.zuans);
                    break;
                default:
                    ivUserleverIcon.setImageResource(R.mipmap.dazhong);
                    break;
            }

            StringBuilder builder=new StringBuilder();
            // The same fun_id as in initData, read again, chooses the name format. Other ids leave
            // the name and account views untouched.
            switch (getIntent().getIntExtra("fun_id",-1)){
                case 41://转账
                    builder.append(userBean.getName()).append("(");
                    // When the full name is hidden, its first character is replaced by "*". For
                    // example, "ABC" becomes "*BC".
                    if (userBean.getIs_show_allname()){
                        builder.append(userBean.getTrue_name());
                    }else{
                        builder.append("*").append(userBean.getTrue_name().substring(1));
                    }
                    builder.append(")");
                    tvUsername.setText(builder.toString());
                    // The builder still holds the "name(real name)" text, so the account line
                    // repeats it with the phone appended directly after it.
                    builder.append("");
                    // An 11-character phone keeps its first 3 and last 2 characters around six
                    // stars, for example 12345678901 becomes 123******01. Phones of any other
                    // length are shown in full.
                    if (userBean.getPhone_num().length()==11){
                        builder.append(userBean.getPhone_num().substring(0,3)).append("******").append(userBean.getPhone_num().substring(9));
                    }else{
                        builder.append(userBean.getPhone_num());
                    }
                    tvOthercount.setText(builder.toString());

                    break;
                case 30:
                    tvUsername.setText(userBean.getName());
                    // For collections, the name and phone are separated by a space. The name view
                    // gets the plain name with no real name.
                    builder.append(userBean.getName()).append(" ");
                    if (userBean.getPhone_num().length()==11){
                        builder.append(userBean.getPhone_num().substring(0,3)).append("******").append(userBean.getPhone_num().substring(9));
                    }else{
                        builder.append(userBean.getPhone_num());
                    }
                    tvOthercount.setText(builder.toString());
                    break;
            }

        }
    }
}
