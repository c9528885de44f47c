/*
 * Centered input dialog. onCreate inflates the given layout, sizes the window to 5/6 of the
 * display width, finds the EditText by inputId and turns every view in viewIds into a button. A
 * click on one of those buttons reads the current text and passes it, with the clicked view, to
 * the optional InputDialogListener, then dismisses the dialog. The setters change the text, title
 * or input type of inflated views, so they only take effect once onCreate has run; before that et
 * is null and the input setters do nothing.
 */
package com.gtdev5.zgjt.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.gtdev5.zgjt.R;

/**
 * 输入框dialog
 */
public class InputDialog extends AlertDialog implements View.OnClickListener {

    private Context context;
    private int layoutId;
    private int[] viewIds;
    private int inputId;

    /**
     * Set in onCreate from inputId; it stays null when the layout has no such view, and onClick
     * then passes an empty string.
     */
    private EditText et;

    //设置监听事件接口
    public interface InputDialogListener {
        /**
         * @param dialog
         * @param view
         * @param content 文本框内容
         */
        void onInputConfirm(InputDialog dialog, View view, String content);
    }

    /**
     * 设置监听事件
     * @param listener
     */
    public void setListener(InputDialogListener listener) {
        this.listener = listener;
    }

    private InputDialogListener listener;

    /**
     * Uses the default dialog theme rather than R.style.dialog_custom; context must be an Activity
     * because of the cast in onCreate.
     */
    public InputDialog(Context context, int layoutId, int inputId, int[] viewIds) {
        super(context);
        this.context = context;
        this.layoutId = layoutId;
        this.viewIds = viewIds;
        this.inputId = inputId;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            String content = "";
            //文本框内容获取
            if (et != null) {
                content = et.getText().toString();
            }else{
                Log.e("zeoy", getClass().toString() + "edittext资源id未找到");
            }
            listener.onInputConfirm(this,view, content);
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
        // Integer math multiplies first: a 1080-pixel-wide display gives 1080 * 5 / 6 = 900.
        p.width = d.getWidth() * 5 / 6; //宽度设置为屏幕的5/6
        getWindow().setAttributes(p);     //设置生效

        //设置可否取消
        setCanceledOnTouchOutside(true);

        et = findViewById(inputId); //文本输入框

        for (int viewId : viewIds) {
            findViewById(viewId).setOnClickListener(this);
        }
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the EditText inside this
        // AlertDialog window.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);


    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 设置指定view的字体内容
     * @param viewId
     */
    public void setTextById(int viewId,String text){
        TextView view = (TextView) findViewById(viewId);
        if (view != null) {
           view.setText(text);
        }else{
            Log.e("zeoy", getClass().toString() + "text资源id未找到");
        }
    }


    public void setInputText(String text){
        if (et != null) {
            et.setText(text);
            // Moves the cursor to the end of the new text; text must be non-null because length()
            // is called on it.
            et.setSelection(text.length());
        }
    }

    public void setTitleText(String text) {
        // Needs a TextView with id title in the layout; otherwise setTextById only logs an error.
        setTextById(R.id.title , text);
    }

    public void setInputType(int inputType) {
        if(et != null) {
            et.setInputType(inputType);
        }
    }

}
