/*
 * Bottom-anchored dialog that takes its layout and its clickable view ids from the caller.
 * onCreate inflates the layout, stretches the window to the full display width and registers
 * itself as click listener on every id in viewIds. A click on any of those views goes to the
 * optional ButtonDialogListener, and the dialog is then dismissed. The helpers hide, show or
 * relabel views by id and do nothing when the id is not found.
 */
package com.gtdev5.zgjt.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.gtdev5.zgjt.R;

/**
 * 按钮dialog
 */
public class ButtonDialog extends AlertDialog implements View.OnClickListener {

    private Context context;
    private int layoutId;
    private int[] viewIds;

    //设置监听事件接口
    public interface ButtonDialogListener {
        void onButtonClick(ButtonDialog dialog, View view);
    }

    /**
     * 设置监听事件
     * @param listener
     */
    public void setListener(ButtonDialogListener listener) {
        this.listener = listener;
    }

    private ButtonDialogListener listener;

    /**
     * context must be an Activity, because onCreate casts it to read the display size.
     */
    public ButtonDialog(Context context, int layoutId, int[] viewIds) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.layoutId = layoutId;
        this.viewIds =viewIds;
    }

    @Override
    public void onClick(View view) {
        // The listener is optional; without one, a click only dismisses the dialog.
        if (listener != null) {
            listener.onButtonClick(this,view);
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置dialog位置
        getWindow().setGravity(Gravity.BOTTOM);
        //确定dialog布局
        setContentView(layoutId);
        //设置dialog宽度
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参值
        p.width = d.getWidth(); //宽度设置为屏幕宽度
        getWindow().setAttributes(p);     //设置生效

        //设置可否取消
        setCanceledOnTouchOutside(true);
        // Each id must name a view in layoutId; for a missing id findViewById returns null and the
        // setOnClickListener call throws.
        for (int viewId : viewIds) {
            findViewById(viewId).setOnClickListener(this);
        }


    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 隐藏指定view
     * @param viewId
     */
    public void hideView(int viewId){
        View view = findViewById(viewId);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 显示指定view
     * @param viewId
     */
    public void showView(int viewId){
        View view = findViewById(viewId);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置指定view的文本
     * @param viewId
     */
    public void setTextById(int viewId,String text){
        TextView view = (TextView) findViewById(viewId);
        if (view != null) {
           view.setText(text);
        }
    }
}
