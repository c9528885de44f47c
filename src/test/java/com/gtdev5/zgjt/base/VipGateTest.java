/*
 * Drives preview screens through the VIP gate and checks its outcome: whether the latest dialog is
 * the membership dialog, what its pay and close buttons do, and what the screen shows. Each test
 * starts one screen with a "fun_id" extra; AppTestBase sets the user back to unpaid before each
 * test, so only paidUserIsNotGated runs as a paying user.
 */
package com.gtdev5.zgjt.base;

import android.app.Dialog;
import android.content.Intent;

import com.geetol.mylibrary.net.HttpManager;
import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxChangePreviewActivity;
import com.gtdev5.zgjt.ui.activity.zfbpreview.ZfbBillPreviewActivity;
import com.gtdev5.zgjt.ui.activity.zfbpreview.ZfbChargePreviewActivity;
import com.gtdev5.zgjt.ui.dialog.VipDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The VIP gate's branches (checkVipDialog): a VIP function's preview shows the membership dialog
 * while the user is unpaid, paying there fails and closing it leaves the screen; a free function,
 * or a paid user, sees no dialog; an int "fun_id" is gated as a long one is.
 */
public class VipGateTest extends AppTestBase {

    @Test
    public void vipPreviewIsGatedWhileUnpaid() throws Exception {
        // Id 20 is in the default VIP set that FunctionConfigTest checks, so the dialog must
        // already be up when start returns after onResume.
        WxChangePreviewActivity preview = start(WxChangePreviewActivity.class,
                new Intent().putExtra("fun_id", 20L).putExtra(RecordKeys.chargeKey, "88.00"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // isShowing also fails if the dialog was shown and then dismissed during start.
        assertTrue(dialog instanceof VipDialog && dialog.isShowing());
        shot(preview, "vip_gate_change_preview");

        // Paying in the test run ends in the pay_failed toast, and the preview stays open behind
        // the dialog.
        click(dialog.findViewById(R.id.bt_pay));
        assertEquals(preview.getString(R.string.pay_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(preview.isFinishing());

        // Closing the dialog without paying finishes the preview itself, so an unpaid user cannot
        // stay on it.
        click(dialog.findViewById(R.id.iv_vipdialog_dis));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void freePreviewIsNotGated() throws Exception {
        // Id 27 is outside the default VIP set, so no dialog is expected.
        ZfbChargePreviewActivity preview = start(ZfbChargePreviewActivity.class,
                new Intent().putExtra("fun_id", 27L).putExtra(RecordKeys.chargeKey, "88"));
        shot(preview, "vip_gate_free_preview");
        assertNull(ShadowDialog.getLatestDialog());
        // The charge "88" is shown with two decimals as 88.00.
        assertTrue(texts(preview).contains("88.00"));
    }

    @Test
    public void funIdPutAsAnIntIsGated() {
        // As ZfbTransactionBillSetActivity builds it: "fun_id" 30 as an int.
        start(ZfbBillPreviewActivity.class, new Intent().putExtra("fun_id", 30)
                .putExtra(RecordKeys.zfbzzCharge, "100.00").putExtra(RecordKeys.zfbzzIsGet, true)
                .putExtra(RecordKeys.zfbzzReason, "收款").putExtra(RecordKeys.zfbzzTime, "2019-05-01 10:30")
                .putExtra(RecordKeys.zfbzzPayType, "余额").putExtra(RecordKeys.zfbzzBillType, "其他")
                .putExtra(RecordKeys.zfbzzDealState, 1).putExtra(RecordKeys.zfbzzIsShowRecord, true));
        // Id 30 is in the default VIP set; here the extra is only present as an int, so the gate
        // must read that form as well as a long.
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
    }

    @Test
    public void paidUserIsNotGated() {
        // Marks the user as paid for this test only; resetAppState sets it back to false before
        // the next one.
        HttpManager.getInstance().setVipForTest(true);
        WxChangePreviewActivity preview = start(WxChangePreviewActivity.class,
                new Intent().putExtra("fun_id", 20L).putExtra(RecordKeys.chargeKey, "88.00"));
        assertNull(ShadowDialog.getLatestDialog());
        // With the gate passed this screen shows the charge with a ¥ sign in front.
        assertTrue(texts(preview).contains("¥88.00"));
    }
}
