/*
 * Shows a moments feed preview: initData copies the cached moments, reverses their order and gives
 * them with the user's own uid to the list adapter, then fills the header with the user's avatar
 * and name, the background image and an unread banner. On API 19 and up, a scroll listener
 * restyles the title bar clTitle as the scrolled position crosses the bottom of the background
 * image. It shrinks the bar toward 48dp or grows it toward 68dp and switches icon and caption
 * sets. Below API 19 one fixed compact style is set instead. scrollYAnchor and scrollFlag carry
 * state between callbacks to tell upward from downward moves.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.WxMomentPreviewAdapter;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.bean.WxMomentBean;
import com.gtdev5.zgjt.data.ShopUserCache;
import com.gtdev5.zgjt.data.WxMomentCache;
import com.gtdev5.zgjt.util.DensityUtil;
import com.gtdev5.zgjt.widget.MaxListView;
import com.gtdev5.zgjt.widget.MyScrollview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WxMomentPreviewActivity extends BaseActivity{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.v_wxtitle_left)
    View vWxtitleLeft;
    @BindView(R.id.tv_wx_title_text)
    TextView tvWxTitleText;
    @BindView(R.id.iv_moment_bg)
    ImageView ivMomentBg;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.imageView15)
    ImageView ivMyAvatar;
    @BindView(R.id.tv_wxmoment_myname)
    TextView tvWxmomentMyname;
    @BindView(R.id.list)
    MaxListView list;
    @BindView(R.id.iv_notread_icon)
    ImageView ivNotreadIcon;
    @BindView(R.id.tv_howmanymsg)
    TextView tvHowmanymsg;
    @BindView(R.id.ll_notreadmsg)
    LinearLayout llNotreadmsg;
    @BindView(R.id.scrollView)
    MyScrollview scrollView;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout constraintLayout2;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    @BindView(R.id.iv_camear)
    ImageView ivCamear;
    @BindView(R.id.tv_textbig)
    TextView tvTextbig;
    @BindView(R.id.tv_textlitte)
    TextView tvTextlitte;

    private WxMomentPreviewAdapter momentAdapter;
    private WxMomentCache momentManager;
    private ShopUserCache shopUserManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_moment_preview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setStatusBarColorRes(R.color.home_back_grey);
        setTheme(R.style.AppTheme_NoActionBar);
        StatusBarCompat.setFitsSystemWindows(getWindow(),true);

        ivBack.setOnClickListener(v->{
            finish();
        });

    }

    @Override
    protected void initData() {
        checkVipDialog();
        momentManager=WxMomentCache.getInstance(context);
        shopUserManager=ShopUserCache.getInstance(context);
        // Copied into a new list so the reverse below reorders only this local list, never the one
        // WxMomentCache returned; the adapter therefore shows the moments last-to-first relative
        // to the cache.
        List<WxMomentBean> moments=new ArrayList<>(momentManager.getMoments());
        Collections.reverse(moments);
        momentAdapter=new WxMomentPreviewAdapter(context,moments,momentManager.getMyUid());
        //自己的头像
        ShopUserBean bean=shopUserManager.getShopUserOrDefault(momentManager.getMyUid());
        // When no user is found for the own uid, a fallback bean keeps the header filled. It has a
        // null id, the app name, and the launcher icon's resource id written as a string.
        if (bean==null){
            bean=new ShopUserBean(null,context.getResources().getString(R.string.app_name),String.valueOf(R.mipmap.ic_launcher_jtx));
        }
        loadImage(ivMyAvatar,bean.getImage());
        if (bean!=null){
            tvWxmomentMyname.setText(bean.getName());
        }
        loadImage(ivMomentBg,momentManager.getBgPath());

        list.setAdapter(momentAdapter);

        //隐藏未读消息
        if (momentManager.getNotReadNum()==0){
            llNotreadmsg.setVisibility(View.GONE);
        }else {
            // The banner icon is the image of the user whose id getNotReadImg returns, found the
            // same way as the own avatar; the text puts the count first, so 3 gives "3条未读消息".
            loadImage(ivNotreadIcon,
                    ShopUserCache.getInstance(context).getShopUserOrDefault(momentManager.getNotReadImg()).getImage());
            String notReadMsg=momentManager.getNotReadNum()+"条未读消息";
            tvHowmanymsg.setText(notReadMsg);
        }
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0,0);
            }
        });

        //监听scrollView滚动
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            scrollView.setListener(new MyScrollview.ScrollListener() {
                @Override
                public void onScroll(boolean fromUser, int scrollY) {
                    Log.e("devuser", fromUser + String.valueOf(scrollY));

                    //控制滚动
                    if (clTitle.getHeight() + scrollY > ivMomentBg.getHeight()) {
                        // Here the title bottom is past the image bottom (title height T plus
                        // scrollY s exceeds image height B). While T is above 48dp and a 48dp bar
                        // would still end above B, the bar shrinks toward 48dp; otherwise it
                        // switches between the full and compact grey bars.
                        if (clTitle.getHeight() > DensityUtil.dp2px(context, 48) && DensityUtil.dp2px(context, 48) + scrollY < ivMomentBg.getHeight()) {
                            clTitle.setBackgroundColor(Color.parseColor("#40000000"));
                            ConstraintLayout.LayoutParams layoutParams1 = ((ConstraintLayout.LayoutParams) clTitle.getLayoutParams());
                            // h - (h + s - B) reduces to B - s. For example, with B = 600, s = 420
                            // and h = 204 px, the height becomes 180, which the next line keeps
                            // because it is not below 48dp (144 px at density 3).
                            layoutParams1.height = layoutParams1.height - (layoutParams1.height + scrollY - ivMomentBg.getHeight());
                            layoutParams1.height = layoutParams1.height < DensityUtil.dp2px(context, 48) ? DensityUtil.dp2px(context, 48) : layoutParams1.height;
                            clTitle.setLayoutParams(layoutParams1);
                        } else {
                            //防微抖,下拉回到上端
                            if (scrollYAnchor - scrollY > 20) {
                                // Reached only when scrollY fell more than 20 px below the anchor,
                                // e.g. anchor 700 and scrollY 670. Smaller upward moves change
                                // nothing here, so small jitters do not toggle the bar.
                                ivBack2.setImageResource(R.mipmap.fanhui22);
                                ivCamear.setImageResource(R.mipmap.xiangji2);
                                ivBack2.setVisibility(View.VISIBLE);
                                ivCamear.setVisibility(View.VISIBLE);
                                tvTextlitte.setVisibility(View.GONE);
                                tvTextbig.setVisibility(View.VISIBLE);
                                ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) clTitle.getLayoutParams());
                                layoutParams.height = DensityUtil.dp2px(context, 68);
                                clTitle.setLayoutParams(layoutParams);

                                clTitle.setBackgroundColor(Color.parseColor("#c1c1c1"));
                            } else if (scrollYAnchor < scrollY) {  //向下滚动
                                // Reached on any downward move past the anchor: the bar collapses
                                // to 48dp, showing the small caption and hiding the back and
                                // camera icons.
                                ivBack2.setVisibility(View.GONE);
                                ivCamear.setVisibility(View.GONE);
                                tvTextlitte.setVisibility(View.VISIBLE);
                                tvTextbig.setVisibility(View.GONE);
                                ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) clTitle.getLayoutParams());
                                layoutParams.height = DensityUtil.dp2px(context, 48);
                                clTitle.setLayoutParams(layoutParams);
                                clTitle.setBackgroundColor(Color.parseColor("#c1c1c1"));
                            }
                            // scrollFlag starts true, so the first pass through here flips it to
                            // false and leaves the anchor at 0. From the second pass on, it flips
                            // to true, stores scrollY and is reset to false. scrollYAnchor then
                            // holds the scrollY of the previous pass through this branch.
                            scrollFlag = !scrollFlag;
                            if (scrollFlag) {
                                scrollYAnchor = scrollY;
                                scrollFlag = false;
                            }
                        }
                    } else {
                        // The title bottom is strictly above the image bottom and the bar is at
                        // most 68dp, so it turns translucent with the alternate icons and no
                        // caption.
                        if (ivMomentBg.getHeight() > clTitle.getHeight() + scrollY
                                && clTitle.getHeight() <= DensityUtil.dp2px(context, 68)) {
                            clTitle.setBackgroundColor(Color.parseColor("#40000000"));
                            ivBack2.setImageResource(R.mipmap.fanhui3);
                            ivBack2.setVisibility(View.VISIBLE);
                            ivCamear.setVisibility(View.VISIBLE);
                            ivCamear.setImageResource(R.mipmap.xiangji3);
                            tvTextlitte.setVisibility(View.GONE);
                            tvTextbig.setVisibility(View.GONE);
                            ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) clTitle.getLayoutParams());
                            // Reduces to B - s whatever the current height is: with B = 600 and s
                            // = 450 it gives 150 px, and the next line caps it at 68dp.
                            layoutParams.height = (layoutParams.height + ivMomentBg.getHeight()) - (layoutParams.height + scrollY);
                            layoutParams.height = layoutParams.height > DensityUtil.dp2px(context, 68) ? DensityUtil.dp2px(context, 68) : layoutParams.height;
                            clTitle.setLayoutParams(layoutParams);

                        }
                    }

                }

            });
        }else {
            // No listener exists below API 19, so the bar stays at 48dp with the grey background,
            // both icons and the large caption.
            ivBack2.setImageResource(R.mipmap.fanhui22);
            ivCamear.setImageResource(R.mipmap.xiangji2);
            ivBack2.setVisibility(View.VISIBLE);
            ivCamear.setVisibility(View.VISIBLE);
            tvTextlitte.setVisibility(View.GONE);
            tvTextbig.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams1 = ((ConstraintLayout.LayoutParams) clTitle.getLayoutParams());
            layoutParams1.height = DensityUtil.dp2px(context, 48);
            clTitle.setLayoutParams(layoutParams1);

            clTitle.setBackgroundColor(Color.parseColor("#c1c1c1"));
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Shared by every scroll callback. scrollYAnchor is the reference scrollY for judging
     * direction, and scrollFlag only makes the first pass skip storing it.
     */
    private int scrollYAnchor = 0;
    private boolean scrollFlag=true;

}
