/*
 * Runs each payment-app job from its setup screen to its preview, with fun_id passed as a long.
 * addRolesAndCard stores two roles and one card for the jobs that pick them. Choices made through
 * text dialogs are set by writing into the dialog's field and pressing its ok button. billPreview
 * wraps the bill setup and also checks that opening the preview shows a new VipDialog. Every test
 * ends with a shot of the preview and assertShows, which needs all expected strings to be among
 * the preview's texts.
 */
package com.gtdev5.zgjt.ui.activity.zfbsetactivity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.BankCardBean;
import com.gtdev5.zgjt.bean.ZfbShopUserBean;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.activity.zfbpreview.ZfbBillListPreviewActivity;
import com.gtdev5.zgjt.ui.activity.zfbpreview.ZfbBillPreviewActivity;
import com.gtdev5.zgjt.ui.activity.zfbpreview.ZfbChargePreviewActivity;
import com.gtdev5.zgjt.ui.activity.zfbpreview.ZfbMakeCashPreviewActivity;
import com.gtdev5.zgjt.ui.activity.zfbpreview.ZfbYuebaoPreviewActivity;
import com.gtdev5.zgjt.ui.dialog.VipDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertTrue;

/**
 * The Alipay jobs of the Alipay list: balance (27), Yu'e Bao (28), bill list (29), receipt and
 * transfer bills (30, 41) and the withdrawal bill (40).
 */
public class ZfbJobsTest extends AppTestBase {

