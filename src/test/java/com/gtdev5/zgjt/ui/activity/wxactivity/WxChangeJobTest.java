/*
 * Covers the change functions. Function 20 previews either the wallet or the change screen for a
 * typed amount. Function 21 keeps a list of change records that an add/edit screen writes and a
 * preview lists. The list tests go through the add screen, come back to the list screen and
 * preview from there. Records inserted straight through DbAccess let the ordering and edit tests
 * start from known data.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.AdapterView;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.WxChangeBean;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxChangeListPreviewActivity;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxChangePreviewActivity;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxWellatActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The WeChat change jobs: change / wallet (20) and the change detail list (21).
 */
public class WxChangeJobTest extends AppTestBase {

    @Test
    public void walletAndChangeScreensShowTheAmount() throws Exception {
        WxFunChargeSetActivity set = start(WxFunChargeSetActivity.class, new Intent().putExtra("fun_id", 20L));
        // The typed 100 comes out with two decimals: ¥ 100.00 on the wallet, with a space, and
        // ¥100.00 on the change screen, without one.
        type(set, R.id.et_charge_num, "100");
        click(set, R.id.bt_previews);
        WxWellatActivity wallet = startNext(set, WxWellatActivity.class);
        shot(wallet, "wallet");
        assertTrue(texts(wallet).toString(), texts(wallet).contains("¥ 100.00"));

        // The two radio buttons choose the screen that preview opens. Pocket is selected from the
        // start, which is why the first preview went to the wallet.
        assertEquals("钱包", text(set, R.id.rb_charge_pocket));
        assertEquals("零钱", text(set, R.id.rb_charge_charge));
        click(set, R.id.rb_charge_charge);
        click(set, R.id.bt_previews);
        WxChangePreviewActivity change = startNext(set, WxChangePreviewActivity.class);
        shot(change, "change");
        assertTrue(texts(change).toString(), texts(change).contains("¥100.00"));
    }

    @Test
    public void amountFieldKeepsTwoDecimalsAsTyped() {
        WxFunChargeSetActivity set = start(WxFunChargeSetActivity.class, new Intent().putExtra("fun_id", 20L));
        // Input past two decimals is cut, not rounded: 0.129 becomes 0.12, where rounding would
        // give 0.13.
        type(set, R.id.et_charge_num, "0.129");
        assertEquals("0.12", text(set, R.id.et_charge_num));
        // A leading dot gets a zero put in front, so .5 reads 0.5.
        type(set, R.id.et_charge_num, ".5");
        assertEquals("0.5", text(set, R.id.et_charge_num));
    }

    @Test
    public void addedChangeRecordShowsOnTheDetailList() throws Exception {
        WxChangeListSetActivity set = start(WxChangeListSetActivity.class, new Intent().putExtra("fun_id", 21L));
        click(set, R.id.bt_add_dialogue);
        WxChangeListAddActivity add = startNext(set, WxChangeListAddActivity.class);
        // With the right-hand option picked, 12.5 is listed as - 12.50: a minus sign, a space and
        // two decimals.
        click(add, R.id.rb_include_right);
        type(add, R.id.et_charge, "12.5");
        type(add, R.id.et_title, "生活缴费");
        clickTitleRight(add);
        assertTrue(add.isFinishing());
        comeBack(set);
        click(set, R.id.bt_previews);

        WxChangeListPreviewActivity preview = startNext(set, WxChangeListPreviewActivity.class);
        shot(preview, "change_list");
        List<String> shown = texts(preview);
        assertTrue(shown.toString(), shown.contains("生活缴费"));
        assertTrue(shown.contains("- 12.50"));
    }

    @Test
    public void editedRecordKeepsItsPlaceAndTheListRunsNewestFirst() throws Exception {
        // The records are inserted out of date order: January, March, February. The preview must
        // show New, Mid, Old, so it orders by the time string, newest first, not by insertion.
        DbAccess.insertEntity(new WxChangeBean(null, "2023-01-05 10:00:00", "Old", true, "1.00"));
        DbAccess.insertEntity(new WxChangeBean(null, "2023-03-05 10:00:00", "New", true, "2.00"));
        DbAccess.insertEntity(new WxChangeBean(null, "2023-02-05 10:00:00", "Mid", true, "3.00"));
        WxChangeListSetActivity set = start(WxChangeListSetActivity.class, new Intent().putExtra("fun_id", 21L));
        // Row 0 is opened and its amount set to 9. All three records carry the flag true, and the
        // edited one shows as + 9.00.
        clickRow((AdapterView<?>) set.findViewById(R.id.list), 0);
        WxChangeListAddActivity edit = startNext(set, WxChangeListAddActivity.class);
        type(edit, R.id.et_charge, "9");
        clickTitleRight(edit);
        comeBack(set);
        click(set, R.id.bt_previews);

        WxChangeListPreviewActivity preview = startNext(set, WxChangeListPreviewActivity.class);
        List<String> shown = texts(preview);
        List<String> titles = new ArrayList<>(shown);
        // retainAll keeps only the three titles, in the order they were shown, and drops every
        // other text on the screen.
        titles.retainAll(Arrays.asList("Old", "Mid", "New"));
        assertEquals(Arrays.asList("New", "Mid", "Old"), titles);
        assertTrue(shown.contains("+ 9.00"));
        // There are still three records, so saving an edit replaces the record instead of adding
        // one.
        assertEquals(3, DbAccess.loadAllWxChanges().size());
    }
}
