/*
 * Drives the one-to-one chat job, fun_id 9, through its set screen, its message editors and the
 * WxAloneChatActivity preview. Most tests store two roles, save their ids under person_1_id and
 * person_2_id, insert MsgAloneBean rows directly and then open the set screen, so the preview is
 * built from what is stored. Saved results are read back after the DAO session is cleared. The
 * adapter tests bind one row view to two messages in turn and check that nothing from the first
 * binding stays on the second.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.MsgAloneBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.bean.WxArticleBean;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxAloneChatActivity;
import com.gtdev5.zgjt.util.PreferenceHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * One-to-one chat (function 9): two roles set, a text message added, the preview shows it; and a
 * stored message edited and another deleted from the list screen. Edited articles and stickers
 * keep their picture, a transfer saves without a chat type, reused preview rows show their own
 * red bag, transfer and picture, and a tapped transfer with no details is marked taken.
 */
public class WxAloneChatJobTest extends AppTestBase {

    @Test
    public void setRolesAddTextAndPreviewShowsIt() throws Exception {
        // Both roles are stored but not assigned; the base screen assigns them by name below.
        DbAccess.saveShopUser(new ShopUserBean(null, "Amy", String.valueOf(R.mipmap.ic_launcher_jtx)));
        DbAccess.saveShopUser(new ShopUserBean(null, "Bob", String.valueOf(R.mipmap.ic_launcher_jtx)));
        WxAloneSetActivity set = start(WxAloneSetActivity.class, new Intent().putExtra("fun_id", 9L));

        click(set, R.id.ll_setdata);
        WxChatBaseSetActivity base = startNext(set, WxChatBaseSetActivity.class);
        // Each avatar slot opens a dialog whose change-user entry leads to the role picker: the
        // first slot becomes Amy and the second becomes Bob.
        click(base, R.id.ll_picture);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_group_changeuser));
        pickRole(base, "Amy");
        click(base, R.id.ll_picture2);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_group_changeuser));
        pickRole(base, "Bob");
        assertTrue(texts(base).contains("Amy"));
        assertTrue(texts(base).contains("Bob"));
        // The base screen is finished by hand and the set screen is brought back, as when
        // returning from it.
        base.finish();
        comeBack(set);

        // The ready-made 添加好友 tip names the other person.
        click(set, R.id.bt_add_dialogue);
        // Choosing the system-tip entry in the add dialog opens WxSystemActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_systemtip));
        WxSystemActivity tip = startNext(set, WxSystemActivity.class);
        click(tip, R.id.bt4);
        // The bt4 preset fills in the second role's name, Bob, assigned above.
        assertEquals("你已添加了Bob，现在可以开始聊天了。", text(tip, R.id.et_system_text));
        tip.finish();

        click(set, R.id.bt_add_dialogue);
        Dialog types = ShadowDialog.getLatestDialog();
        click(types.findViewById(R.id.dialog_msg_text));
        WxTextActivity text = startNext(set, WxTextActivity.class);
        type(text, R.id.et_addcontext, "see you at noon");
        clickTitleRight(text);
        // Saving from the title bar must finish the editor, which returns control to the set
        // screen.
        assertTrue(text.isFinishing());
        comeBack(set);

        click(set, R.id.bt_previews);
        WxAloneChatActivity preview = startNext(set, WxAloneChatActivity.class);
        shot(preview, "wx_alone_chat");
        View list = preview.findViewById(R.id.listview), background = preview.findViewById(R.id.iv_bg);
        // The background picture must cover exactly the list's area, with the same top and the
        // same height.
        assertEquals(list.getTop(), background.getTop());
        assertEquals(list.getHeight(), background.getHeight());
        List<String> shown = texts(preview);
        assertTrue(shown.toString(), shown.contains("see you at noon"));
        assertTrue(shown.toString(), shown.contains("Bob"));
    }

    @Test
    public void editedMessageKeepsItsPlaceAndSideAndADeletedOneIsGone() throws Exception {
        amyChatsWithBob();
        // The middle message has num -1 while its neighbours have 1; the end of the test checks
        // that editing keeps the -1.
        DbAccess.insertMsgAlone(new MsgAloneBean(null, 1, "[文本]", "first"));
        MsgAloneBean second = new MsgAloneBean(null, -1, "[文本]", "second");
        DbAccess.insertMsgAlone(second);
        DbAccess.insertMsgAlone(new MsgAloneBean(null, 1, "[文本]", "third"));
        WxAloneSetActivity set = start(WxAloneSetActivity.class, new Intent().putExtra("fun_id", 9L));
        ListView rows = (ListView) set.findViewById(R.id.lv_dialogue);

        // Row 1 holds second, so its editor opens with that text and with Bob as the name.
        clickRow(rows, 1);
        WxTextActivity text = startNext(set, WxTextActivity.class);
        assertEquals("second", text(text, R.id.et_addcontext));
        assertEquals("Bob", text(text, R.id.tv_name));
        type(text, R.id.et_addcontext, "second, edited");
        clickTitleRight(text);
        comeBack(set);
        // Deletes row 0, first, by clicking the delete icon on a freshly built view for position
        // 0.
        click(rows.getAdapter().getView(0, null, rows).findViewById(R.id.iv_item_wxmain_delete));

        click(set, R.id.bt_previews);
        WxAloneChatActivity preview = startNext(set, WxAloneChatActivity.class);
        List<String> shown = texts(preview);
        assertFalse(shown.toString(), shown.contains("first"));
        // indexOf returns -1 when a text is missing, so the >= 0 check is needed before the order
        // check means anything; the edited text must stay before third.
        assertTrue(shown.toString(), shown.indexOf("second, edited") >= 0
                && shown.indexOf("second, edited") < shown.indexOf("third"));
        // The session is cleared before reading back, so the num checked is the stored one rather
        // than the object this test holds.
        BaseActivity.getDaoSession().clear();
        assertEquals(-1, DbAccess.findMsgAlone(second.get_id()).getNum());
    }

    @Test
    public void editedArticleKeepsItsCover() {
        WxArticleBean article = new WxArticleBean();
        article.setTitle("old title");
        article.setImage_path("/sdcard/cover.png");
        article.setContext("body");
        // The article is stored as JSON in the message text, under the mold [转发].
        MsgAloneBean message = new MsgAloneBean(null, 1, "[转发]", new Gson().toJson(article));
        DbAccess.insertMsgAlone(message);
        // The editor is opened straight onto the stored message, with the chat type and the
        // message id passed as extras.
        WxTransmitSetActivity editor = start(WxTransmitSetActivity.class, new Intent()
                .putExtra("chat_type", "chat_wx_alone").putExtra("chat_msg_id", message.get_id()));
        // Only the title is typed, so the cover path in the saved JSON can come only from the
        // stored article.
        type(editor, R.id.et_transmit_title, "new title");
        clickTitleRight(editor);

        BaseActivity.getDaoSession().clear();
        WxArticleBean saved = new Gson().fromJson(DbAccess.findMsgAlone(message.get_id()).getText(), WxArticleBean.class);
        assertEquals("new title", saved.getTitle());
        assertEquals("/sdcard/cover.png", saved.getImage_path());
    }

    @Test
    public void editedStickerKeepsItsImage() {
        // A sticker's text is its image path; saving it untouched must keep both the path and num
        // -1.
        MsgAloneBean sticker = new MsgAloneBean(null, -1, "[表情]", "/sdcard/smile.png");
        DbAccess.insertMsgAlone(sticker);
        clickTitleRight(start(WxExpressionActivity.class, new Intent()
                .putExtra("chat_type", "chat_wx_alone").putExtra("chat_msg_id", sticker.get_id())));

        BaseActivity.getDaoSession().clear();
        assertEquals("/sdcard/smile.png", DbAccess.findMsgAlone(sticker.get_id()).getText());
        assertEquals(-1, DbAccess.findMsgAlone(sticker.get_id()).getNum());
    }

    @Test
    public void transferEditorOpenedWithoutAChatTypeSavesTheTransfer() {
        // No extras at all are passed, so the editor receives neither chat_type nor chat_msg_id.
        WxTransferActivity editor = start(WxTransferActivity.class, new Intent());
        type(editor, R.id.et_transfer_text, "12");
        clickTitleRight(editor);
        assertTrue(editor.isFinishing());
        // get(0) relies on the message just saved being the only one stored.
        MsgAloneBean saved = DbAccess.loadAllMsgAlone().get(0);
        assertEquals("[转账]", saved.getMold());
        // The typed 12 must be written into the JSON text with two decimals.
        assertTrue(saved.getText(), saved.getText().contains("12.00"));
    }

    @Test
    public void aReusedRowShowsItsOwnRedBagAndTransferUntapped() throws Exception {
        // Four messages: two red bags with different wishes and two transfers with different
        // amounts, all stored as JSON text.
        WxAloneChatActivity preview = previewOf(
                new MsgAloneBean(null, 1, "[发红包]", "{\"bag_context\":\"first bag\"}"),
                new MsgAloneBean(null, 1, "[发红包]", "{\"bag_context\":\"second bag\"}"),
                new MsgAloneBean(null, 1, "[转账]", "{\"tran_change\":\"10.00\"}"),
                new MsgAloneBean(null, 1, "[转账]", "{\"tran_change\":\"20.00\"}"));
        ListView list = (ListView) preview.findViewById(R.id.listview);
        ListAdapter adapter = list.getAdapter();

        // Row 0 is built fresh and its red bag is tapped, which marks it 红包已领取.
        View row = adapter.getView(0, null, list);
        click(row.findViewById(R.id.ll_duihua_hb));
        assertEquals("红包已领取", ((TextView) row.findViewById(R.id.tv_duihua_hb_state)).getText().toString());
        // The same view is rebound to position 1, as a list does when it scrolls; the status, wish
        // and background from the tapped row must not carry over.
        adapter.getView(1, row, list);
        assertEquals("second bag", ((TextView) row.findViewById(R.id.tv_duihua_hb)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_duihua_hb_state)).getText().toString());
        // The bag panel must have no background once the view shows the untapped second bag.
        assertNull(row.findViewById(R.id.ll_duihua_hb).getBackground());

        row = adapter.getView(2, null, list);
        // The same check for transfers: row 2 is tapped, then the view is rebound to position 3,
        // whose amount is ￥20.00.
        click(row.findViewById(R.id.ll_duihua_zz));
        adapter.getView(3, row, list);
        assertEquals("￥20.00", ((TextView) row.findViewById(R.id.tv_duihua_zz2)).getText().toString());
        assertNull(row.findViewById(R.id.ll_duihua_zz).getBackground());
    }

    @Test
    public void tappingATransferWithNoDetailsMarksItTaken() throws Exception {
        // A transfer with empty text, so there are no details to read from it.
        WxAloneChatActivity preview = previewOf(new MsgAloneBean(null, -1, "[转账]", ""));
        ListView list = (ListView) preview.findViewById(R.id.listview);
        View row = list.getAdapter().getView(0, null, list);

        click(row.findViewById(R.id.ll_duihua_zz));

        // Even with nothing to parse, the tap must change the status text to 已被领取.
        assertEquals("已被领取", ((TextView) row.findViewById(R.id.tv_duihua_zz)).getText().toString());
    }

    @Test
    public void aPictureRowReusedWhileAnEarlierPictureLoadsKeepsItsOwnPicture() throws Exception {
        // A square picture far up the chat and a tall one at the bottom, which the preview opens at.
        String square = picture("square.png", 40, 40), tall = picture("tall.png", 40, 80);
        // Sixteen messages: the square picture, 14 text lines and the tall picture, so that the
        // two picture rows are far apart and the list must scroll between them.
        MsgAloneBean[] messages = new MsgAloneBean[16];
        messages[0] = new MsgAloneBean(null, 1, "[图片]", square);
        for (int i = 1; i < 15; i++) {
            messages[i] = new MsgAloneBean(null, -1, "[文本]", "line " + i);
        }
        messages[15] = new MsgAloneBean(null, 1, "[图片]", tall);
        WxAloneChatActivity preview = previewOf(messages);
        ListView list = (ListView) preview.findViewById(R.id.listview);
        // Lets the tall picture load into the bottom row before that row's layout is checked.
        settleImages();
        // The last child is taken as the row that holds the tall picture.
        View row = list.getChildAt(list.getChildCount() - 1);
        View picture = row.findViewById(R.id.iv_tupian);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, picture.getLayoutParams().width);

        // Scrolled up and back down quickly: the row is bound to the square picture, then to the
        // tall one again before the square one has loaded.
        list.getAdapter().getView(0, row, list);
        // Binding row 0 and then 15 into the same view starts a load for the square picture that
        // is still pending when the tall one is bound again.
        list.getAdapter().getView(15, row, list);
        settleImages();

        // Once every load has settled, both sides must still be WRAP_CONTENT, so a late square
        // result has not resized the rebound row.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, picture.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, picture.getLayoutParams().height);
    }

    /** Amy as person 1 and Bob as person 2 of the chat. */
    private void amyChatsWithBob() {
        ShopUserBean amy = new ShopUserBean(null, "Amy", String.valueOf(R.mipmap.ic_launcher_jtx));
        ShopUserBean bob = new ShopUserBean(null, "Bob", String.valueOf(R.mipmap.ic_launcher_jtx));
        DbAccess.saveShopUser(amy);
        DbAccess.saveShopUser(bob);
        // The chat's two people are read from these preference keys, which hold the ids of the
        // roles just stored.
        PreferenceHelper.putValue(app, "person_1_id", amy.get_id());
        PreferenceHelper.putValue(app, "person_2_id", bob.get_id());
    }

    /** Two roles, the given messages stored, and the preview opened from the chat's set screen. */
    private WxAloneChatActivity previewOf(MsgAloneBean... messages) {
        amyChatsWithBob();
        for (MsgAloneBean message : messages) {
            DbAccess.insertMsgAlone(message);
        }
        // The set screen is started only after the messages are stored, so the preview built from
        // it lists them.
        WxAloneSetActivity set = start(WxAloneSetActivity.class, new Intent().putExtra("fun_id", 9L));
        click(set, R.id.bt_previews);
        return startNext(set, WxAloneChatActivity.class);
    }

    private String picture(String name, int width, int height) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a blank ARGB_8888 bitmap of the given size as a PNG in the app's files
            // directory; the returned path becomes a picture message's text.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Glide decodes on its own threads and hands the pictures to the main thread. */
    private static void settleImages() throws InterruptedException {
        // 40 rounds of a 25 ms sleep followed by idle give about one second in which decoded
        // pictures are posted back and then run.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            idle();
        }
    }
}
