/*
 * Shows a scrolling list of bill items under a pinned header that gives the month label and the
 * expense and income totals for the item at the top of the list. initView styles the title bar and
 * installs two listeners. A one-shot layout listener records the header's window position and
 * height in topViewLocation and topViewHeight. A scroll listener reads those values to push the
 * header up as the second visible row reaches it, and to switch the summary to the row now on top.
 * initData loads the items from the BillDao singleton, gives the same list to the adapter and
 * fills the header from the first item.
 */
package com.gtdev5.zgjt.ui.activity.zfbpreview;

import android.support.constraint.ConstraintLayout;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.ZfbBillListPreviewMainAdapter;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.ZfbBillListAdapterBean;
import com.gtdev5.zgjt.data.BillDao;
import com.gtdev5.zgjt.util.MoneyFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ZfbBillListPreviewActivity extends BaseActivity {
    @BindView(R.id.cl_allzfbtopview)
    ConstraintLayout clAllzfbtopview;
    @BindView(R.id.zfb_title_topline)
    View zfbTitleTopline;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.iv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_icon0)
    ImageView ivRightIcon0;
    @BindView(R.id.iv_right_icon1)
    ImageView ivRightIcon1;
    @BindView(R.id.cl_zfb_title)
    ConstraintLayout clZfbTitle;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.tv_alltime)
    TextView tvAlltime;
    @BindView(R.id.tv_allinfo)
    TextView tvAllinfo;
    @BindView(R.id.iv_shaxuan)
    ImageView ivShaxuan;

    private ZfbBillListPreviewMainAdapter adapter;
    private BillDao billData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zfb_bill_list_preview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        zfbTitleTopline.setVisibility(View.GONE);
        setStatusBarColorRes(R.color.zfb_zhangdan_statubar_gre);
        ivBack.setImageResource(R.mipmap.zfbfh);
        ivBack.setOnClickListener(view -> finish());
        titleLine.setBackgroundColor(getResources().getColor(R.color.zfb_zhangdan_statubar_gre));
        tvTitle.setText("账单");
        tvTitle.setTextColor(getResources().getColor(R.color.zfb_zhangdan_title_text_black));
        clZfbTitle.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        ivRightIcon0.setVisibility(View.VISIBLE);
        ivRightIcon1.setVisibility(View.VISIBLE);
        ivRightIcon0.setImageResource(R.mipmap.yuanquan);
        ivRightIcon1.setImageResource(R.mipmap.genduo);

        // The header's position and height are only known after the first layout pass. The
        // listener removes itself once it has read them, so it does not rerun on every later
        // layout; onScroll then reads the stored values.
        clAllzfbtopview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                clAllzfbtopview.getLocationInWindow(topViewLocation);
                // A spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so the measured height is
                // the header's natural content height and does not depend on its parent.
                clAllzfbtopview.measure(0,0);
                topViewHeight = clAllzfbtopview.getMeasuredHeight();

                clAllzfbtopview.getViewTreeObserver().
                        removeOnGlobalLayoutListener(this);
            }
        });

        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            private SparseArray viewCache= new SparseArray(0);
            private int scrollPosition=0;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            // Pushes the pinned month header up while the next item slides under it
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With no items there is nothing to summarise, so the header is hidden. Any
                // non-empty list shows it again.
                if (totalItemCount == 0) {
                    clAllzfbtopview.setVisibility(View.GONE);
                } else {
                    clAllzfbtopview.setVisibility(View.VISIBLE);
                    // Child 1 is read below, so at least two rows must be on screen. With a single
                    // visible row the header keeps its last margin and summary.
                    if (visibleItemCount > 1) {
                        absListView.getChildAt(1).getLocationInWindow(itemLocation);
                        absListView.getChildAt(0).getLocationInWindow(firstItemLocation);
                        // The cast requires the header's parent to be a RelativeLayout.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) clAllzfbtopview.getLayoutParams();
                        // Example: the header top is at y=200 and its height is 80, so its bottom
                        // is at 280. If row 1's top is at 250, the margin is 250-80-200 = -30,
                        // which slides the header up 30 px so its bottom touches row 1. Once row
                        // 1's top is above 210, within 10 px of the header top, the summary
                        // switches to row firstVisibleItem+1. When row 1 is below 280, the margin
                        // goes back to 0.
                        if (itemLocation[1] < topViewLocation[1] + topViewHeight) {
                            layoutParams.setMargins(0, itemLocation[1] - topViewHeight - topViewLocation[1], 0, 0);
                            if (itemLocation[1] < topViewLocation[1] + 10) {
                                // Adapter positions are used directly as indices into billData's
                                // list. This works because initData hands that same list to the
                                // adapter.
                                showBillSummary(billData.getBillItems().get(firstVisibleItem+1));
                            } else {
                                showBillSummary(billData.getBillItems().get(firstVisibleItem));
                            }
                        } else {
                            layoutParams.setMargins(0, 0, 0, 0);
                        }
                        // The margin only takes effect once the params are set back on the view,
                        // which requests a new layout.
                        clAllzfbtopview.setLayoutParams(layoutParams);
                    }
                }
            }
        });
    }

    /**
     * Measured height of the pinned header. It is set once by the layout listener and stays 0
     * until then.
     */
    private int topViewHeight;
    /**
     * Window x/y of the header, filled once by the layout listener. Only the y value at index 1 is
     * used in onScroll.
     */
    private int[] topViewLocation=new int[2];
    /**
     * Reused buffer for row 1's window position, so scrolling does not allocate a new array on
     * each frame.
     */
    private int[] itemLocation=new int[2];
    private int[] firstItemLocation=new int[2];

    @Override
    protected void initData() {
        checkVipDialog();
        // The DAO is a shared singleton. Its getBillItems list feeds both the adapter and the
        // summary lookups in onScroll.
        billData = BillDao.getInstance(context);
        adapter = new ZfbBillListPreviewMainAdapter(context, billData.getBillItems(),list);
        list.setAdapter(adapter);
        // Fills the header before any scroll happens. With an empty list the header keeps its
        // layout text, and onScroll hides it.
        if (billData.getBillItems().size()>0){
            showBillSummary(billData.getBillItems().get(0));
        }

    }

    /**
     * Writes the item's expense (get_rdu) and income (get_add) totals into tvAllinfo, then picks a
     * month label for tvAlltime. A null item leaves both views unchanged.
     */
    private void showBillSummary(ZfbBillListAdapterBean item){
        if (item!=null){
            StringBuilder builder= new StringBuilder();
            builder.append("支出 ¥").append(MoneyFormatter.format(String.valueOf(item.get_rdu()))).append("  收到 ¥").append(MoneyFormatter.format(String.valueOf(item.get_add())));
            tvAllinfo.setText(builder.toString());

            SimpleDateFormat format=new SimpleDateFormat("yyyy年M月", Locale.CHINA);
            try {
                // Parsing and then reformatting brings the stored time into the same "yyyy年M月"
                // form as the current month, for example by dropping a zero-padded month, so the
                // equals check compares like with like.
                String time=format.format(format.parse(item.get_time()));
                String thisMonth=format.format(new Date());
                // Same month and year shows "本月". Same year only (the first 5 chars are the
                // 4-digit year plus 年) shows the raw time without its year prefix. A different
                // year shows the raw time in full.
                if (time.equals(thisMonth)){
                    tvAlltime.setText("本月");
                }else{
                    if (time.substring(0,5).equals(thisMonth.substring(0,5))){
                        tvAlltime.setText(item.get_time().substring(5));
                    }else{
                        tvAlltime.setText(item.get_time());
                    }
                }
            }catch (Exception e){
                // A time that does not parse with the pattern falls back to the raw string.
                tvAlltime.setText(item.get_time());
            }
        }
    }

}
