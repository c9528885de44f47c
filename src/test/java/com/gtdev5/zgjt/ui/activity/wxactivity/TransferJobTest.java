/*
 * Checks WxQQTransferSetActivity for fun_id 19 and 34. The amount and the receiver name are typed,
 * and each preview must show them in its own wording, with 66 formatted to two decimals. A further
 * test shows that the receiver name is required while sending, but not once the left-hand radio
 * button is chosen.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.ui.activity.qqpreview.QQTransferPreviewActivity;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxTransferPreviewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The transfer jobs: WeChat (19) and QQ (34), both set up on WxQQTransferSetActivity.
 */
public class TransferJobTest extends AppTestBase {

    @Test
    public void wechatTransferShowsAmountAndReceiver() throws Exception {
        WxQQTransferSetActivity set = start(WxQQTransferSetActivity.class, new Intent().putExtra("fun_id", 19L));
        type(set, R.id.et_transfer_charge, "66");
        type(set, R.id.et_other_name, "Bob");
        click(set, R.id.bt_previews);

        WxTransferPreviewActivity preview = startNext(set, WxTransferPreviewActivity.class);
        shot(preview, "transfer_wx");
        List<String> shown = texts(preview);
        // 66 is typed and ¥66.00 is expected, and the receiver name is joined to 已收钱 with no
        // space.
        assertTrue(shown.toString(), shown.contains("¥66.00"));
        assertTrue(shown.contains("Bob已收钱"));
    }

    @Test
    public void sendingNeedsTheReceiverNameReceivingDoesNot() {
        WxQQTransferSetActivity set = start(WxQQTransferSetActivity.class, new Intent().putExtra("fun_id", 19L));
        type(set, R.id.et_transfer_charge, "66");
        click(set, R.id.bt_previews);
        // With no receiver name in the starting mode, the other_name_notnull toast appears and
        // getNextStartedActivity returns null.
        assertEquals(set.getString(R.string.other_name_notnull), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(set).getNextStartedActivity());

        // The left-hand radio button is chosen, and the next preview opens even though no name is
        // still typed; its line reads 已收钱 with no name before it.
        click(set, R.id.rb_include_left);
        click(set, R.id.bt_previews);
        List<String> shown = texts(startNext(set, WxTransferPreviewActivity.class));
        assertTrue(shown.toString(), shown.contains("已收钱"));
        assertTrue(shown.contains("¥66.00"));
    }

    @Test
    public void qqTransferShowsAmountAndReceiver() throws Exception {
        WxQQTransferSetActivity set = start(WxQQTransferSetActivity.class, new Intent().putExtra("fun_id", 34L));
        type(set, R.id.et_transfer_charge, "66");
        type(set, R.id.et_other_name, "Bob");
        click(set, R.id.bt_previews);

        QQTransferPreviewActivity preview = startNext(set, QQTransferPreviewActivity.class);
        shot(preview, "transfer_qq");
        List<String> shown = texts(preview);
        // The QQ preview puts 元 after the amount instead of ¥ before it, and names the receiver
        // inside 已转入Bob的余额.
        assertTrue(shown.toString(), shown.contains("66.00元"));
        assertTrue(shown.contains("已转入Bob的余额"));
    }
}
