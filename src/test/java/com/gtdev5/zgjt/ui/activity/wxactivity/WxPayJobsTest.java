/*
 * Exercises three money jobs end to end, each started with its own fun_id as a long. A setup
 * screen either opens an add screen or takes the fields itself; saving closes the add screen, and
 * the preview is reached through the setup screen's preview button. Choice lists open as dialogs,
 * so dialogList reads the list of the latest dialog shown. Each test ends by taking a shot of the
 * preview and checking that all expected strings are among its texts, with amounts expected in
 * two-decimal form.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.ListView;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.BankCardBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxPayListPreviewActivity;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxPayPreviewActivity;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxPaySuccessPreviewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertTrue;

/**
 * The WeChat money jobs: pay notices (23), payment success (24) and transaction records (25).
 */
public class WxPayJobsTest extends AppTestBase {

    /**
     * Reads whichever dialog was shown last, so it has to be called right after the click that
     * opens the choice list.
     */
    private static ListView dialogList() {
        return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_list);
    }

    /**
     * The whole list of texts is the failure message, so a failing check shows what the preview
     * did display.
     */
    private static void assertShows(List<String> shown, String... expected) {
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(expected)));
    }

    @Test
    public void payNoticeWithAPickedCardShowsOnThePayPreview() throws Exception {
        // One card is stored so the card picker has an entry; the preview is expected to show it
        // as the bank name followed by its digits in brackets, 招商银行(1234).
        DbAccess.insertEntity(new BankCardBean(null, String.valueOf(R.mipmap.yhk), "招商银行", "1234", ""));
        WxPaySetActivity set = start(WxPaySetActivity.class, new Intent().putExtra("fun_id", 23L));
        click(set, R.id.bt_add_dialogue);
        clickRow(dialogList(), 0); // 零钱提现发起
        WxPayAddActivity add = startNext(set, WxPayAddActivity.class);
        // Typed as 88.5 and expected on the preview as ¥88.50.
        type(add, R.id.et_charge, "88.5");
        click(add, R.id.cl_chose_bankcard);
        pickCard(add);
        clickTitleRight(add);
        assertTrue(add.isFinishing());

        click(set, R.id.bt_previews);
        WxPayPreviewActivity preview = startNext(set, WxPayPreviewActivity.class);
        shot(preview, "wx_pay_preview");
        assertShows(texts(preview), "零钱提现发起", "¥88.50", "招商银行(1234)");
    }

    @Test
    public void paymentSuccessShowsTheAmountAndThePickedPayee() throws Exception {
        DbAccess.saveShopUser(new ShopUserBean(null, "Amy", String.valueOf(R.mipmap.ic_launcher_jtx)));
        DbAccess.saveShopUser(new ShopUserBean(null, "Bob", String.valueOf(R.mipmap.ic_launcher_jtx)));
        WxPaySuccessSetActivity set = start(WxPaySuccessSetActivity.class, new Intent().putExtra("fun_id", 24L));
        click(set, R.id.ll_setdata);
        pickRole(set, "Bob");
        // The real name 李雷 is expected after the picked role's name with its first character
        // masked, as Bob(*雷), and the typed 66 as 66.00.
        type(set, R.id.et_wxpaysuccess_name, "李雷");
        type(set, R.id.et_wxpaysuccess_charge, "66");
        click(set, R.id.bt_previews);

        WxPaySuccessPreviewActivity preview = startNext(set, WxPaySuccessPreviewActivity.class);
        shot(preview, "wx_pay_success_preview");
        assertShows(texts(preview), "66.00", "Bob(*雷)");
    }

    @Test
    public void transferRecordShowsUnderItsMonthOnTheRecordPreview() throws Exception {
        DbAccess.saveShopUser(new ShopUserBean(null, "Amy", String.valueOf(R.mipmap.ic_launcher_jtx)));
        WxTransactionRecordSetActivity set = start(WxTransactionRecordSetActivity.class,
                new Intent().putExtra("fun_id", 25L));
        click(set, R.id.bt_add_dialogue);
        WxTransactionRecordAddActivityActivity add = startNext(set, WxTransactionRecordAddActivityActivity.class);
        click(add, R.id.constraintLayout);
        clickRow(dialogList(), 3); // 转账: asks for the counterpart
        pickRole(add, "Amy");
        type(add, R.id.et_charge, "20");
        clickTitleRight(add);
        assertTrue(add.isFinishing());

        click(set, R.id.bt_previews);
        WxPayListPreviewActivity preview = startNext(set, WxPayListPreviewActivity.class);
        shot(preview, "wx_pay_list_preview");
        // The heading is built from today's date, so the test relies on a new record being dated
        // now. The single income of 20 gives totals of ¥0.00 spent and ¥20.00 received.
        String month = new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(new Date());
        assertShows(texts(preview), month, "支出 ¥0.00 收入 ¥20.00", "转账-来自Amy", "+20.00");
    }
}
