/*
 * Drives the new-friend job through its screens: roles are stored first, the preview is started
 * directly with fun_id 17 as a long, and the add screen is reached either from the preview's title
 * button or by tapping a list row. Each test goes back to the preview with comeBack before reading
 * its texts. So the checks depend on the preview refreshing its list when it is in front again.
 * The second test also reads the database at the end, to confirm that a deletion removed the
 * stored row and not only the list entry.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.NewFriendBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxNewFriendPreviewActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * New friends (function 17): the preview is the first screen; a request from a picked role with a
 * tip is added and shows on the preview when it is in front again; and stored requests edited and
 * deleted from the preview.
 */
public class WxNewFriendJobTest extends AppTestBase {

    @Test
    public void addARequestAndThePreviewListsIt() throws Exception {
        // Two roles are stored so that pickRole has to choose Bob by name rather than take the
        // only entry.
        DbAccess.saveShopUser(new ShopUserBean(null, "Amy", String.valueOf(R.mipmap.ic_launcher_jtx)));
        DbAccess.saveShopUser(new ShopUserBean(null, "Bob", String.valueOf(R.mipmap.ic_launcher_jtx)));
        WxNewFriendPreviewActivity preview = start(WxNewFriendPreviewActivity.class, new Intent().putExtra("fun_id", 17L));

        click(preview, R.id.tv_wx_title_righttext);
        WxNewFriendAddActivity add = startNext(preview, WxNewFriendAddActivity.class);
        click(add, R.id.ll_setdata);
        pickRole(add, "Bob");
        type(add, R.id.et_add_tip, "Bob from the gym");
        // Saving with the title's right button is expected to close the add screen, which is
        // checked before returning to the preview.
        clickTitleRight(add);
        assertTrue(add.isFinishing());
        comeBack(preview);

        shot(preview, "wx_new_friend");
        List<String> shown = texts(preview);
        assertTrue(shown.toString(), shown.contains("Bob"));
        assertTrue(shown.toString(), shown.contains("Bob from the gym"));
    }

    @Test
    public void editedRequestIsReplacedAndADeletedOneIsGone() throws Exception {
        ShopUserBean amy = new ShopUserBean(null, "Amy", String.valueOf(R.mipmap.ic_launcher_jtx));
        ShopUserBean bob = new ShopUserBean(null, "Bob", String.valueOf(R.mipmap.ic_launcher_jtx));
        DbAccess.saveShopUser(amy);
        DbAccess.saveShopUser(bob);
        // Amy's request has flag false and Bob's has true; the edit screen is expected to show
        // false as the right-hand radio button being checked.
        DbAccess.insertEntity(new NewFriendBean(null, amy.get_id(), false, "Amy here"));
        DbAccess.insertEntity(new NewFriendBean(null, bob.get_id(), true, "Bob here"));
        WxNewFriendPreviewActivity preview = start(WxNewFriendPreviewActivity.class, new Intent().putExtra("fun_id", 17L));
        ListView rows = (ListView) preview.findViewById(R.id.list);

        // Row 0 is Amy's request and row 1 is Bob's, in the order they were stored. The edit must
        // replace Amy's row in place, or row 1 would no longer open Bob's request.
        clickRow(rows, 0);
        WxNewFriendAddActivity edit = startNext(preview, WxNewFriendAddActivity.class);
        assertEquals("Amy", text(edit, R.id.tv_include_name));
        assertEquals("Amy here", text(edit, R.id.et_add_tip));
        assertEquals(R.id.rb_include_right, ((RadioGroup) edit.findViewById(R.id.rg_include)).getCheckedRadioButtonId());
        type(edit, R.id.et_add_tip, "Amy from work");
        clickTitleRight(edit);
        comeBack(preview);
        clickRow(rows, 1);
        WxNewFriendAddActivity delete = startNext(preview, WxNewFriendAddActivity.class);
        click(delete, R.id.bt_delete);
        comeBack(preview);

        List<String> shown = texts(preview);
        assertTrue(shown.toString(), shown.contains("Amy from work"));
        assertFalse(shown.toString(), shown.contains("Amy here"));
        assertFalse(shown.toString(), shown.contains("Bob"));
        // Only Amy's edited request remains in the database: one row, with nothing added by the
        // edit.
        assertEquals(1, DbAccess.loadAllNewFriends().size());
    }
}
