/*
 * Drives the bank-card library in one test. A card is entered through the dialog that the title
 * bar's right button opens. A second screen then asks the library for a card and reads the picked
 * row back. The first screen's save must land before the picker starts, because the picker is
 * expected to show that same card at row 0.
 */
package com.gtdev5.zgjt.ui.activity.bankcard;

import android.app.Dialog;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.ui.activity.wxactivity.WxQQMakeCashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Bank-card library (4): a card added through the library's dialog is listed, and a withdrawal
 * screen picks it from the list for a result ("bank_card_id").
 */
public class BankCardLibraryJobTest extends AppTestBase {

    @Test
    public void addedCardIsListedAndPickedForAWithdrawal() throws Exception {
        BankCardListActivity library = start(BankCardListActivity.class, new Intent().putExtra("fun_id", 4L));
        clickTitleRight(library);
        // The add dialog is the most recently shown dialog, so it is read through Robolectric's
        // dialog shadow rather than from the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_et_bank_name)).setText("招商银行");
        ((EditText) dialog.findViewById(R.id.dialog_et_bank_last4)).setText("6789");
        ((EditText) dialog.findViewById(R.id.dialog_et_bank_tip)).setText("储蓄卡");
        click(dialog.findViewById(R.id.dialog_bt_ok));
        shot(library, "bank_card_list");
        // The list row joins name and last four digits with a space and brackets, while the
        // withdrawal screen below shows the same card with no space.
        assertTrue(texts(library).contains("招商银行 (6789)"));

        WxQQMakeCashActivity withdrawal = start(WxQQMakeCashActivity.class, new Intent().putExtra("fun_id", 22L));
        click(withdrawal, R.id.ll_cash_card);
        BankCardListActivity picker = startForResult(withdrawal, BankCardListActivity.class);
        clickRow((AdapterView<?>) picker.findViewById(R.id.lv_bank_card), 0);
        finishPick(withdrawal, picker);
        assertEquals("招商银行(6789)", text(withdrawal, R.id.tv_cash_card));
    }
}
