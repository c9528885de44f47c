/*
 * Opens the membership screen with id 1008 and taps pay. The tap ends with the pay_failed toast,
 * and the state label is read again afterwards to show that nothing was marked as paid.
 */
package com.gtdev5.zgjt.ui.activity.other;

import android.content.Intent;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * VIP (1008): the membership screen shows the unpaid state, and paying fails and leaves it unpaid.
 */
public class VipJobTest extends AppTestBase {

    @Test
    public void unpaidStateShowsAndPayingFails() throws Exception {
        VipActivity vip = start(VipActivity.class, new Intent().putExtra("fun_id", 1008L));
        shot(vip, "vip");
        assertEquals("会员状态：未开通", text(vip, R.id.tv_vip_state));

        click(vip, R.id.bt_vip_pay);
        assertEquals(vip.getString(R.string.pay_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("会员状态：未开通", text(vip, R.id.tv_vip_state));
    }
}
