/*
 * Builds the home screen: a banner of ads from DataManager, a fixed function grid, and a
 * common-function grid rebuilt on every resume. The common grid uses the ids FunctionEditActivity
 * saved and ends with an entry that opens the editor. Taps on both grids go to onItemClick, which
 * maps the item id to an activity through FunctionConfig and passes the id on as fun_id. The
 * activity registers with EventBus in initData and unregisters in onDestroy; an event of type 1
 * opens a login dialog. Exiting takes two back presses within two seconds, tracked by exitPending
 * and a delayed Handler message.
 */
package com.gtdev5.zgjt.ui.activity.main;

import FormatFa.FSmali.FDialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.geetol.mylibrary.utils.StringUtils;
import com.geetol.mylibrary.utils.ToastUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.FunctionMainAdapter;
import com.gtdev5.zgjt.app.BaseApplication;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.FunctionBean;
import com.gtdev5.zgjt.bean.MessageEvent;
import com.gtdev5.zgjt.bean.netbean.Ads;
import com.gtdev5.zgjt.data.DataManager;
import com.gtdev5.zgjt.data.FunctionConfig;
import com.gtdev5.zgjt.ui.activity.person.PersonListActivity;
import com.gtdev5.zgjt.ui.activity.wxactivity.WxAloneSetActivity;
import com.gtdev5.zgjt.ui.activity.wxactivity.WxGroupSetActivity;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxChangePreviewActivity;
import com.gtdev5.zgjt.ui.dialog.ListDialog;
import com.gtdev5.zgjt.ui.dialog.TimeDialog;
import com.gtdev5.zgjt.util.GlideImageLoader;
import com.gtdev5.zgjt.util.PreferenceHelper;
import com.gtdev5.zgjt.view.MyFootView;
import com.gtdev5.zgjt.widget.MaxGridView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Banner banner;
    private DrawerLayout drawerLayout;
    private MaxGridView funGrid;
    private MaxGridView oftenGrid;
    /**
     * Set in initData. onResume dereferences it, so it has to be assigned by the first resume.
     */
    private FunctionConfig functionRepository;
    private List<Ads> adsList;

    private List<String> bannerUrls;
    private PullToRefreshLayout pullToRefreshLayout;

    /**
     * Fills the fixed top-level grid from a literal id list. What each id opens is decided later
     * by FunctionConfig.getActivityClass in onItemClick.
     */
    private void initFunctionGrid() {
        FunctionMainAdapter functionAdapter = new FunctionMainAdapter(context, true);
        funGrid.setAdapter(functionAdapter);
        functionAdapter.setItems(functionRepository.parseFunctions("1001&1042&1043&&1045&1008&1044&"));
        functionAdapter.notifyDataSetChanged();
        funGrid.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main2;
    }

    @Override
    protected void initView() {

        banner = findViewById(R.id.main_banner);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        //禁止手势划出侧滑菜单
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        funGrid = (MaxGridView) findViewById(R.id.gv_main_fun);
        oftenGrid = (MaxGridView) findViewById(R.id.gv_main_often);
        showAppNameTitle();

        pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.pulltoreferes);
        // Pull-down refresh is off and load-more is on, but loadMore only ends the loading state.
        // The custom footer therefore appears and closes again without fetching anything.
        pullToRefreshLayout.setCanRefresh(false);
        pullToRefreshLayout.setCanLoadMore(true);
        //自定义上拉加载底部样式
        MyFootView footView = new MyFootView(context);
        pullToRefreshLayout.setFooterView(footView);
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                //下拉刷新调用
            }

            @Override
            public void loadMore() {
                //加载更多调用
                pullToRefreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    protected void initData() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        functionRepository = FunctionConfig.getInstance(context);

        initBanner();

        initFunctionGrid();
    }

    /**
     * 隐藏标题栏两侧图标并显示应用名
     */
    private void showAppNameTitle() {
        // Looks for an included title layout. If it is missing the method only logs, so layouts
        // without the include still open. The side icons are set INVISIBLE rather than GONE, so
        // they keep their space.
        View titleView = findViewById(R.id.title);
        if (titleView != null) {
            ImageView iv_title_left = (ImageView) titleView.findViewById(R.id.iv_title_left);
            iv_title_left.setVisibility(View.INVISIBLE);
            ImageView iv_title_right = (ImageView) titleView.findViewById(R.id.iv_title_right);
            TextView tv_title = (TextView) titleView.findViewById(R.id.tv_title_tetxt);
            iv_title_right.setVisibility(View.INVISIBLE);
            tv_title.setText(getString(R.string.app_name));
        } else {
            logError("当前activity布局中并未设置title(include)");
        }
    }

    /**
     * Collects one image URL per ad. With no ads it adds a default image from the server host, so
     * the banner is never started with an empty list. getAds must not return null, because the
     * loop iterates it directly.
     */
    private void initBanner(){

        logError((String) PreferenceHelper.getValue(context,"fun_vip_name",""));

        adsList = DataManager.getInstance().getAds();

        if(bannerUrls ==null)
            bannerUrls = new ArrayList<>();
        bannerUrls.clear();
        for(Ads ads:adsList){
            bannerUrls.add(ads.getImg());
        }
        if(bannerUrls.size()<=0){
            bannerUrls.add("http://" + getString(R.string.server_host) + ":8054/Ad/ptu_banner1.png");
        }
        if (bannerUrls!=null&& bannerUrls.size()>0){
            banner.setVisibility(View.VISIBLE);
        }
        banner.setImageLoader(new GlideImageLoader()); //加载图片
        banner.setImages(bannerUrls);//图片url集合
        banner.setDelayTime(2000);//设置轮播时间
        banner.start();//开始轮播
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //点击轮播图跳转
                if(adsList.size()>0) {
                    String link = adsList.get(position).getLink();
                    if (StringUtils.isNotEmpty(link)) {
                        openUrl(link);
                    }
                }
            }
        });

    }

    /**
     * Message 1 is posted by onBackPressed with a 2000 ms delay. Handling it clears exitPending,
     * which closes the exit window.
     */
    private Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                exitPending = false;
            }
        }
    };
    /**
     * True for the two seconds after a first back press; a second press in that window exits.
     * Example: a press at 0 s shows the toast, a press at 1.5 s exits, and a press at 2.5 s starts
     * a new window.
     */
    private boolean exitPending = false;
    // Set when the login dialog's WeChat row is tapped.
    private int loginType;

    @Override
    public void onBackPressed() {
        if (exitPending) {
            BaseApplication.initialized = false;
            super.onBackPressed();
        } else {
            exitPending = true;
            exitHandler.sendEmptyMessageDelayed(1, 2000);
            ToastUtils.show("再按一次退出程序");
        }
    }

    @Override
    public void onClick(View v) {
        // Views with ids 0, 1, 2, 4 and 5 open a time picker or other screens. The title's left
        // icon opens the drawer, which initView locked closed against swipes; a locked drawer can
        // still be opened by code like this.
        switch (v.getId()) {
            case 0: {
                new TimeDialog(context, new TimeDialog.TimeSelectListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        showToast(time);
                    }
                }).show();
                break;
            }
            case 1:{
                startActivity(new Intent(activity, WxAloneSetActivity.class));
                break;
            }
            case 2:{
                startActivity(new Intent(activity, PersonListActivity.class));
                break;
            }
            case 4: {
                startActivity(new Intent(activity, WxGroupSetActivity.class));
                break;
            }
            case 5: {
                startActivity(new Intent(activity, WxChangePreviewActivity.class));
                break;
            }
            case R.id.iv_title_left: {
                if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
            }
        }
    }

    /**
     * Only taps on the three ids passed to ListDialog reach onButtonClick. The close icon
     * dismisses the dialog. The login row only records loginType 1 and leaves the dialog open. The
     * agreement id has no case here.
     */
    private void showLoginDialog() {
        //弹出登录对话框
        ListDialog listDialog = new ListDialog(context, R.layout.dialog_login_layout,
                new int[]{R.id.iv_logindialog_dis, R.id.ll_logindialog_wxlogin, R.id.tv_logindialog_xieyi});
        listDialog.show();
        listDialog.setListener(new ListDialog.ListDialogListener() {
            @Override
            public void onButtonClick(ListDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.iv_logindialog_dis:
                        dialog.dismiss();
                        break;
                    case R.id.ll_logindialog_wxlogin:
                        loginType = 1;
                        break;
                }
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so showing a dialog is allowed even
     * when the event is posted from another thread. Only event type 1 acts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventmainThread(
            MessageEvent event) {
        if (event.getEventType() == 1) {
            showLoginDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The common functions as FunctionEditActivity saved them, then the entry (id -1) that
        // opens the editor.
        FunctionMainAdapter oftenAdapter = new FunctionMainAdapter(context, false);
        // Parsed again on every resume, so changes saved in FunctionEditActivity.onPause appear on
        // return. A new adapter is built each time.
        List<FunctionBean> oftenFunctions = functionRepository.parseFunctions(functionRepository.getMainFunctionIds());
        FunctionBean editEntry = new FunctionBean();
        editEntry.setF_id(-1);
        editEntry.setF_ne(getString(R.string.edit_often_fun));
        editEntry.setF_im(R.mipmap.add);
        // The edit entry is appended last, so it always ends the grid. onItemClick recognises it
        // by id -1, which relies on the adapter reporting F_id as the item id.
        oftenFunctions.add(editEntry);
        oftenAdapter.setItems(oftenFunctions);
        oftenGrid.setAdapter(oftenAdapter);
        oftenGrid.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // Dropping any pending message 1 keeps the handler from running after the activity is
        // gone.
        exitHandler.removeMessages(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FDialog.show(this);
        Log.e("LogUtils", "onCreate");
        super.onCreate(savedInstanceState);
        setDefaultStatusBar();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        if(id == -1){
            intent.setClass(context, FunctionEditActivity.class);
            startActivity(intent);
        }else if (functionRepository.getActivityClass(id) != null) {
            intent.setClass(context, functionRepository.getActivityClass(id));
            intent.putExtra("fun_id", id);
            startActivity(intent);
        }
    }
}
