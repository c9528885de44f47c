/*
 * Covers the withdrawal set screen for fun_id 22 and 33. Each test stores one bank card, picks it
 * through the card list that is opened for a result, types an amount and opens a preview. That
 * preview must show the amount and the card in its own format. Other tests check the two toasts
 * that block the preview when the card or the amount is missing, and the fee shown when the fee
 * switch is flipped.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.AdapterView;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.BankCardBean;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.activity.bankcard.BankCardListActivity;
import com.gtdev5.zgjt.ui.activity.qqpreview.QQMakeCashDealWithPreviewActivity;
import com.gtdev5.zgjt.ui.activity.qqpreview.QQMakeCashHasgetPreviewActivity;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxMakeCashPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The withdrawal jobs: WeChat (22) and QQ (33), both set up on WxQQMakeCashActivity.
 */
public class MakeCashJobTest extends AppTestBase {

    @Before
    public void card() {
        // Runs before every test and stores the card that pickCard selects as row 0; the previews
        // are expected to show its name ICBC and its digits 1234.
        DbAccess.insertEntity(new BankCardBean(null, String.valueOf(R.mipmap.yhk), "ICBC", "1234", ""));
    }

    @Test
    public void wechatWithdrawalShowsAmountAndCard() throws Exception {
        WxQQMakeCashActivity set = start(WxQQMakeCashActivity.class, new Intent().putExtra("fun_id", 22L));
        pickCard(set);
        type(set, R.id.et_transfer_charge, "500");
        click(set, R.id.bt_previews);

        WxMakeCashPreviewActivity preview = startNext(set, WxMakeCashPreviewActivity.class);
        shot(preview, "makecash_wx");
        List<String> shown = texts(preview);
        // 500 is typed and ¥500.00 is shown; the card appears as its name, a space, 尾号 and its
        // digits.
        assertTrue(shown.toString(), shown.contains("¥500.00"));
        assertTrue(shown.contains("ICBC 尾号1234"));
    }

    @Test
    public void qqWithdrawalShowsAmountAndCardWhenDoneAndWhileInProgress() throws Exception {
        WxQQMakeCashActivity set = start(WxQQMakeCashActivity.class, new Intent().putExtra("fun_id", 33L));
        pickCard(set);
        type(set, R.id.et_transfer_charge, "500");
        click(set, R.id.bt_previews);
        // With the default choice, job 33 opens the completed preview, where the card reads
        // ICBC储蓄卡(1234) with no separator.
        QQMakeCashHasgetPreviewActivity done = startNext(set, QQMakeCashHasgetPreviewActivity.class);
        shot(done, "makecash_qq_done");
        assertTrue(texts(done).toString(), texts(done).contains("500.00元"));
        assertTrue(texts(done).contains("ICBC储蓄卡(1234)"));

        // The right-hand radio button is picked on the same set screen and the preview is pressed
        // again; this opens the in-progress preview, whose card text has a hyphen.
        click(set, R.id.rb_include_right);
        click(set, R.id.bt_previews);
        QQMakeCashDealWithPreviewActivity doing = startNext(set, QQMakeCashDealWithPreviewActivity.class);
        shot(doing, "makecash_qq_doing");
        assertTrue(texts(doing).toString(), texts(doing).contains("500.00元"));
        assertTrue(texts(doing).contains("ICBC-储蓄卡(1234)"));
    }

    @Test
    public void withdrawalNeedsACardThenAnAmount() {
        WxQQMakeCashActivity set = start(WxQQMakeCashActivity.class, new Intent().putExtra("fun_id", 22L));
        type(set, R.id.et_transfer_charge, "500");
        click(set, R.id.bt_previews);
        // The amount is already typed but no card is picked, so the chose_card_first toast shows
        // the card check is made before the amount check.
        assertEquals(set.getString(R.string.chose_card_first), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(set).getNextStartedActivity());

        pickCard(set);
        // Clears any starts left from picking the card, so the null check below sees only what the
        // preview button did.
        shadowOf(set).clearNextStartedActivities();
        type(set, R.id.et_transfer_charge, "");
        click(set, R.id.bt_previews);
        // With a card picked and the amount emptied, the other toast, charge_notnull, appears
        // instead.
        assertEquals(set.getString(R.string.charge_notnull), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(set).getNextStartedActivity());
    }

    @Test
    public void withdrawalFeeIsOneThousandthButAtLeastTenFen() {
        // 500 × 0.001 gives 0.50, while 50 × 0.001 gives 0.05, which is raised to the ten-fen
        // floor and shown as ¥0.10.
        assertEquals("¥0.50", feeShownFor("500"));
        assertEquals("¥0.10", feeShownFor("50"));
    }

    /** The fee the WeChat preview shows for amount, with the fee switch on. */
    private String feeShownFor(String amount) {
        WxQQMakeCashActivity set = start(WxQQMakeCashActivity.class, new Intent().putExtra("fun_id", 22L));
        pickCard(set);
        type(set, R.id.et_transfer_charge, amount);
        // A single click flips the fee switch from its starting state before previewing; the fee
        // is then read from tv_little_charge on the WeChat preview.
        click(set, R.id.sc_include_swithbar);
        click(set, R.id.bt_previews);
        return text(startNext(set, WxMakeCashPreviewActivity.class), R.id.tv_little_charge);
    }

    /** Picks the card through the bank-card list the screen opens for a result. */
    private void pickCard(WxQQMakeCashActivity set) {
        click(set, R.id.ll_cash_card);
        // The card row opens BankCardListActivity for a result; row 0 is clicked and the pick is
        // finished against set so the chosen card reaches the set screen.
        BankCardListActivity cards = startForResult(set, BankCardListActivity.class);
        clickRow((AdapterView<?>) cards.findViewById(R.id.lv_bank_card), 0);
        finishPick(set, cards);
    }
}
