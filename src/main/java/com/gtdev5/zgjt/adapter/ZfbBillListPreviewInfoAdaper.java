/*
 * Renders one group's ZfbBillBean entries as bill rows. Each row has an avatar, an optional
 * member-level badge, a title, a type tag, a relative time, a signed amount and a coloured
 * deal-state label. getView binds views through a ButterKnife ViewHolder, loads the avatar with
 * ImageLoaderHelper and shortens the time with formatTime. It chooses the amount's sign and colour
 * from bill_type and the deal state. For bill types 0 and 5 it also reads the counterpart from
 * ZfbShopUserDao and passes that user's level to setLevelIcon.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.ZfbBillBean;
import com.gtdev5.zgjt.bean.ZfbShopUserBean;
import com.gtdev5.zgjt.data.ZfbShopUserDao;
import com.gtdev5.zgjt.util.ImageLoaderHelper;
import com.gtdev5.zgjt.util.MoneyFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ZfbBillListPreviewInfoAdaper extends BaseAdapter{
    private List<ZfbBillBean> bills;
    private Context context;
    private LayoutInflater inflater;
    public ZfbBillListPreviewInfoAdaper(Context context, List<ZfbBillBean> bills) {
        this.context = context;
        this.bills = bills;
        inflater = LayoutInflater.from(context);
        if(this.bills==null){
            this.bills=new ArrayList<>();
        }
    }

    /***
     * 对时间进行格式化
     * @param time 时间
     * @return 返回今天，昨天，或者去掉年份后的时间字符串
     */
    private String formatTime(String time){
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // substring(5) runs before the try and removes the first five characters, which are the
        // year and its dash in a yyyy-MM-dd HH:mm value. The time must therefore be non-null and
        // at least five characters long, or this line throws.
        String shortTime = time.substring(5);
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA).parse(time);
            calendar.setTime(date);
            // Only times in the same year and month as now are checked. A day difference of 0
            // gives today and 1 gives yesterday; any other difference, including a negative one
            // for a later day, keeps the shortened string.
            if (now.get(Calendar.YEAR)==calendar.get(Calendar.YEAR)&&now.get(Calendar.MONTH)==calendar.get(Calendar.MONTH)){
                int day = now.get(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH);
                switch (day) {
                    case 0:
                        return "今天";
                    case 1:
                        return "昨天";
                    default:
                        return shortTime;
                }
            }else {
                return shortTime;
            }
        } catch (ParseException e) {
            // If parsing fails, the stack trace is printed and the shortened string is returned.
            e.printStackTrace();
        }
        return shortTime;
    }
    /**
     * Makes the badge visible and maps levels 0 to 3 to four icons; any other level, including a
     * negative one, gets the level-0 icon.
     */
    private void setLevelIcon(ImageView view,int level){
        view.setVisibility(View.VISIBLE);
        switch (level){
            case 0:view.setImageResource(R.mipmap.dazhong);break;
            case 1:view.setImageResource(R.mipmap.hongjin);break;
            case 2:view.setImageResource(R.mipmap.bojin);break;
            case 3:view.setImageResource(R.mipmap.zuans);break;
            default:view.setImageResource(R.mipmap.dazhong);break;
        }
    }

    @Override
    public int getCount() {
        return bills.size();
    }

    @Override
    public Object getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            convertView = inflater.inflate(R.layout.item_zfbbilllist_listinfo_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        ZfbBillBean bean = bills.get(position);
        // The top divider is hidden only on the first row, so the list starts without a separator
        // line.
        if(position==0){
            holder.viewTopline.setVisibility(View.GONE);
        }else {
            holder.viewTopline.setVisibility(View.VISIBLE);
        }
        if(bean!=null){
            ImageLoaderHelper.getInstance().loadImage(context,holder.ivUserhead,bean.getIcon());
            // The badge is hidden at the start of each bind and only bill types 0 and 5 show it
            // again, so other types don't keep a badge from a recycled row.
            holder.ivUserlevericon.setVisibility(View.GONE);
            holder.tvBilltime.setText(formatTime(bean.getTime()));
            holder.tvBillType.setText("["+bean.getOther_type()+"]");
            holder.tvBilltitle.setText(bean.getDeal_title());
            // A null deal state is written back to the bean as an empty string, because the string
            // switch and the equals calls below throw on null.
            if(bean.getDeal_state()==null){
                bean.setDeal_state("");
            }
            //对交易状态文字进行颜色设置
            switch (bean.getDeal_state()){
                // Closed deals use the zfb_bill_state_gre colour and the three pending states use
                // yellow. Any other state, including an empty one, hides the label, although its
                // text is still set below.
                case "交易关闭":
                    holder.tvBillState.setVisibility(View.VISIBLE);
                    holder.tvBillState.setTextColor(context.getResources().getColor(R.color.zfb_bill_state_gre));
                    break;
                case "待对方发货":
                case "待对方确认收货":
                case "处理中":
                    holder.tvBillState.setVisibility(View.VISIBLE);
                    holder.tvBillState.setTextColor(context.getResources().getColor(R.color.zfb_bill_state_yellow));
                    break;
                default:
                    holder.tvBillState.setVisibility(View.GONE);break;
            }

            // money is formatted once from the raw charge string and gets a sign only in the
            // branches that add one; some branches show the raw charge instead.
            String money = MoneyFormatter.format(bean.getCharge());
            holder.tvBillState.setText(bean.getDeal_state());
            // Bill types outside 0 to 5 match no case and leave the charge view untouched.
            switch (bean.getBill_type()){
                case 0:
                    ZfbShopUserBean userBean0 = ZfbShopUserDao.getInstance(context).queryById(bean.getUid());
                    // A counterpart not found in the DAO falls back to level 1.
                    setLevelIcon(holder.ivUserlevericon,userBean0!=null?userBean0.getLevel():1);
                    // For type 0, a closed deal shows the raw charge in text_set; any other state
                    // shows the formatted amount with a leading plus sign in zfb_add_money_text.
                    if(bean.getDeal_state().equals("交易关闭")){
                        holder.tvBillcharge.setTextColor(context.getResources().getColor(R.color.text_set));
                        holder.tvBillcharge.setText(bean.getCharge());
                    }else {
                        holder.tvBillcharge.setTextColor(context.getResources().getColor(R.color.zfb_add_money_text));
                        money = "+"+money;
                        holder.tvBillcharge.setText(money);
                    }
                    break;
                case 1:
                    holder.tvBillcharge.setTextColor(context.getResources().getColor(R.color.text_set));
                    holder.tvBillcharge.setText(bean.getCharge());
                    break;
                // Types 2 to 4 show a minus-prefixed formatted amount in text_set, except that a
                // closed type-2 deal shows the raw charge without a sign.
                case 2:
                    if (bean.getDeal_state().equals("交易关闭")) {
                        holder.tvBillcharge.setTextColor(context.getResources().getColor(R.color.text_set));
                        holder.tvBillcharge.setText(bean.getCharge());
                    } else {
                        holder.tvBillcharge.setTextColor(context.getResources().getColor(R.color.text_set));
                        money = "-" + money;
                        holder.tvBillcharge.setText(money);
                    }
                    break;
                case 3:
                    holder.tvBillcharge.setTextColor(context.getResources().getColor(R.color.text_set));
                    money = "-" + money;
                    holder.tvBillcharge.setText(money);
                    break;
                case 4:
                    holder.tvBillcharge.setTextColor(context.getResources().getColor(R.color.text_set));
                    money = "-" + money;
                    holder.tvBillcharge.setText(money);
                    break;
                case 5:
                    ZfbShopUserBean userBean5 = ZfbShopUserDao.getInstance(context).queryById(bean.getUid());
                    setLevelIcon(holder.ivUserlevericon, userBean5!=null?userBean5.getLevel():1);
                    // A closed type-5 deal shows the formatted amount without a sign, whereas
                    // closed type-0 and type-2 deals show the raw charge.
                    if (bean.getDeal_state().equals("交易关闭")) {
                        holder.tvBillcharge.setTextColor(context.getResources().getColor(R.color.text_set));
                        holder.tvBillcharge.setText(money);
                    } else {
                        holder.tvBillcharge.setTextColor(context.getResources().getColor(R.color.text_set));
                        money = "-" + money;
                        holder.tvBillcharge.setText(money);
                    }
                    break;
            }
        }

        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.iv_userhead)
        ImageView ivUserhead;
        @BindView(R.id.iv_userlevericon)
        ImageView ivUserlevericon;
        @BindView(R.id.view_topline)
        View viewTopline;
        @BindView(R.id.tv_billtitle)
        TextView tvBilltitle;
        @BindView(R.id.tv_bill_type)
        TextView tvBillType;
        @BindView(R.id.tv_billtime)
        TextView tvBilltime;
        @BindView(R.id.tv_billcharge)
        TextView tvBillcharge;
        @BindView(R.id.tv_bill_state)
        TextView tvBillState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
