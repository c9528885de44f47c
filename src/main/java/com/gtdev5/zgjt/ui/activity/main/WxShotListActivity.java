/*
 * Shows two grids of function entries, one for chat items and one for cash items, each backed by
 * its own FunctionListAdapter. initData fills both adapters from the FunctionConfig singleton.
 * Both grids share this activity as their item-click listener, and onItemClick asks FunctionConfig
 * for the activity class registered for the clicked item's id, then starts it.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.FunctionListAdapter;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.data.FunctionConfig;
import com.gtdev5.zgjt.widget.MaxGridView;

public class WxShotListActivity extends Base2Activity implements AdapterView.OnItemClickListener {


    private MaxGridView chatGrid, cashGrid;
    private FunctionListAdapter chatAdapter,cashAdapter;
    private FunctionConfig functionRouter;

    @Override
    protected void saveData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_shot_list;
    }

    @Override
    protected void initView() {
        setTitleWithBack("");

        chatGrid = (MaxGridView) findViewById(R.id.gv_wx_chat);
        cashGrid = (MaxGridView) findViewById(R.id.gv_wx_cash);
        chatGrid.setOnItemClickListener(this);
        cashGrid.setOnItemClickListener(this);

        // Both section headers are forced visible, whatever the layout sets by default.
        findViewById(R.id.rl_chart).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_charge).setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        functionRouter = FunctionConfig.getInstance(context);
        chatAdapter = new FunctionListAdapter(context);
        cashAdapter = new FunctionListAdapter(context);
        chatAdapter.setItems(functionRouter.parseFunctions(""));
        chatGrid.setAdapter(chatAdapter);

        cashAdapter.setItems(functionRouter.parseFunctions(""));
        cashGrid.setAdapter(cashAdapter);

    }

    /**
     * The row id, not the position, chooses the target, so the ids supplied by the adapter decide
     * which screen opens. An id with no registered class does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        if (functionRouter.getActivityClass(id) != null) {
            intent.setClass(context, functionRouter.getActivityClass(id));
            intent.putExtra("", id);
            startActivity(intent);
        }
    }
}
