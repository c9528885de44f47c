package com.gtdev5.zgjt.ui.activity.main;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

import java.util.List;
import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Editing the common functions: the home screen's edit entry opens the editor; a function chosen
 * there and one unchosen show, and stop showing, in the home screen's common grid.
 */
public class CommonFunctionsJobTest extends AppTestBase {

    @Test
    public void chosenAndUnchosenFunctionsShowOnTheHomeScreen() throws Exception {
        // The launch intent starts the home screen the way the launcher does.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = start(MainActivity.class, launch);
        AdapterView<?> often = (AdapterView<?>) main.findViewById(R.id.gv_main_often);
        // The edit entry is always the last cell of the common grid.
        clickRow(often, often.getCount() - 1);
        FunctionEditActivity edit = startNext(main, FunctionEditActivity.class);

        // Alipay balance (27) is chosen, WeChat one-to-one chat (9) unchosen.
        clickRow((AdapterView<?>) edit.findViewById(R.id.gv_zfb_shot), 1);
        // Tapping a chosen function unchooses it. One-to-one chat is one of the home screen's
        // default common functions.
        clickRow((AdapterView<?>) edit.findViewById(R.id.gv_wx_shot), 0);
        shot(edit, "function_edit");
        assertTrue(texts(edit).containsAll(Arrays.asList("常用功能", "微信", "支付宝", "QQ")));
        AdapterView<?> chosen = (AdapterView<?>) edit.findViewById(R.id.gv_often_use);
        // The chosen grid's first cell must show an add/remove icon.
        assertNotNull(((ImageView) chosen.getChildAt(0).findViewById(R.id.iv_add_rem_icon)).getDrawable());
        // Leaving the editor pauses it, which saves the choice.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(edit);

        // Without the pause above, nothing is saved, and the home grid would still show the
        // defaults.
        comeBack(main);
        shot(main, "home_after_edit");
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.shot_zfb_change)));
        assertFalse(shown.toString(), shown.contains(main.getString(R.string.shot_wx_alone)));
    }
}
