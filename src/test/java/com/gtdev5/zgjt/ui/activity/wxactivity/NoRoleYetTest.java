/*
 * Opens three set screens with no role stored and checks how each behaves without one. The
 * payment-success screen must refuse its preview with a toast and start nothing. The group-call
 * member screen must stay open and show a toast when saved. The transaction-record editor must
 * fill its title from a string resource, with no role name needed.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new user has made no role yet: the screens that start from a random role open, and ask for a
 * role instead of going on without one.
 */
public class NoRoleYetTest extends AppTestBase {

    @Test
    public void paymentSuccessOpensAndAsksForThePayee() {
        WxPaySuccessSetActivity set = start(WxPaySuccessSetActivity.class, new Intent().putExtra("fun_id", 24L));
        type(set, R.id.et_wxpaysuccess_name, "李雷");
        type(set, R.id.et_wxpaysuccess_charge, "66");
        click(set, R.id.bt_previews);
        // The name and amount are typed but no payee role exists, so nothing is started and the
        // toast text is checked word for word.
        assertNull(shadowOf(set).getNextStartedActivity());
        assertEquals("请设置收款人", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void groupCallMemberScreenOpensAndAsksForAMember() {
        WxGroupVoiceChatSetActivity set = start(WxGroupVoiceChatSetActivity.class, new Intent().putExtra("fun_id", 15L));
        AdapterView<?> grid = (AdapterView<?>) set.findViewById(R.id.gv_groupvoice);
        // The last grid cell is the one that leads to the member screen; its position is taken
        // from the count so the test holds for any number of cells.
        clickRow(grid, grid.getAdapter().getCount() - 1);
        WxGroupVoiceUserSetActivity user = startNext(set, WxGroupVoiceUserSetActivity.class);
        clickTitleRight(user);
        // Saving with no member keeps the screen open, and the set_group_user toast explains why.
        assertFalse(user.isFinishing());
        assertEquals(user.getString(R.string.set_group_user), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transactionRecordTitlesTakeNoName() {
        WxTransactionRecordSetActivity set = start(WxTransactionRecordSetActivity.class, new Intent().putExtra("fun_id", 25L));
        click(set, R.id.bt_add_dialogue);
        WxTransactionRecordAddActivityActivity add = startNext(set, WxTransactionRecordAddActivityActivity.class);
        click(add, R.id.constraintLayout);
        // Opening the type dialog and choosing a row sets the title field to that type's string,
        // with no name in it.
        clickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_list), 0); // 红包
        assertEquals(add.getString(R.string.wxrebag), text(add, R.id.et_title));

        click(add, R.id.constraintLayout);
        clickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_list), 2); // 二维码收款
        // After row 2 is chosen, the right-hand radio button is clicked before the title is
        // checked against scan_qrcode.
        click(add, R.id.rb_include_right);
        assertEquals(add.getString(R.string.scan_qrcode), text(add, R.id.et_title));
    }
}
