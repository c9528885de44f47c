package com.gtdev5.zgjt.ui.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.ui.activity.other.SoftKitsActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Home screen: the launcher shows the function grid and the common functions; a tap opens the
 * function's screen with its id as a long "fun_id".
 */
public class HomeScreenJobTest extends AppTestBase {

    @Test
    public void launcherShowsBothGridsAndATapOpensTheFunction() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = start(MainActivity.class, launch);
        shot(main, "home");

        List<String> shown = texts(main);
        // 1001&1042&1043&1045&1008&1044, then the default common functions and the edit entry.
        for (int label : new int[]{R.string.shot_wx, R.string.shot_qq, R.string.shot_zfb, R.string.soft_kits,
                R.string.vip_use, R.string.shot_set, R.string.shot_wx_alone, R.string.shot_wx_makecash,
                R.string.edit_often_fun}) {
            // Each label is matched as a whole string, and the failure message lists everything
            // shown.
            assertTrue(main.getString(label) + " in " + shown, shown.contains(main.getString(label)));
        }

        // Row 2 is the third function, Alipay (1043).
        clickRow((AdapterView<?>) main.findViewById(R.id.gv_main_fun), 2);
        OtherShotListActivity alipay = startNext(main, OtherShotListActivity.class);
        // The extra must be a boxed Long: an Integer 1043 would not equal 1043L.
        assertEquals(1043L, alipay.getIntent().getExtras().get("fun_id"));
        assertTrue(texts(alipay).contains(main.getString(R.string.shot_zfb_change)));
        // A VIP badge lies on its item's icon, so it makes the item no taller.
        AdapterView<?> grid = (AdapterView<?>) alipay.findViewById(R.id.gv_wx_chat);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View icon = grid.getChildAt(i).findViewById(R.id.iv_item_main_fun);
            View badge = grid.getChildAt(i).findViewById(R.id.iv_vip_icon);
            int[] iconAt = new int[2], badgeAt = new int[2];
            icon.getLocationInWindow(iconAt);
            badge.getLocationInWindow(badgeAt);
            // Bottom edges are compared in window coordinates, so the badge may not reach below
            // the icon.
            assertTrue(badgeAt[1] + badge.getHeight() <= iconAt[1] + icon.getHeight());
        }

        // Row 3 is the soft kits (1045). Their list must not offer chat screenshots.
        clickRow((AdapterView<?>) main.findViewById(R.id.gv_main_fun), 3);
        assertFalse(texts(startNext(main, SoftKitsActivity.class)).contains("聊天截图"));
    }
}
