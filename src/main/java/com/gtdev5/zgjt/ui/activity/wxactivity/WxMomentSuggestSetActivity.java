/*
 * Edits the list of comments on one moment. The caller sends them joined into one string, which is
 * split into a list for display. Tapping a row opens WxMomentBaseSuggestAddActivity with that
 * row's position and text. The add button opens it with neither, under request code 3. The
 * returned position decides whether the adapter replaces a row or appends a new one. Confirming
 * joins the adapter's items back into one string and returns it.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.WxMomentSuggestSetAdapter;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;

import java.util.ArrayList;
import java.util.List;

public class WxMomentSuggestSetActivity extends BaseActivity {

    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.bt_add)
    Button btAdd;

    /**
     * The adapter is built on this list, and onActivityResult checks returned positions against
     * its size.
     */
    private List<String> suggestions;
    private WxMomentSuggestSetAdapter adapter;


    private void save() {
        Intent intent = new Intent();
        intent.putExtra(RecordKeys.momentString,WxMomentSuggestSetAdapter.joinItems(adapter.getItems()));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Extras are only added when non-null. With no position, the editor reads -1 and treats the
     * comment as new.
     */
    private void openEditSuggest(Integer position, String text) {
        Intent intent = new Intent();
        if(position!=null){
            intent.putExtra(RecordKeys.momentStringPosition,position);
        }
        if(text!=null){
            intent.putExtra(RecordKeys.momentString,text);
        }
        intent.setClass(context, WxMomentBaseSuggestAddActivity.class);
        // Request code 3 is the only one onActivityResult handles.
        startActivityForResult(intent, 3);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_moment_suggest_set;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setDefaultStatusBar();
        setTitleRightAction("设置评论", "确定", view -> {
            save();
        });

        btAdd.setOnClickListener(view -> {
            openEditSuggest(null,null);
        });
    }


    @Override
    protected void initData() {
        suggestions = new ArrayList<>();
        suggestions.clear();

        String rawStr = getIntent().getStringExtra(RecordKeys.momentString);
        List<String> strings = WxMomentSuggestSetAdapter.splitItems(rawStr);
        suggestions.addAll(strings);

        adapter = new WxMomentSuggestSetAdapter(context, suggestions);
        adapter.setDeleteListener(position -> {});
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Passes the row's position and current text, so the editor can prefill and echo
                // the position back.
                openEditSuggest(position,(String) adapter.getItem(position));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK&&data!=null){
            switch (requestCode){
                case 3:
                    int position = data.getIntExtra(RecordKeys.momentStringPosition,-1);
                    String text = data.getStringExtra(RecordKeys.momentString);
                    // A returned -1 (new) or out-of-range position appends. For example, 1 with
                    // three items replaces the second one.
                    if(position<suggestions.size()&&position!=-1){
                        adapter.replaceItem(position,text);
                    }else{
                        adapter.addItem(text);
                    }
                    break;
            }
        }
    }
}
