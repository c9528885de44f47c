package com.gtdev5.zgjt.ui.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.ui.activity.wxactivity.WxGroupSetActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A WeChat function tab: the grid of the functions in its id list, a tap opening the function
 * with "fun_id" as a long. (The tab lists WxShotListNewActivity passes are hidden strings.)
 */
public class WxShotFragmentTest extends AppTestBase {

    @Test
    public void listsItsFunctionsAndOpensTheTappedOne() {
        // A plain FragmentActivity hosts the fragment, so only the fragment's own views are on
        // screen.
        FragmentActivity host = start(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WxShotFragment("9&11&")).commitNow();
        GridView grid = (GridView) host.findViewById(R.id.gv_wx_shot);
        assertEquals(2, grid.getAdapter().getCount());

        // Row 1 is function 11, which opens WxGroupSetActivity.
        clickRow(grid, 1);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(WxGroupSetActivity.class.getName(), opened.getComponent().getClassName());
        // getLongExtra returns the -1 default if the extra is missing or not a long, so this
        // checks its type too.
        assertEquals(11L, opened.getLongExtra("fun_id", -1));
    }
}
