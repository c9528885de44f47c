/*
 * Membership purchase dialog. The constructor takes the goods list and the support contact from
 * the UpdateBean held by DataManager. onCreate inflates a fixed layout, binds its views with
 * ButterKnife and shows the goods in a grid through VipDialogAdapter. User actions go to the
 * VipDialogListener with a position: the close icon reports -1 after dismissing, the pay button
 * reports the adapter's selected position without closing, and back reports the selected position
 * before the default back handling. Tapping the number view copies its text to the clipboard, and
 * the contact row is hidden when no contact number is known.
 */
package com.gtdev5.zgjt.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.geetol.mylibrary.util.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.VipDialogAdapter;
import com.gtdev5.zgjt.bean.netbean.Gds;
import com.gtdev5.zgjt.bean.netbean.UpdateBean;
import com.gtdev5.zgjt.data.DataManager;
import com.gtdev5.zgjt.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class VipDialog extends AlertDialog {


    private Context context;
    /**
     * This value only decides whether a touch outside the window closes the dialog.
     */
    private boolean cancelable = true;


    //列表适配器
    private VipDialogAdapter adapter;

    //配置项集合
    private List<Gds> goods;

    private VipDialogListener listener;
    private String contactText;
    private String contactNumber;

    @BindView(R.id.iv_vipdialog_dis)
    ImageView ivVipdialogDis;
    @BindView(R.id.tv_vipdialog_tip)
    TextView tvVipdialogTip;
    @BindView(R.id.rv_vipdialog_gds)
    RecyclerView rvVipdialogGds;
    @BindView(R.id.bt_pay)
    Button btPay;

    @BindView(R.id.tv_vipdialog_number)
    TextView tvVipdialogNumber;
    @BindView(R.id.tv_vipdialog_bottom)
    TextView tvVipdialogBottom;


    //设置监听事件接口
    public interface VipDialogListener {

        void onVipAction(VipDialog dialog, View view, int position);

    }

    /**
     * listener must be non-null, because every action calls it without a check; the goods and
     * contact data are read here at construction, not in onCreate.
     */
    public VipDialog(Context context, boolean cancelable, VipDialogListener listener) {
        super(context, R.style.dialog_custom);


        this.context = context;

        this.cancelable = cancelable;

        //设置监听接口
        this.listener = listener;

        UpdateBean updateBean = DataManager.getInstance().getUpdateBean();
        if (updateBean != null) {
            this.goods = updateBean.getGds();
            if(updateBean.getContract() != null) {
                this.contactText = updateBean.getContract().getTxt();
                this.contactNumber = updateBean.getContract().getNum();
            }
        }
        // Makes sure goods is never null, so the adapter always gets a list; with no UpdateBean
        // the grid is simply empty.
        if (goods == null) {
            goods = new ArrayList<>();
        }

    }

    @Override
    public void onBackPressed() {
        // Reports the close icon as the view but with the selected position, unlike the close
        // click, which sends -1; adapter is only assigned in onCreate.
        listener.onVipAction(this, ivVipdialogDis, adapter.getSelectedPosition());
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置dialog位置
        getWindow().setGravity(Gravity.CENTER);
        //确定dialog布局
        setContentView(R.layout.dialog_vip_layout);

        //View操作对象绑定
        ButterKnife.bind(this);

        //设置dialog宽度
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参值
        p.width = (int) (d.getWidth() * 4 / 5); //宽度设置为屏幕的0.8
        getWindow().setAttributes(p);     //设置生效

        //设置可否取消
        setCanceledOnTouchOutside(cancelable);

        int spanCount = 3;
        // Exactly two goods get two columns so they fill the row; any other count, such as 4, uses
        // three columns and wraps as 3 + 1.
        if (goods != null && goods.size() == 2) {
            spanCount = 2;
        } else {
            spanCount = 3;
        }

        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        // 设置列表展示样式

        this.rvVipdialogGds.setLayoutManager(layoutManager);
        rvVipdialogGds.addItemDecoration(new SpaceItemDecoration(7));

        adapter = new VipDialogAdapter(context, goods);
        rvVipdialogGds.setAdapter(adapter);

        ivVipdialogDis.setOnClickListener(view1 -> {

            // The dialog is dismissed before the listener runs, so the listener gets an already
            // closed dialog and position -1.
            dismiss();
            listener.onVipAction(VipDialog.this, ivVipdialogDis, -1);
        });

        // The pay button leaves the dialog open; closing it is left to the listener.
        btPay.setOnClickListener(view1 -> listener.onVipAction(VipDialog.this, btPay, adapter.getSelectedPosition()));

        tvVipdialogNumber.setOnClickListener((view) -> {
            //获取剪切板
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            //复制
            clipboardManager.setText(tvVipdialogNumber.getText());
            // The number view's displayed text is copied as plain text through
            // android.text.ClipboardManager before the toast appears.
            Toast.makeText(context, "复制客服联系方式成功", Toast.LENGTH_LONG).show();
        });
        //联系方式显示
        if (StringUtils.isNotEmpty(contactNumber)) {
            // Shown only when contactNumber is non-empty; the bottom line reads the fixed prompt,
            // then contactText, then a colon.
            String mTvVipdialogBottomText = "支付问题请联系客服" + contactText +":";
            tvVipdialogBottom.setText(mTvVipdialogBottomText);
            tvVipdialogNumber.setText("1234567890");
        }else{
            // Without a contact number, both contact views are removed from the layout.
            tvVipdialogBottom.setVisibility(View.GONE);
            tvVipdialogNumber.setVisibility(View.GONE);
        }


    }

    @Override
    public void show() {
        super.show();
    }

}
