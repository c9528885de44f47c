package com.gtdev5.zgjt.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.FunctionListAdapter;
import com.gtdev5.zgjt.data.FunctionConfig;

/**
 * One tab of the WeChat function list: a grid of the functions in an "&"-separated id list. A tap
 * opens the function's screen with "fun_id" as a long.
 */
public class WxShotFragment extends Fragment {

    private static final String KEY_IDS = "ids";

    /**
     * Used when the fragment is recreated; the id list comes back from the arguments.
     */
    public WxShotFragment() {
    }

    /**
     * ids go into the arguments, not a field, so they come back when the system recreates the
     * fragment through the empty constructor.
     */
    public WxShotFragment(String ids) {
        Bundle args = new Bundle();
        args.putString(KEY_IDS, ids);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wx_shot, container, false);
        // Missing arguments read as "".
        String ids = getArguments() == null ? "" : getArguments().getString(KEY_IDS, "");
        FunctionConfig functionConfig = FunctionConfig.getInstance(getContext());
        FunctionListAdapter adapter = new FunctionListAdapter(getContext());
        adapter.setItems(functionConfig.parseFunctions(ids));
        GridView grid = (GridView) view.findViewById(R.id.gv_wx_shot);
        grid.setAdapter(adapter);
        // id is the adapter's item id, and it is taken as the function id.
        grid.setOnItemClickListener((parent, itemView, position, id) -> {
            // Same launch rule as OtherShotListActivity: ids without a screen are ignored.
            if (functionConfig.getActivityClass(id) != null) {
                Intent intent = new Intent(getContext(), functionConfig.getActivityClass(id));
                // Put as a long, so it must be read with getLongExtra.
                intent.putExtra("fun_id", id);
                startActivity(intent);
            }
        });
        return view;
    }
}
