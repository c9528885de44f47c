/*
 * Lets the user choose which functions appear in the main screen's common grid. The top grid shows
 * the current selection, parsed from the id string FunctionConfig saved. The three lower grids
 * show fixed id lists and mark chosen items by receiving selectedFunctions through setChosenItems.
 * Tapping a top item removes it and tapping a lower item toggles it; every change refreshes all
 * three lower adapters. onPause writes selectedFunctions back with saveMainFunctions, and
 * MainActivity.onResume reads that back.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.view.View;
import android.widget.AdapterView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.FunctionEditAdapter;
import com.gtdev5.zgjt.adapter.FunctionEditAdapter2;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.bean.FunctionBean;
import com.gtdev5.zgjt.data.FunctionConfig;
import com.gtdev5.zgjt.widget.MaxGridView;

import java.util.List;

/**
 * 常用功能
 */
public class FunctionEditActivity extends Base2Activity implements AdapterView.OnItemClickListener {

    /**
     * The working selection, created in initOftenUseGrid, which must run before the refresh calls
     * in initData. It is handed to oftenUseAdapter and to every lower adapter.
     */
    private List<FunctionBean> selectedFunctions;
    private List<FunctionBean> wxShotFunctions;
    private List<FunctionBean> alipayShotFunctions;
    private List<FunctionBean> qqShotFunctions;

    private FunctionConfig functionRepository;

    private MaxGridView oftenUseGrid;
    private MaxGridView wxShotGrid;
    private MaxGridView zfbShotGrid;
    private MaxGridView qqShotGrid;

    private FunctionEditAdapter oftenUseAdapter;
    private FunctionEditAdapter2 wxShotAdapter;
    private FunctionEditAdapter2 zfbShotAdapter;
    private FunctionEditAdapter2 qqShotAdapter;

    @Override
    protected void saveData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_function_edit;
    }

    @Override
    protected void initView() {

        setTitleWithBack("常用功能");
        oftenUseGrid = (MaxGridView) findViewById(R.id.gv_often_use);
        wxShotGrid = (MaxGridView) findViewById(R.id.gv_wx_shot);
        zfbShotGrid = (MaxGridView) findViewById(R.id.gv_zfb_shot);
        qqShotGrid = (MaxGridView) findViewById(R.id.gv_qq_shot);
    }

    @Override
    protected void initData() {
        functionRepository = FunctionConfig.getInstance(context);

        initOftenUseGrid();

        // Each '&'-separated string is a fixed list of function ids. The alipay and QQ lists below
        // are repeated verbatim in OtherShotListActivity.
        wxShotFunctions = functionRepository.parseFunctions("9&11&12&13&14&15&16&17&18&19&20&21&22&23&24&25&");
        wxShotAdapter = new FunctionEditAdapter2(context);
        wxShotGrid.setAdapter(wxShotAdapter);
        wxShotGrid.setOnItemClickListener(this);
        wxShotAdapter.setItems(wxShotFunctions);
        // Passes selectedFunctions as the chosen set and redraws, so items already picked show as
        // chosen from the start.
        refreshWxShotAdapter();

        alipayShotFunctions = functionRepository.parseFunctions("26&27&28&29&30&40&41");
        zfbShotAdapter = new FunctionEditAdapter2(context);
        zfbShotGrid.setAdapter(zfbShotAdapter);
        zfbShotGrid.setOnItemClickListener(this);
        zfbShotAdapter.setItems(alipayShotFunctions);
        refreshZfbShotAdapter();

        qqShotFunctions = functionRepository.parseFunctions("31&32&33&34&");
        qqShotAdapter = new FunctionEditAdapter2(context);
        qqShotGrid.setAdapter(qqShotAdapter);
        qqShotGrid.setOnItemClickListener(this);
        qqShotAdapter.setItems(qqShotFunctions);
        refreshQqShotAdapter();
    }

    /**
     * 刷新QQ截图功能列表
     */
    private void refreshQqShotAdapter() {
        qqShotAdapter.setChosenItems(selectedFunctions);
        qqShotAdapter.notifyDataSetChanged();

    }

    /**
     * 刷新支付宝截图功能列表
     */
    private void refreshZfbShotAdapter() {
        zfbShotAdapter.setChosenItems(selectedFunctions);
        zfbShotAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新微信截图功能列表
     */
    private void refreshWxShotAdapter() {
        wxShotAdapter.setChosenItems(selectedFunctions);
        wxShotAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化常用功能栏
     */
    private void initOftenUseGrid() {
        //读取常用功能id
        String functionString = functionRepository.getMainFunctionIds();
        // onItemClick adds to and removes from this list directly, so parseFunctions must return a
        // modifiable list here.
        selectedFunctions = functionRepository.parseFunctions(functionString);
        oftenUseAdapter = new FunctionEditAdapter(context);
        oftenUseAdapter.setFunctions(selectedFunctions);
        oftenUseGrid.setAdapter(oftenUseAdapter);
        oftenUseGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The lower grids are refreshed right after the removal so that their chosen marks
                // follow the top grid.
                oftenUseAdapter.removeAt(position);
                refreshWxShotAdapter();
                refreshZfbShotAdapter();
                refreshQqShotAdapter();
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Toggles a function tapped in any of the three lower grids by comparing the adapter's item id
     * with each selected F_id. A match removes the function and returns; otherwise the loop falls
     * through and the function is added. Example: tapping id 26 while 26 is selected removes it,
     * and tapping it again adds it back.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FunctionBean functionBean;
        for (FunctionBean selected : selectedFunctions) {
            if (selected.getF_id() == id) {
                functionBean = functionRepository.getFunctionBean((int) id);
                // This removes the bean returned by getFunctionBean, so removal depends on it
                // matching the list element by equals. The return below matters: continuing the
                // for-each after a removal could throw ConcurrentModificationException.
                selectedFunctions.remove(functionBean);
                oftenUseAdapter.removeFunctionById(id);
                oftenUseAdapter.notifyDataSetChanged();
                refreshWxShotAdapter();
                refreshZfbShotAdapter();
                refreshQqShotAdapter();
                return;
            }
        }
        // The same function is added both to selectedFunctions and to oftenUseAdapter, so the top
        // grid and the lower marks stay in step.
        selectedFunctions.add(functionRepository.getFunctionBean((int) id));
        oftenUseAdapter.addFunction(functionRepository.getFunctionBean((int) id));
        oftenUseAdapter.notifyDataSetChanged();
        refreshWxShotAdapter();
        refreshZfbShotAdapter();
        refreshQqShotAdapter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving in onPause stores the selection before MainActivity.onResume rebuilds its common
        // grid when the user comes back.
        functionRepository.saveMainFunctions(selectedFunctions);
    }
}
