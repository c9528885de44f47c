/*
 * Tests the chat list, function 12. An add/edit screen writes entries with a role, a message and
 * an unread count. The list screen shows and deletes them, and the preview renders them under a
 * title that carries the unread total. Each flow opens the add screen from the add button or a
 * row, saves through the title's right action and comes back before tapping preview. Entries
 * inserted through DbAccess give the edit and delete tests fixed rows to work on.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.ListView;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.MsgWxMainBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxMainPagePreviewActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * WeChat chat list (function 12): an entry from a picked role, then the preview lists it and
 * counts its unread messages in the title; and a stored entry edited from the list screen.
 */
public class WxChatListJobTest extends AppTestBase {

    @Test
    public void addAnEntryAndThePreviewListsIt() throws Exception {
        DbAccess.saveShopUser(new ShopUserBean(null, "Amy", String.valueOf(R.mipmap.ic_launcher_jtx)));
        DbAccess.saveShopUser(new ShopUserBean(null, "Bob", String.valueOf(R.mipmap.ic_launcher_jtx)));
        WxFunMainSetActivity set = start(WxFunMainSetActivity.class, new Intent().putExtra("fun_id", 12L));

        click(set, R.id.bt_add_dialogue);
        WxFunMainAddActivity add = startNext(set, WxFunMainAddActivity.class);
        click(add, R.id.ll_setdata);
        pickRole(add, "Bob");
        type(add, R.id.et_msg_text, "on my way");
        // The unread count typed here, 2, is what the preview title shows as 微信（2）.
        type(add, R.id.et_msg_num, "2");
        clickTitleRight(add);
        assertTrue(add.isFinishing());
        comeBack(set);
        // The list screen already shows the new message once it is back in front, before any
        // preview.
        assertTrue(texts(set).contains("on my way"));

        click(set, R.id.bt_previews);
        WxMainPagePreviewActivity preview = startNext(set, WxMainPagePreviewActivity.class);
        shot(preview, "wx_chat_list");
        List<String> shown = texts(preview);
        assertTrue(shown.toString(), shown.contains("Bob"));
        assertTrue(shown.toString(), shown.contains("on my way"));
        assertTrue(shown.toString(), shown.contains("微信（2）"));
    }

    @Test
    public void editedEntryReplacesTheOldOneInPlace() throws Exception {
        ShopUserBean amy = new ShopUserBean(null, "Amy", String.valueOf(R.mipmap.ic_launcher_jtx));
        ShopUserBean bob = new ShopUserBean(null, "Bob", String.valueOf(R.mipmap.ic_launcher_jtx));
        DbAccess.saveShopUser(amy);
        DbAccess.saveShopUser(bob);
        // Amy's entry has 1 unread and Bob's has 3. After Bob's is edited to 0, the title total is
        // 1 + 0, shown as 微信（1）.
        DbAccess.insertEntity(new MsgWxMainBean(null, 0, amy.getImage(), amy.get_id(), "Amy", "hi", "09:00", 1));
        DbAccess.insertEntity(new MsgWxMainBean(null, 0, bob.getImage(), bob.get_id(), "Bob", "bye", "10:00", 3));
        WxFunMainSetActivity set = start(WxFunMainSetActivity.class, new Intent().putExtra("fun_id", 12L));

        // Row 1 is Bob's entry. The editor must open with his name, text and count already filled
        // in.
        clickRow((ListView) set.findViewById(R.id.lv_wxmain_list), 1);
        WxFunMainAddActivity edit = startNext(set, WxFunMainAddActivity.class);
        assertEquals("Bob", text(edit, R.id.tv_include_name));
        assertEquals("bye", text(edit, R.id.et_msg_text));
        assertEquals("3", text(edit, R.id.et_msg_num));
        type(edit, R.id.et_msg_text, "see you");
        type(edit, R.id.et_msg_num, "0");
        clickTitleRight(edit);
        comeBack(set);

        click(set, R.id.bt_previews);
        List<String> shown = texts(startNext(set, WxMainPagePreviewActivity.class));
        // The old text is gone, so the edit overwrote the entry rather than adding a second one.
        assertFalse(shown.toString(), shown.contains("bye"));
        // The preview lists the last stored entry first; the edited one keeps its place.
        assertTrue(shown.toString(), shown.indexOf("see you") >= 0 && shown.indexOf("see you") < shown.indexOf("hi"));
        assertTrue(shown.toString(), shown.contains("微信（1）"));
    }

    @Test
    public void deletedEntryIsGoneFromTheDatabase() {
        DbAccess.insertEntity(new MsgWxMainBean(null, 0, "", 1L, "Amy", "hi", "09:00", 1));
        DbAccess.insertEntity(new MsgWxMainBean(null, 0, "", 2L, "Bob", "bye", "10:00", 3));
        WxFunMainSetActivity set = start(WxFunMainSetActivity.class, new Intent().putExtra("fun_id", 12L));
        ListView list = (ListView) set.findViewById(R.id.lv_wxmain_list);
        // Builds row 0's view from the adapter and taps its delete icon directly. Only Bob's text
        // remains afterwards, so row 0 was Amy's entry.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.iv_item_wxmain_delete));

        // Clears the DAO session's cache so the load below reads rows from the database, not
        // entities held in memory.
        BaseActivity.getDaoSession().clear();
        List<MsgWxMainBean> stored = DbAccess.loadAllMsgWxMain();
        assertEquals(1, stored.size());
        assertEquals("bye", stored.get(0).getMsg_text());
    }
}
