/*
 * Shows one group of screenshot functions chosen by the fun_id extra: the alipay list in the first
 * grid or the QQ list in the second, with the other grid hidden. Both grids send taps to
 * onItemClick. It opens the activity FunctionConfig maps to the tapped id and forwards the id, the
 * same way MainActivity does.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.FunctionListAdapter;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.data.FunctionConfig;
import com.gtdev5.zgjt.widget.MaxGridView;

/**
 * 其它截图功能列表
 */
public class OtherShotListActivity extends Base2Activity implements  AdapterView.OnItemClickListener {

    private FunctionListAdapter alipayShotAdapter;
    private FunctionListAdapter qqShotAdapter;
    private MaxGridView chatGrid;
    private MaxGridView cashGrid;

    private FunctionConfig functionRepository;
    @Override
    protected void saveData() {

    }

    @Override
    protected int getLayoutId() {
        // Reuses the wx shot list layout; initView relabels its two section titles.
        return R.layout.activity_wx_shot_list;
    }

    @Override
    protected void initView() {
        chatGrid = (MaxGridView) findViewById(R.id.gv_wx_chat);
        cashGrid = (MaxGridView) findViewById(R.id.gv_wx_cash);
        chatGrid.setOnItemClickListener(this);
        cashGrid.setOnItemClickListener(this);
        ((TextView) findViewById(R.id.tv_funlist_titile1)).setText("支付宝截图");
        ((TextView) findViewById(R.id.tv_funlist_titile2)).setText("QQ截图");
    }

    @Override
    protected void initData() {

        functionRepository = FunctionConfig.getInstance(context);
        alipayShotAdapter = new FunctionListAdapter(context);
        qqShotAdapter = new FunctionListAdapter(context);

        Intent intent = getIntent();
        // Read as a long because callers store it with a long putExtra; reading it as an int would
        // return the default. The default -1 matches no case, which leaves both grids without
        // adapters.
        long fun_id = intent.getLongExtra("fun_id",-1);
        switch ((int)fun_id){
            // Ids 1042 and 43 both show the QQ list in cashGrid and hide chatGrid. Ids 1043 and 42
            // both show the alipay list in chatGrid and hide cashGrid.
            case 1042:{
                setTitleWithBack("QQ截图");
                qqShotAdapter.setItems(functionRepository.parseFunctions("31&32&33&34&"));
                cashGrid.setAdapter(qqShotAdapter);
                chatGrid.setVisibility(View.GONE);
                break;
            }
            case 1043:{
                setTitleWithBack("支付宝截图");
                alipayShotAdapter.setItems(functionRepository.parseFunctions("26&27&28&29&30&40&41"));
                chatGrid.setAdapter(alipayShotAdapter);
                cashGrid.setVisibility(View.GONE);
                break;
            }
            case 42:{
                setTitleWithBack("支付宝截图");
                alipayShotAdapter.setItems(functionRepository.parseFunctions("26&27&28&29&30&40&41"));
                chatGrid.setAdapter(alipayShotAdapter);
                cashGrid.setVisibility(View.GONE);
                break;
            }
            case 43:{
                setTitleWithBack("QQ截图");
                qqShotAdapter.setItems(functionRepository.parseFunctions("31&32&33&34&"));
                cashGrid.setAdapter(qqShotAdapter);
                chatGrid.setVisibility(View.GONE);
                break;
            }
        }

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // getActivityClass is looked up twice for the same id. Ids with no mapped class are
        // ignored, so tapping them does nothing.
        if (functionRepository.getActivityClass(id) != null) {
            intent.setClass(context, functionRepository.getActivityClass(id));
            intent.putExtra("fun_id", id);
            startActivity(intent);
        }
    }
}