    private static void assertShows(List<String> shown, String... expected) {
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(expected)));
    }

    private static void addRolesAndCard() {
        String icon = String.valueOf(R.mipmap.ic_launcher_jtx);
        // Cat and Dan differ in number, phone, real name and flag. The tests pick Dan, whose phone
        // 13912345678 is expected masked as 139******78 and whose real name 丁大 appears on the
        // transfer bill.
        DbAccess.insertEntity(new ZfbShopUserBean(null, "Cat", icon, 1, "13800000000", "陈小猫", false));
        DbAccess.insertEntity(new ZfbShopUserBean(null, "Dan", icon, 2, "13912345678", "丁大", true));
        DbAccess.insertEntity(new BankCardBean(null, String.valueOf(R.mipmap.yhk), "工商银行", "5678", ""));
    }

    @Test
    public void balanceShowsOnItsPreview() throws Exception {
        ZfbChargeSetActivity set = start(ZfbChargeSetActivity.class, new Intent().putExtra("fun_id", 27L));
        // Typed as 5200 and expected with two decimals, 5200.00.
        type(set, R.id.et_zfbcharge, "5200");
        click(set, R.id.bt_previews);

        ZfbChargePreviewActivity preview = startNext(set, ZfbChargePreviewActivity.class);
        shot(preview, "zfb_charge_preview");
        assertShows(texts(preview), "5200.00");
    }

    @Test
    public void yuebaoShowsItsFiguresAndYesterdaysIncome() throws Exception {
        ZfbYuebaoSetActivity set = start(ZfbYuebaoSetActivity.class, new Intent().putExtra("fun_id", 28L));
        click(set, R.id.ll_setdata);
        pickPicture(set);
        type(set, R.id.et_yuebao_allcharge, "10000");
        type(set, R.id.et_yuebao_leiji, "123.4");
        // The per-ten-thousand figure and the 7-day rate are expected with four decimals (0.9 as
        // 0.9000, 3.65 as 3.6500), while the total and the cumulative 123.4 take two.
        type(set, R.id.et_yuebao_wanyi, "0.9");
        type(set, R.id.et_yuebao_7days, "3.65");
        click(set, R.id.bt_previews);

        ZfbYuebaoPreviewActivity preview = startNext(set, ZfbYuebaoPreviewActivity.class);
        shot(preview, "zfb_yuebao_preview");
        // Yesterday's income is the total times the 7-day rate over a year: 10000 * 3.65% / 365.
        assertShows(texts(preview), "总金额 10000.00 元", "123.40", "0.9000", "3.6500", "1.00");
    }

    @Test
    public void transferAndWithdrawalBillsShowUnderThisMonth() throws Exception {
        addRolesAndCard();
        ZfbBillSetActivity set = start(ZfbBillSetActivity.class, new Intent().putExtra("fun_id", 29L));
        click(set, R.id.bt_add_dialogue);
        ZfbBillAddActivity transfer = startNext(set, ZfbBillAddActivity.class);
        click(transfer, R.id.ll_setdata);
        pickRole(transfer, "Dan");
        // Dan's transfer of 12.5 counts as income: +12.50 on its row and 收到 ¥12.50 in the month
        // totals.
        type(transfer, R.id.et_charge, "12.5");
        clickTitleRight(transfer);
        assertTrue(transfer.isFinishing());

        click(set, R.id.bt_add_dialogue);
        ZfbBillAddActivity withdrawal = startNext(set, ZfbBillAddActivity.class);
        click(withdrawal, R.id.cl_set_fun_type);
        clickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_list), 1); // 提现
        // After row 1 (提现) is chosen, the same ll_setdata button is followed by a card pick rather
        // than a role pick.
        click(withdrawal, R.id.ll_setdata);
        pickCard(withdrawal);
        type(withdrawal, R.id.et_charge, "30");
        clickTitleRight(withdrawal);
        assertTrue(withdrawal.isFinishing());

        click(set, R.id.bt_add_dialogue);
        ZfbBillAddActivity huabei = startNext(set, ZfbBillAddActivity.class);
        click(huabei, R.id.cl_set_fun_type);
        clickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_list), 4); // 花呗还款, no title typed
        // With no title typed, the bill is expected to show its kind's name, 花呗还款, and its 100
        // counts as spending: -100.00 and 支出 ¥100.00.
        type(huabei, R.id.et_charge, "100");
        clickTitleRight(huabei);
        assertTrue(huabei.isFinishing());

        click(set, R.id.bt_previews);
        ZfbBillListPreviewActivity preview = startNext(set, ZfbBillListPreviewActivity.class);
        shot(preview, "zfb_bill_list_preview");
        // The label is today's month without a leading zero, shown beside 本月, so the bills are
        // expected to be dated now; the 30.00 withdrawal counts toward neither total.
        String month = new SimpleDateFormat("M月", Locale.CHINA).format(new Date());
        assertShows(texts(preview), "本月", month, "支出 ¥100.00  收到 ¥12.50", "转账-Dan", "+12.50",
                preview.getString(R.string.yue_makecash), "30.00", "花呗还款", "-100.00");
    }

    /** From the bill setup screen started with funId to its preview, checked to sit behind the VIP gate. */
    private ZfbBillPreviewActivity billPreview(long funId, int dealTypeId, String charge) {
        ZfbTransactionBillSetActivity set = start(ZfbTransactionBillSetActivity.class,
                new Intent().putExtra("fun_id", funId));
        click(set, R.id.ll_setdata);
        pickRole(set, "Dan");
        click(set, dealTypeId);
        type(set, R.id.et_charge, charge);
        click(set, R.id.cl_get_type);
        // The pay type is free text in a dialog, filled directly and confirmed with its ok button.
        Dialog payType = ShadowDialog.getLatestDialog();
        ((EditText) payType.findViewById(R.id.dialog_et_text)).setText("余额宝");
        click(payType.findViewById(R.id.dialog_bt_ok));
        click(set, R.id.bt_previews);
        // Counting the shown dialogs first means the check below needs a dialog opened by the
        // preview itself, not one left over from the setup steps, and that dialog must be a
        // VipDialog that is showing.
        int dialogsBefore = ShadowDialog.getShownDialogs().size();
        ZfbBillPreviewActivity preview = startNext(set, ZfbBillPreviewActivity.class);
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(ShadowDialog.getShownDialogs().size() > dialogsBefore && gate instanceof VipDialog
                && gate.isShowing());
        return preview;
    }

    @Test
    public void receiptAndTransferBillsShowBehindTheVipGate() throws Exception {
        addRolesAndCard();
        // The left radio button gives a receipt, shown as +500.00 with 等待对方付款; the right one in
        // the next call gives a transfer, shown as -66.00 with 处理中.
        ZfbBillPreviewActivity receipt = billPreview(30L, R.id.rb_include_left, "500");
        shot(receipt, "zfb_receipt_bill_preview");
        assertShows(texts(receipt), "+500.00", "Dan", "Dan 139******78", "等待对方付款", "收款");

        ZfbBillPreviewActivity transfer = billPreview(41L, R.id.rb_include_right, "66");
        shot(transfer, "zfb_transfer_bill_preview");
        assertShows(texts(transfer), "-66.00", "Dan(丁大)", "处理中", "转账");
    }

    @Test
    public void withdrawalBillShowsTheChosenCardTypeAndFee() throws Exception {
        addRolesAndCard();
        ZfbMakeCashBillSetActivity set = start(ZfbMakeCashBillSetActivity.class, new Intent().putExtra("fun_id", 40L));
        click(set, R.id.cl_chose_bankcard);
        pickCard(set);
        // The holder name 王五 is expected right after the card, as 工商银行(5678)王五.
        type(set, R.id.et_card_uname, "王五");
        // 2000 shows as 2000.00, and at 0.1% it gives a fee of 2000 × 0.001 = 2.00.
        type(set, R.id.et_cash_charge, "2000");
        click(set, R.id.sc_include_swithbar);
        click(set, R.id.cl_bill_type);
        // The bill type is free text, entered as 生活日用 and expected unchanged on the preview.
        Dialog billType = ShadowDialog.getLatestDialog();
        ((EditText) billType.findViewById(R.id.dialog_et_text)).setText("生活日用");
        click(billType.findViewById(R.id.dialog_bt_ok));
        click(set, R.id.bt_previews);

        ZfbMakeCashPreviewActivity preview = startNext(set, ZfbMakeCashPreviewActivity.class);
        shot(preview, "zfb_make_cash_preview");
        // The fee is 0.1% of the amount.
        assertShows(texts(preview), "2000.00", "工商银行(5678)王五", "生活日用", "2.00");
    }
}
