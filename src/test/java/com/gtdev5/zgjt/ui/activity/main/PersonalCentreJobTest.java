/*
 * One test walks the personal centre. It checks that both VIP fields read the unpaid text, then
 * opens the membership screen, the agreement browser and About from it, and finally the help
 * browser from About. Each browser is checked for its title text and for the URL its web view last
 * loaded, which loadedUrl reads through Robolectric's WebView shadow.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.content.Intent;
import android.webkit.WebView;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.ui.activity.other.BrowserActivity;
import com.gtdev5.zgjt.ui.activity.other.VipActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Personal centre (1044) and about: the unpaid VIP state, and the rows that open the membership
 * screen, the user agreement and, through About, the help page, both on the configured host.
 */
public class PersonalCentreJobTest extends AppTestBase {

    @Test
    public void showsUnpaidStateAndOpensVipAgreementAboutAndHelp() throws Exception {
        PersonActivity person = start(PersonActivity.class, new Intent().putExtra("fun_id", 1044L));
        shot(person, "personal_centre");
        assertEquals("未开通", text(person, R.id.tv_vip_state));
        assertEquals("未开通", text(person, R.id.tv_vip_time));

        // The expiry row itself is the entry to the membership screen.
        click(person, R.id.tv_vip_time);
        startNext(person, VipActivity.class);

        click(person, R.id.tv_user_doc);
        BrowserActivity agreement = startNext(person, BrowserActivity.class);
        assertTrue(texts(agreement).contains("用户协议"));
        assertEquals("http://127.0.0.1:8045/xieyi.html", loadedUrl(agreement));

        click(person, R.id.tv_about);
        AboutActivity about = startNext(person, AboutActivity.class);
        shot(about, "about");
        assertEquals("使用帮助", text(about, R.id.tv_about));
        assertEquals("意见反馈", text(about, R.id.tv_check_new));
        click(about, R.id.tv_about);
        BrowserActivity help = startNext(about, BrowserActivity.class);
        assertTrue(texts(help).contains("帮助"));
        // The help page name is Chinese and appears unencoded, because the shadow returns the
        // string exactly as it was passed to loadUrl.
        assertEquals("http://127.0.0.1:8045/使用帮助.html", loadedUrl(help));
    }

    private static String loadedUrl(BrowserActivity browser) {
        return shadowOf((WebView) browser.findViewById(R.id.wv_help)).getLastLoadedUrl();
    }
}
