/*
 * Shows a static preview of a group video call: up to four participant tiles in a 2x2 grid sized
 * from the screen width, plus a call-time label. initView wires the back button. initData then
 * loads the participant list from GroupCallUserManager, and showUserCall reveals and sizes one
 * tile per participant, loads its avatar and picks which state icons it shows. The call time is
 * not computed here; it is the string passed in the launching Intent under RecordKeys.timeKey.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.GroupCallUserBean;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.data.GroupCallUserManager;

import java.util.List;

public class WxGroupCallPreviewActivity extends BaseActivity {

    @BindView(R.id.view_groupcall_0)
    View viewGroupcall0;
    @BindView(R.id.iv_groupcall_dian_0)
    ImageView ivGroupcallDian0;
    @BindView(R.id.iv_groupcall_bottom_0)
    ImageView ivGroupcallBottom0;
    @BindView(R.id.rl_groupcall_0)
    RelativeLayout rlGroupcall0;
    @BindView(R.id.view_groupcall_1)
    View viewGroupcall1;
    @BindView(R.id.iv_groupcall_dian_1)
    ImageView ivGroupcallDian1;
    @BindView(R.id.iv_groupcall_bottom_1)
    ImageView ivGroupcallBottom1;
    @BindView(R.id.rl_groupcall_1)
    RelativeLayout rlGroupcall1;
    @BindView(R.id.view_groupcall_2)
    View viewGroupcall2;
    @BindView(R.id.iv_groupcall_dian_2)
    ImageView ivGroupcallDian2;
    @BindView(R.id.iv_groupcall_bottom_2)
    ImageView ivGroupcallBottom2;
    @BindView(R.id.rl_groupcall_2)
    RelativeLayout rlGroupcall2;
    @BindView(R.id.view_groupcall_3)
    View viewGroupcall3;
    @BindView(R.id.iv_groupcall_dian_3)
    ImageView ivGroupcallDian3;
    @BindView(R.id.iv_groupcall_bottom_3)
    ImageView ivGroupcallBottom3;
    @BindView(R.id.rl_groupcall_3)
    RelativeLayout rlGroupcall3;
    @BindView(R.id.ll_users_bottom)
    LinearLayout llUsersBottom;
    @BindView(R.id.tv_call_time)
    TextView tvCallTime;
    @BindView(R.id.iv_usericon_0)
    ImageView ivUsericon0;
    @BindView(R.id.iv_usericon_1)
    ImageView ivUsericon1;
    @BindView(R.id.iv_usericon_2)
    ImageView ivUsericon2;
    @BindView(R.id.iv_usericon_3)
    ImageView ivUsericon3;
    @BindView(R.id.linearLayout15)
    LinearLayout llUserGrid;
    /**
     * Participants in display order; entry i fills the tile views whose names end in i. Loaded in
     * initData.
     */
    private List<GroupCallUserBean> groupCallUsers;
    @BindView(R.id.imageView18)
    ImageView ivBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_group_call_preview;
    }

    @Override
    protected void initView() {
        // Binding has to happen before ivBack is touched, otherwise the field is still null here.
        ButterKnife.bind(this);
        //返回按钮监听
        ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        checkVipDialog();
        groupCallUsers = GroupCallUserManager.getInstance(context).getCallUsers();
        //按人数从最后一位起依次贯穿显示到第一位
        if (groupCallUsers != null) {
            // The cases fall through on purpose. With three users, size-1 is 2, so tiles 2, 1 and
            // 0 are filled in turn before the break. An empty list gives -1, matches no case, and
            // leaves every tile as the layout declares it.
            switch (groupCallUsers.size() - 1) {
                case 3:
                    showUserCall(groupCallUsers.get(3), rlGroupcall3, viewGroupcall3, ivGroupcallDian3, ivGroupcallBottom3, ivUsericon3);
                case 2:
                    showUserCall(groupCallUsers.get(2), rlGroupcall2, viewGroupcall2, ivGroupcallDian2, ivGroupcallBottom2, ivUsericon2);
                case 1:
                    showUserCall(groupCallUsers.get(1), rlGroupcall1, viewGroupcall1, ivGroupcallDian1, ivGroupcallBottom1, ivUsericon1);
                case 0:
                    showUserCall(groupCallUsers.get(0), rlGroupcall0, viewGroupcall0, ivGroupcallDian0, ivGroupcallBottom0, ivUsericon0);
                    break;
            }
        }
        //显示通话时间
        tvCallTime.setText(getIntent().getStringExtra(RecordKeys.timeKey));
    }

    /**
     * Makes one participant tile visible and square. rlUserCall must sit in a LinearLayout,
     * ivUserIcon in a RelativeLayout and llUserGrid in a ConstraintLayout, or the casts below
     * throw ClassCastException. The three state views are driven by user.getCalls_tate().
     */
    private void showUserCall(GroupCallUserBean user, RelativeLayout rlUserCall, View viewBottomSpace, ImageView ivDian, ImageView ivBtnState, ImageView ivUserIcon) {
        rlUserCall.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlUserCall.getLayoutParams();
        WindowManager windowManager = getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Example: on a 1080-pixel-wide screen each tile and avatar becomes 540x540 and the grid
        // 1080 high, so two rows of two tiles fill a square.
        int screenWidth = metrics.widthPixels;
        layoutParams.width = screenWidth / 2;
        layoutParams.height = screenWidth / 2;
        rlUserCall.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) ivUserIcon.getLayoutParams();
        iconParams.width = screenWidth/2;
        iconParams.height = screenWidth/2;
        ivUserIcon.setLayoutParams(iconParams);
        // This runs for every shown tile, but the value is always the full screen width, so
        // repeated calls give the same height.
        ConstraintLayout.LayoutParams gridParams = (ConstraintLayout.LayoutParams) llUserGrid.getLayoutParams();
        gridParams.height = screenWidth;
        llUserGrid.setLayoutParams(gridParams);
        loadImage(ivUserIcon, user.getUserBean().getImage());
        // State 0 hides all three extra views, 1 shows only the bottom icon, and 2 shows the dot
        // and the bottom spacer. Any other value leaves their visibility as it was.
        switch (user.getCalls_tate()) {
            case 0:
                ivDian.setVisibility(View.GONE);
                viewBottomSpace.setVisibility(View.GONE);
                ivBtnState.setVisibility(View.GONE);
                break;
            case 1:
                ivDian.setVisibility(View.GONE);
                viewBottomSpace.setVisibility(View.GONE);
                ivBtnState.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivDian.setVisibility(View.VISIBLE);
                viewBottomSpace.setVisibility(View.VISIBLE);
                ivBtnState.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
