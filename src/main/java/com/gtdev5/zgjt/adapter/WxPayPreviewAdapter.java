/*
 * Feeds a list view with payment notice cards. getView inflates a card once, keeps its views in a
 * ViewHolder stored as the view's tag, and fills the shared header from the bean. It then switches
 * on the bean's p_type to choose the title, the amount label, which info rows and which bottom
 * section are shown, and what each row says. setInfoTitleWidth runs first in every handled case,
 * so all label columns get that case's width. The bean list is read directly, not copied, and item
 * ids come from each bean's _id.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.WxPayBean;
import com.gtdev5.zgjt.util.DensityUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WxPayPreviewAdapter extends BaseAdapter {

    private Context context;
    private List<WxPayBean> beans;
    private LayoutInflater inflater;

    /**
     * The context is kept for the dp conversion in setInfoTitleWidth.
     */
    public WxPayPreviewAdapter(Context context, List<WxPayBean> beans) {
        this.context = context;
        this.beans = beans;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the bean's stored id, so an id follows the record rather than its position in
        // the list.
        return beans.get(position).get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new card is inflated only when convertView is null; otherwise the tag holder is
        // reused, and it still carries the last card's texts, widths and visibilities.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wxpay_list_preview_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        WxPayBean bean = beans.get(position);
        // A null entry skips all filling, leaving the recycled card's previous content in place.
        if (bean != null) {
            viewHolder.tvTimeTop.setText(bean.getMsg_time());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA);
            Date payTime = null;
            try {
                // A p_time in year-month-day hour:minute form becomes month and day with leading
                // zeros plus the time; on a parse error the raw string is shown instead.
                payTime = sdf.parse(bean.getP_time());
                SimpleDateFormat shownFormat = new SimpleDateFormat("MM月dd日 HH:mm",Locale.CHINA);
                viewHolder.tvInfoTime.setText(shownFormat.format(payTime));
            } catch (ParseException e) {
                e.printStackTrace();
                viewHolder.tvInfoTime.setText(bean.getP_time());
            }
            // The stored charge is shown as is, after a ¥ sign.
            viewHolder.tvCharge.setText("\u00A5" + bean.getP_charge());
            // Every handled type sets both llInfo2 and llInfo3 and makes exactly one of the three
            // bottom sections visible, because a recycled card keeps whatever the previous type
            // set. A type outside 35 to 39 changes nothing below and keeps the old card's layout.
            // Rows 0 and 1 are never hidden here.
            switch (bean.getP_type()) {
                case 35:
                    // Case 35 uses 139dp labels and shows rows 0 to 2, holding p_str_b, the raw
                    // p_time and p_str_a, above the simple bottom.
                    setInfoTitleWidth(139, viewHolder);
                    viewHolder.tvTitle.setText("零钱提现发起");
                    viewHolder.tvChargeType.setText("提现金额：");
                    viewHolder.clBotomSimple.setVisibility(View.VISIBLE);
                    viewHolder.clBotom2bt.setVisibility(View.GONE);
                    viewHolder.clBotom2icon.setVisibility(View.GONE);
                    viewHolder.llInfo2.setVisibility(View.VISIBLE);
                    viewHolder.llInfo3.setVisibility(View.GONE);
                    viewHolder.tvInfoTitle0.setText("提现银行：");
                    viewHolder.tvInfoText0.setText(bean.getP_str_b());
                    viewHolder.tvInfoTitle1.setText("提现时间：");
                    // In cases 35 and 36, row 1 shows p_time as stored, not in the reformatted
                    // header form.
                    viewHolder.tvInfoText1.setText(bean.getP_time());
                    viewHolder.tvInfoTitle2.setText("预计到账时间:");
                    viewHolder.tvInfoText2.setText(bean.getP_str_a());
                    break;
                case 36:
                    // Case 36 uses the same rows as case 35, plus row 3 with a fixed note, and
                    // narrower 100dp labels.
                    setInfoTitleWidth(100, viewHolder);
                    viewHolder.tvTitle.setText("零钱提现到账");
                    viewHolder.tvChargeType.setText("提现金额：");
                    viewHolder.clBotomSimple.setVisibility(View.VISIBLE);
                    viewHolder.clBotom2bt.setVisibility(View.GONE);
                    viewHolder.clBotom2icon.setVisibility(View.GONE);
                    viewHolder.llInfo2.setVisibility(View.VISIBLE);
                    viewHolder.llInfo3.setVisibility(View.VISIBLE);
                    viewHolder.tvInfoTitle0.setText("提现银行：");
                    viewHolder.tvInfoText0.setText(bean.getP_str_b());
                    viewHolder.tvInfoTitle1.setText("提现时间：");
                    viewHolder.tvInfoText1.setText(bean.getP_time());
                    viewHolder.tvInfoTitle2.setText("到账时间:");
                    viewHolder.tvInfoText2.setText(bean.getP_str_a());
                    viewHolder.tvInfoTitle3.setText("备注");
                    viewHolder.tvInfoText3.setText("您的零钱已到账至银行卡");
                    break;
                case 37:
                    // Case 37 shows only rows 0 and 1, with 40dp labels and the two-icon bottom.
                    setInfoTitleWidth(40, viewHolder);
                    viewHolder.tvTitle.setText("收款到账通知");
                    viewHolder.tvChargeType.setText("收款金额：");
                    viewHolder.clBotomSimple.setVisibility(View.GONE);
                    viewHolder.clBotom2bt.setVisibility(View.GONE);
                    viewHolder.clBotom2icon.setVisibility(View.VISIBLE);
                    viewHolder.llInfo2.setVisibility(View.GONE);
                    viewHolder.llInfo3.setVisibility(View.GONE);
                    viewHolder.tvInfoTitle0.setText("汇总");
                    // The text is built from p_str_a as the running count and p_str_b as the
                    // total; for example, p_str_a "3" and p_str_b "88.00" give 今日第3笔收款，共计¥88.00.
                    String summary = "今日第" + bean.getP_str_a() + "笔收款，共计\u00A5" + bean.getP_str_b();
                    viewHolder.tvInfoText0.setText(summary);
                    viewHolder.tvInfoTitle1.setText("备注");
                    viewHolder.tvInfoText1.setText("收款成功，已存入零钱。点击可查看详情");
                    break;
                case 38:
                    // Case 38 shows rows 0 and 1 with 80dp labels and the simple bottom; row 0
                    // shows p_str_a.
                    setInfoTitleWidth(80, viewHolder);
                    viewHolder.tvTitle.setText("收款到账通知");
                    viewHolder.tvChargeType.setText("付款金额：");
                    viewHolder.clBotomSimple.setVisibility(View.VISIBLE);
                    viewHolder.clBotom2bt.setVisibility(View.GONE);
                    viewHolder.clBotom2icon.setVisibility(View.GONE);
                    viewHolder.llInfo2.setVisibility(View.GONE);
                    viewHolder.llInfo3.setVisibility(View.GONE);
                    viewHolder.tvInfoTitle0.setText("收款方");
                    viewHolder.tvInfoText0.setText(bean.getP_str_a());
                    viewHolder.tvInfoTitle1.setText("交易状态");
                    viewHolder.tvInfoText1.setText("支付成功，对方已收款");
                    break;
                case 39:
                    // Case 39 shows rows 0 and 1 with 80dp labels and the two-button bottom; row 0
                    // shows p_str_c and row 1 shows p_str_a.
                    setInfoTitleWidth(80, viewHolder);
                    viewHolder.tvTitle.setText("微信支付凭证");
                    viewHolder.tvChargeType.setText("付款金额：");
                    viewHolder.clBotomSimple.setVisibility(View.GONE);
                    viewHolder.clBotom2bt.setVisibility(View.VISIBLE);
                    viewHolder.clBotom2icon.setVisibility(View.GONE);
                    viewHolder.llInfo2.setVisibility(View.GONE);
                    viewHolder.llInfo3.setVisibility(View.GONE);
                    viewHolder.tvInfoTitle0.setText("商家名称");
                    viewHolder.tvInfoText0.setText(bean.getP_str_c());
                    viewHolder.tvInfoTitle1.setText("商品详情");
                    viewHolder.tvInfoText1.setText(bean.getP_str_a());
                    break;
            }
        }
        return convertView;
    }

    /**
     * Converts the width through DensityUtil.dp2px and assigns one shared LayoutParams object to
     * all four label views, so they always end up the same width. The cast requires tvInfoTitle0's
     * parent to be a LinearLayout.
     */
    private void setInfoTitleWidth(int widthDp, ViewHolder viewHolder) {
        // Reusing the existing params object keeps its other LinearLayout settings, such as weight
        // and margins; only the width changes.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.tvInfoTitle0.getLayoutParams();
        layoutParams.width = DensityUtil.dp2px(context, widthDp);
        viewHolder.tvInfoTitle0.setLayoutParams(layoutParams);
        viewHolder.tvInfoTitle1.setLayoutParams(layoutParams);
        viewHolder.tvInfoTitle2.setLayoutParams(layoutParams);
        viewHolder.tvInfoTitle3.setLayoutParams(layoutParams);
    }

    /**
     * Holds one card's views; they are filled by the generated binding when ButterKnife.bind runs
     * in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_time_top)
        TextView tvTimeTop;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_info_time)
        TextView tvInfoTime;
        @BindView(R.id.tv_charge_type)
        TextView tvChargeType;
        @BindView(R.id.tv_charge)
        TextView tvCharge;
        @BindView(R.id.tv_info_title_0)
        TextView tvInfoTitle0;
        @BindView(R.id.tv_info_text_0)
        TextView tvInfoText0;
        @BindView(R.id.ll_info_0)
        LinearLayout llInfo0;
        @BindView(R.id.tv_info_title_1)
        TextView tvInfoTitle1;
        @BindView(R.id.tv_info_text_1)
        TextView tvInfoText1;
        @BindView(R.id.ll_info_1)
        LinearLayout llInfo1;
        @BindView(R.id.tv_info_title_2)
        TextView tvInfoTitle2;
        @BindView(R.id.tv_info_text_2)
        TextView tvInfoText2;
        @BindView(R.id.ll_info_2)
        LinearLayout llInfo2;
        @BindView(R.id.tv_info_title_3)
        TextView tvInfoTitle3;
        @BindView(R.id.tv_info_text_3)
        TextView tvInfoText3;
        @BindView(R.id.ll_info_3)
        LinearLayout llInfo3;
        @BindView(R.id.ll_inflist)
        LinearLayout llInflist;
        @BindView(R.id.cl_botom_simple)
        ConstraintLayout clBotomSimple;
        @BindView(R.id.cl_botom_2icon)
        ConstraintLayout clBotom2icon;
        @BindView(R.id.cl_botom_2bt)
        ConstraintLayout clBotom2bt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
