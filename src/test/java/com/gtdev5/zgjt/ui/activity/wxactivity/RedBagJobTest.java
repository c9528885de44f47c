/*
 * Exercises FunRedBagSetActivity for fun_id 18, 26 and 31. Each test stores the roles the screen
 * needs, types an amount and a wish, and checks the preview class that the id opens. Amounts are
 * typed as 8.8 and expected as 8.80, inside each preview's own sentence. One test also flips the
 * claimed switch and the received radio button, and checks that those panels replace the waiting
 * and sent texts.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.bean.ZfbShopUserBean;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.activity.qqpreview.QQRedBagPreviewActivity;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxAloneRedBagPreviewActivity;
import com.gtdev5.zgjt.ui.activity.zfbpreview.ZfbRedBagPreviewActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The red packet jobs: WeChat (18), Alipay (26) and QQ (31), all set up on FunRedBagSetActivity.
 */
public class RedBagJobTest extends AppTestBase {

    /**
     * A drawable id written as a string, used as the avatar of each stored role.
     */
    private static final String ICON = String.valueOf(R.mipmap.ic_launcher_jtx);

    @Test
    public void wechatRedPacketShowsAmountWishAndReceiver() throws Exception {
        // Stores a plain role named Amy, whom the WeChat preview is expected to show.
        DbAccess.saveShopUser(new ShopUserBean(null, "Amy", ICON));
        FunRedBagSetActivity set = start(FunRedBagSetActivity.class, new Intent().putExtra("fun_id", 18L));
        type(set, R.id.et_rebag_change, "8.8");
        type(set, R.id.et_text, "Good luck");
        click(set, R.id.bt_redbag_pre);

        WxAloneRedBagPreviewActivity preview = startNext(set, WxAloneRedBagPreviewActivity.class);
        shot(preview, "redbag_wx");
        List<String> shown = texts(preview);
        // The summary joins the count of one packet with the padded amount, 8.8 becoming 8.80.
        assertTrue(shown.toString(), shown.contains("1个红包共8.80元"));
        assertTrue(shown.contains("Good luck"));
        assertTrue(shown.contains("Amy"));
    }

    @Test
    public void alipayRedPacketShowsThePickedAlipaySender() throws Exception {
        // Two Alipay roles are stored so that there is always a role other than the starting one
        // to pick.
        DbAccess.insertEntity(new ZfbShopUserBean(null, "Yan", ICON, 0, "", "", false));
        DbAccess.insertEntity(new ZfbShopUserBean(null, "Zoe", ICON, 0, "", "", false));
        FunRedBagSetActivity set = start(FunRedBagSetActivity.class, new Intent().putExtra("fun_id", 26L));
        // The screen starts with a random sender; the other Alipay role is picked.
        String sender = "Yan".equals(text(set, R.id.tv_include_name)) ? "Zoe" : "Yan";
        // Opens the role picker, and pickRole then chooses the sender by name.
        click(set, R.id.ll_setdata);
        pickRole(set, sender);
        type(set, R.id.et_rebag_change, "8.8");
        type(set, R.id.et_text, "Good luck");
        click(set, R.id.bt_redbag_pre);

        ZfbRedBagPreviewActivity preview = startNext(set, ZfbRedBagPreviewActivity.class);
        shot(preview, "redbag_zfb");
        List<String> shown = texts(preview);
        // The test passes only if the picked sender, not the random starting one, reaches the
        // preview, which shows that the pick took effect.
        assertTrue(shown.toString(), shown.contains(sender));
        assertTrue(shown.contains("Good luck"));
        // With no switch changed, the amount appears in the waiting-to-be-received sentence.
        assertTrue(shown.contains("红包金额8.80元，等待对方领取"));
    }

    @Test
    public void claimedAndReceivedPacketsShowTheirOwnPanels() throws Exception {
        DbAccess.insertEntity(new ZfbShopUserBean(null, "Zoe", ICON, 0, "", "", false));
        DbAccess.saveShopUser(new ShopUserBean(null, "Amy", ICON));
        FunRedBagSetActivity zfb = start(FunRedBagSetActivity.class, new Intent().putExtra("fun_id", 26L));
        type(zfb, R.id.et_rebag_change, "8.8");
        // The switch flips the packet to claimed, so the preview shows the one-person summary and
        // the amount, and no 未领取 text.
        click(zfb, R.id.sc_include_swithbar);
        click(zfb, R.id.bt_redbag_pre);
        ZfbRedBagPreviewActivity claimed = startNext(zfb, ZfbRedBagPreviewActivity.class);
        shot(claimed, "redbag_zfb_claimed");
        List<String> shown = texts(claimed);
        assertTrue(shown.toString(), shown.contains("1人已领取，共8.80元"));
        assertTrue(shown.contains("8.80元"));
        assertFalse(shown.contains("未领取"));
        // Choosing the received radio button on the same screen must also keep 未领取 out of the next
        // preview.
        click(zfb, R.id.rb_redbag_get);
        click(zfb, R.id.bt_redbag_pre);
        assertFalse(texts(startNext(zfb, ZfbRedBagPreviewActivity.class)).contains("未领取"));

        FunRedBagSetActivity wx = start(FunRedBagSetActivity.class, new Intent().putExtra("fun_id", 18L));
        type(wx, R.id.et_rebag_change, "8.8");
        // On fun_id 18, the received button swaps the sent summary for a panel that shows just the
        // amount.
        click(wx, R.id.rb_redbag_get);
        click(wx, R.id.bt_redbag_pre);
        WxAloneRedBagPreviewActivity received = startNext(wx, WxAloneRedBagPreviewActivity.class);
        shot(received, "redbag_wx_received");
        shown = texts(received);
        assertTrue(shown.toString(), shown.contains("8.80"));
        // The absence of the sent summary shows that the received panel replaced it rather than
        // appearing beside it.
        assertFalse(shown.contains("1个红包共8.80元"));
    }

    @Test
    public void qqRedPacketShowsAmountAndWish() throws Exception {
        DbAccess.saveShopUser(new ShopUserBean(null, "Amy", ICON));
        FunRedBagSetActivity set = start(FunRedBagSetActivity.class, new Intent().putExtra("fun_id", 31L));
        type(set, R.id.et_rebag_change, "8.8");
        type(set, R.id.et_text, "Good luck");
        click(set, R.id.bt_redbag_pre);

        QQRedBagPreviewActivity preview = startNext(set, QQRedBagPreviewActivity.class);
        shot(preview, "redbag_qq");
        List<String> shown = texts(preview);
        // The QQ preview titles the packet with the stored role's name followed by 的红包.
        assertTrue(shown.toString(), shown.contains("Amy的红包"));
        assertTrue(shown.contains("8.80"));
        assertTrue(shown.contains("Good luck"));
    }
}
