/*
 * Drives the QQ balance job end to end. It opens the list screen with fun_id 1042 and finds the
 * grid entry whose item id is 32. It then fills the balance, Q-coin and points fields on the set
 * screen and checks that the preview shows all three values.
 */
package com.gtdev5.zgjt.ui.activity.qqactivity;

import android.content.Intent;
import android.widget.GridView;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.ui.activity.main.OtherShotListActivity;
import com.gtdev5.zgjt.ui.activity.qqpreview.QQCountPreviewActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

/**
 * QQ balance (32), reached from the QQ list the home screen opens.
 */
public class QQCountJobTest extends AppTestBase {

    @Test
    public void balanceFromTheQqListShowsOnItsPreview() throws Exception {
        OtherShotListActivity list = start(OtherShotListActivity.class, new Intent().putExtra("fun_id", 1042L));
        // contains compares whole strings, so the list opened for 1042 fails the test only if one
        // of its labels is exactly this text.
        assertFalse(texts(list).contains("支付宝截图"));
        GridView grid = (GridView) list.findViewById(R.id.gv_wx_cash);
        int position = 0;
        // The row is found by its item id rather than by a fixed position, so a reordered grid
        // still reaches job 32; the loop has no bound, so the id must be present.
        while (grid.getAdapter().getItemId(position) != 32) {
            position++;
        }
        clickRow(grid, position);
        QQCountSetActivity set = startNext(list, QQCountSetActivity.class);
        click(set, R.id.ll_setdata);
        pickPicture(set);
        type(set, R.id.et_qqcount_yue, "1234.5");
        type(set, R.id.et_qqcount_qcoin, "88");
        type(set, R.id.et_qqcount_jifen, "520");
        click(set, R.id.bt_previews);

        QQCountPreviewActivity preview = startNext(set, QQCountPreviewActivity.class);
        shot(preview, "qq_count_preview");
        List<String> shown = texts(preview);
        // 1234.5 is typed and 1234.50 is expected, so the preview pads the balance to two
        // decimals; passing the list as the message prints everything shown on failure.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("1234.50", "88", "520")));
    }
}
