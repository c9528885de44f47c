/*
 * Checks the stored data behind the pay notice and transaction record jobs, not only what the
 * screens display. Pay notices are driven through the list screen's rows, delete icons and
 * clear-all button, then read back from the database after the DAO session is cleared. Two tests
 * check how the arrival time and voucher number follow the send time: once with the time set
 * directly on its text view, and once through the wheel picker. The last test calls
 * TransactionRecordCache directly and inspects its month groups without any screen.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.BankCardBean;
import com.gtdev5.zgjt.bean.TransactionRecordBean;
import com.gtdev5.zgjt.bean.WxPayBean;
import com.gtdev5.zgjt.bean.WxPaylistAdapterBean;
import com.gtdev5.zgjt.data.TransactionRecordCache;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.widget.DatePickerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The stores under the pay notice and transaction record jobs: notices edited and removed through
 * their list screen, and records grouped by month for the record preview.
 */
public class WxPayRecordRulesTest extends AppTestBase {

    @Test
    public void payNoticesAreEditedInPlaceAndRemovedFromTheDatabase() {
        // Two notices of types 38 and 37; the second carries the extra values "3", "150" and "",
        // which an edit must keep.
        DbAccess.insertEntity(new WxPayBean(null, 38, "10.00", "2023-05-01 10:00:00", "10:00", "Amy", null, null));
        DbAccess.insertEntity(new WxPayBean(null, 37, "5.00", "2023-05-02 10:00:00", "11:00", "3", "150", ""));
        WxPaySetActivity set = start(WxPaySetActivity.class, new Intent().putExtra("fun_id", 23L));
        ListView list = (ListView) set.findViewById(R.id.lv_pay_list);

        // A tap opens the tapped notice in its own kind, and saving updates it rather than adding one.
        clickRow(list, 1);
        WxPayAddActivity edit = startNext(set, WxPayAddActivity.class);
        type(edit, R.id.et_charge, "7");
        clickTitleRight(edit);
        comeBack(set);
        // Builds row 0's view through the adapter, with no recycled view, and clicks its delete
        // icon. Row 0 is the type-38 notice, so the edited type-37 notice is the one that remains.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.iv_item_wxmain_delete));

        // Clears the greenDAO session's cached entities, so the load below reads rows back from
        // the database instead of returning objects the screens changed in memory.
        BaseActivity.getDaoSession().clear();
        List<WxPayBean> stored = DbAccess.loadAllWxPays();
        assertEquals(1, stored.size());
        assertEquals(37, stored.get(0).getP_type());
        // Typed as 7 and stored as 7.00, while the type and the extra value 150 are unchanged,
        // which shows that saving updated the existing row.
        assertEquals("7.00", stored.get(0).getP_charge());
        assertEquals("150", stored.get(0).getP_str_b());
        assertEquals(1, list.getAdapter().getCount());

        clickTitleRight(set); // 清空, then confirm
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_ok));
        assertTrue(DbAccess.loadAllWxPays().isEmpty());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void arrivalTimeAndVoucherNumberFollowTheChosenTime() {
        DbAccess.insertEntity(new BankCardBean(null, String.valueOf(R.mipmap.yhk), "招商银行", "1234", ""));
        WxPaySetActivity set = start(WxPaySetActivity.class, new Intent().putExtra("fun_id", 23L));
        WxPayAddActivity withdraw = newWithdrawal(set);
        ((TextView) withdraw.findViewById(R.id.tv_pay_set_name)).setText("2026-12-12 15:30:00"); // as the time picker writes it
        // With arrival 当日 and a send time of 2026-12-12 15:30, the stored arrival is expected to
        // be midnight of the next day, 2026-12-13 00:00:00.
        click(withdraw, R.id.cl_pay_gettime);
        assertEquals("当日", text(withdraw, R.id.tv_pay_get_time));
        saveWithCard(withdraw);
        assertEquals("2026-12-13 00:00:00", DbAccess.loadAllWxPays().get(0).getP_str_a());

        click(set, R.id.bt_add_dialogue);
        clickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_list), 4); // 向商家付款
        WxPayAddActivity voucher = startNext(set, WxPayAddActivity.class);
        ((TextView) voucher.findViewById(R.id.tv_pay_set_name)).setText("2026-12-12 15:30:00");
        click(voucher, R.id.iv_number28_change);
        // The regenerated voucher number is expected to begin with 商品订单号- followed by the send
        // time's digits, 20261212153000; anything after that prefix is not checked.
        assertTrue(text(voucher, R.id.et_number28), text(voucher, R.id.et_number28).startsWith("商品订单号-20261212153000"));
    }

    @Test
    public void arrivalTimeFollowsASendTimePickedInThePicker() {
        DbAccess.insertEntity(new BankCardBean(null, String.valueOf(R.mipmap.yhk), "招商银行", "1234", ""));
        WxPaySetActivity set = start(WxPaySetActivity.class, new Intent().putExtra("fun_id", 23L));
        WxPayAddActivity withdraw = newWithdrawal(set);
        // A new withdrawal starts with arrival 两小时内, so the stored arrival is the send time plus
        // two hours: 15:06 gives 17:06.
        assertEquals("两小时内", text(withdraw, R.id.tv_pay_get_time));
        click(withdraw, R.id.cl_pay_sendtime);
        Dialog picker = ShadowDialog.getLatestDialog();
        spin(picker, R.id.year_pv, "2020");
        spin(picker, R.id.month_pv, "03");
        spin(picker, R.id.day_pv, "04");
        spin(picker, R.id.hour_pv, "15");
        spin(picker, R.id.minute_pv, "06");
        // The picked values reach the screen only after the select button, written as yyyy-MM-dd
        // HH:mm with seconds of 00.
        click(picker.findViewById(R.id.tv_select));
        assertEquals("2020-03-04 15:06:00", text(withdraw, R.id.tv_pay_set_name));
        saveWithCard(withdraw);
        assertEquals("2020-03-04 17:06:00", DbAccess.loadAllWxPays().get(0).getP_str_a());
    }

    /** 零钱提现发起 from the add dialog of the pay record list. */
    private WxPayAddActivity newWithdrawal(WxPaySetActivity set) {
        click(set, R.id.bt_add_dialogue);
        clickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_list), 0);
        return startNext(set, WxPayAddActivity.class);
    }

    /** 10 yuan to the stored card, then saved. */
    private void saveWithCard(WxPayAddActivity withdraw) {
        type(withdraw, R.id.et_charge, "10");
        click(withdraw, R.id.cl_chose_bankcard);
        pickCard(withdraw);
        clickTitleRight(withdraw);
    }

    /** Turns a picker wheel to the item and lets go, as a finger on the wheel does. */
    private static void spin(Dialog picker, int wheelId, String item) {
        DatePickerView wheel = (DatePickerView) picker.findViewById(wheelId);
        wheel.setSelected(item);
        // Both events use time 0 and position 0,0. The down and up pair is the finger lifting off
        // the wheel after setSelected turned it, and the test relies on that release for the
        // wheel's choice to be taken.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static TransactionRecordBean record(boolean isGet, String time, String charge) {
        // Only direction, time and amount vary, and the other fields are the same for every
        // record. So grouping depends only on the time, and the totals depend only on direction
        // and amount.
        return new TransactionRecordBean(null, "1", isGet, time, "t", charge, null);
    }

    @Test
    public void recordsGroupByMonthNewestFirstWithIncomeAndSpendingTotals() {
        TransactionRecordCache cache = TransactionRecordCache.getInstance(app);
        // Records are added out of month order, including one at the last minute of April. This
        // checks that months come out newest first and that 2023-04-30 23:59 stays in April.
        cache.addRecord(record(true, "2023-04-30 23:59", "5.00"));
        TransactionRecordBean spent = record(false, "2023-05-02 08:00", "3.50");
        cache.addRecord(spent);
        cache.addRecord(record(true, "2023-03-01 00:00", "1.00"));
        TransactionRecordBean latest = record(true, "2023-05-20 09:00", "10.00");
        cache.addRecord(latest);
        cache.addRecord(record(true, "2023-04-01 12:00", "2.00"));

        List<WxPaylistAdapterBean> groups = cache.getGroupedPaylist();
        assertEquals(3, groups.size());
        WxPaylistAdapterBean may = groups.get(0);
        assertEquals("2023年05月", may.get_time());
        // May's income is its single 10.00 received and its spending the 3.50 paid; April's income
        // is 5.00 + 2.00 = 7.
        assertEquals(10f, may.get_add(), 0.001f);
        assertEquals(3.5f, may.get_rdu(), 0.001f);
        // Within a month, records are newest first: the 20 May record comes before the 2 May one,
        // checked by identity rather than by equality.
        assertSame(latest, may.get_datainfos().get(0));
        assertSame(spent, may.get_datainfos().get(1));
        assertEquals("2023年04月", groups.get(1).get_time());
        assertEquals(7f, groups.get(1).get_add(), 0.001f);
        assertEquals(2, groups.get(1).get_datainfos().size());
        assertEquals("2023年03月", groups.get(2).get_time());
    }
}
