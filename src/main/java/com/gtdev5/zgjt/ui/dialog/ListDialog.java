/*
 * Centered dialog that shows a caller-given layout at 4/5 of the display width, with optional
 * button ids and a ListView filled through bindList. Button clicks go to the optional
 * ListDialogListener and then dismiss the dialog. List item clicks only report position and id to
 * an ItemSelectCallback and leave the dialog open. bindList and setTextById look up views in the
 * inflated layout, so they belong after the dialog has been created.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.ui.callback.ItemSelectCallback;

/**
 * 列表dialog
 */
public class ListDialog extends AlertDialog implements View.OnClickListener {

    private Context context;
    private int layoutId;
    private int[] viewIds;

    //设置监听事件接口
    public interface ListDialogListener {
        void onButtonClick(ListDialog dialog, View view);
    }

    /**
     * 设置监听事件
     * @param listener
     */
    public void setListener(ListDialogListener listener) {
        this.listener = listener;
    }

    private ListDialogListener listener;

    public ListDialog(Context context, int layoutId, int[] viewIds) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.layoutId = layoutId;
        this.viewIds =viewIds;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onButtonClick(this,view);
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置dialog位置
        getWindow().setGravity(Gravity.CENTER);
        //确定dialog布局
        setContentView(layoutId);
        //设置dialog宽度
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参值
        // Example: a 1080-pixel-wide display gives 1080 * 4 / 5 = 864 pixels.
        p.width = d.getWidth() * 4 / 5; //宽度设置为屏幕的0.8
        getWindow().setAttributes(p);     //设置生效

        //设置可否取消
        setCanceledOnTouchOutside(true);
        // viewIds may be null, which means the dialog registers no button views.
        if (viewIds != null) {
            for (int viewId : viewIds) {
                findViewById(viewId).setOnClickListener(this);
            }
        }

    }

    @Override
    public void show() {
        super.show();
    }

    public void setTextById(int viewId, String content) {
        TextView title = (TextView) findViewById(viewId);
        if (title != null) {
            title.setText(content);
        }
    }

    /**
     * listViewId must name a ListView in the layout, or the cast or setAdapter fails; callback
     * must be non-null because every item click calls it without a check.
     */
    public <T extends BaseAdapter> void bindList(int listViewId, T adapter, ItemSelectCallback callback){
        ListView list = (ListView) findViewById(listViewId);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                 callback.onItemSelected(position,id);
            }
        });
    }
}
