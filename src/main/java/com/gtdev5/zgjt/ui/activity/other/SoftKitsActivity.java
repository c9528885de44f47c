/*
 * Lists the app's tool entries in a grid and opens the screen tied to a tapped entry. initView
 * finds the grid and routes its taps to this activity; initData loads the entries through
 * FunctionConfig into a FunctionListAdapter; onItemClick asks the same FunctionConfig for the
 * activity class that matches the tapped item id.
 */
package com.gtdev5.zgjt.ui.activity.other;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.FunctionListAdapter;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.FunctionBean;
import com.gtdev5.zgjt.data.FunctionConfig;
import com.gtdev5.zgjt.widget.MaxGridView;

import java.util.List;

public class SoftKitsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Set in initData and read again in onItemClick to map item ids to screens.
     */
    private FunctionConfig repository;
    private FunctionListAdapter adapter;
    private FunctionListAdapter secondAdapter;
    private MaxGridView gridView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_soft_kits;
    }

    @Override
    protected void initView() {
        setTitleWithBack("");
        gridView = findViewById(R.id.gv_soft_kits);
        gridView.setOnItemClickListener(this);
        findViewById(R.id.rl_chart).setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        repository = FunctionConfig.getInstance(context);
        adapter = new FunctionListAdapter(context);
        secondAdapter = new FunctionListAdapter(context);

        // The parsed list becomes the grid's only data source; the grid shows nothing until this
        // adapter is attached.
        List<FunctionBean> entities = repository.parseFunctions("");
        adapter.setItems(entities);
        gridView.setAdapter(adapter);
    }

    public void onClick(View view) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // An entry with no mapped class ignores the tap; otherwise its id also travels to the
        // opened screen as an extra.
        if (repository.getActivityClass(id) != null) {
            intent.setClass(context, repository.getActivityClass(id));
            intent.putExtra("", id);
            startActivity(intent);
        }
    }
}
