/*
 * Lists the user's submitted feedback, fetched through HttpManager each time the screen resumes
 * and on every pull down. initView wires the adapter and the pull layout once. Each loadFeedbacks
 * call shows the progress bar in onBefore. Whichever of the three outcome callbacks runs then ends
 * both the bar and the pull spinner through loadDone. A success replaces the adapter's whole data
 * set with the answer.
 */
package com.gtdev5.zgjt.suggest;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.geetol.mylibrary.callback.BaseCallback;
import com.geetol.mylibrary.net.HttpManager;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.suggest.adapter.ServiceItemAdapter;
import com.gtdev5.zgjt.suggest.bean.ServiceItemBean;
import com.gtdev5.zgjt.ui.activity.main.SuggestionActivity;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * My feedback: the submitted feedback from HttpManager, reloaded on every return and on a pull
 * down. The cl_ row opens the feedback form; iv_dis closes.
 */
public class SuggestListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_)
    ConstraintLayout cl;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.pr_su_list)
    PullToRefreshLayout prSuList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.iv_dis)
    ImageView ivDis;

    private ServiceItemAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest_list;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        tvTitle.setText("我的反馈");
        ivDis.setOnClickListener(v -> finish());
        cl.setOnClickListener(v -> startActivity(new Intent(context, SuggestionActivity.class)));
        adapter = new ServiceItemAdapter(null);
        rc.setLayoutManager(new LinearLayoutManager(context));
        rc.setAdapter(adapter);
        // Every answer holds all the feedback, so there is nothing more to load.
        prSuList.setCanLoadMore(false);
        prSuList.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                loadFeedbacks();
            }

            @Override
            public void loadMore() {
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first show, which is why initData is left empty. It also makes
        // feedback sent from SuggestionActivity appear on return.
        loadFeedbacks();
    }

    private void loadFeedbacks() {
        HttpManager.getInstance().getFeedbacks(new BaseCallback<List<ServiceItemBean>>() {
            @Override
            public void onBefore() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // loadDone comes first so that neither spinner stays on after a failed load; the
                // refresh can be tried again by pulling.
                loadDone();
                showToast("加载失败");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                loadDone();
                showToast("加载失败");
            }

            @Override
            public void onSuccess(Response response, List<ServiceItemBean> feedbacks) {
                loadDone();
                // The data is cleared before adding because every answer carries the full feedback
                // list, so appending would duplicate rows. A null answer leaves the list empty.
                adapter.getData().clear();
                if (feedbacks != null) {
                    adapter.getData().addAll(feedbacks);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * finishRefresh is called even when the load came from onResume rather than a pull, so both
     * load paths share one ending.
     */
    private void loadDone() {
        progressBar.setVisibility(View.GONE);
        prSuList.finishRefresh();
    }
}
