package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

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

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * One-to-one chat (function 9): two roles set, a text message added, the preview shows it; and a
 * stored message edited and another deleted from the list screen.
 */
public class WxAloneChatJobTest extends AppTestBase {

    @Test
    public void setRolesAddTextAndPreviewShowsIt() throws Exception {
        DbAccess.saveShopUser(new ShopUserBean(null, "Amy", String.valueOf(R.mipmap.ic_launcher_jtx)));
        DbAccess.saveShopUser(new ShopUserBean(null, "Bob", String.valueOf(R.mipmap.ic_launcher_jtx)));
        WxAloneSetActivity set = start(WxAloneSetActivity.class, new Intent().putExtra("fun_id", 9L));

        click(set, R.id.ll_setdata);
        WxChatBaseSetActivity base = startNext(set, WxChatBaseSetActivity.class);
        click(base, R.id.ll_picture);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_group_changeuser));
        pickRole(base, "Amy");
        click(base, R.id.ll_picture2);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_group_changeuser));
        pickRole(base, "Bob");
        assertTrue(texts(base).contains("Amy"));
        assertTrue(texts(base).contains("Bob"));
        base.finish();
        comeBack(set);

        // The ready-made 添加好友 tip names the other person.
        click(set, R.id.bt_add_dialogue);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_systemtip));
        WxSystemActivity tip = startNext(set, WxSystemActivity.class);
        click(tip, R.id.bt4);
        assertEquals("你已添加了Bob，现在可以开始聊天了。", text(tip, R.id.et_system_text));
        tip.finish();

        click(set, R.id.bt_add_dialogue);
        Dialog types = ShadowDialog.getLatestDialog();
        click(types.findViewById(R.id.dialog_msg_text));
        WxTextActivity text = startNext(set, WxTextActivity.class);
        type(text, R.id.et_addcontext, "see you at noon");
        clickTitleRight(text);
        assertTrue(text.isFinishing());
        comeBack(set);

        click(set, R.id.bt_previews);
        WxAloneChatActivity preview = startNext(set, WxAloneChatActivity.class);
        shot(preview, "wx_alone_chat");
        View list = preview.findViewById(R.id.listview), background = preview.findViewById(R.id.iv_bg);
        assertEquals(list.getTop(), background.getTop());
        assertEquals(list.getHeight(), background.getHeight());
        List<String> shown = texts(preview);
        assertTrue(shown.toString(), shown.contains("see you at noon"));
        assertTrue(shown.toString(), shown.contains("Bob"));
    }

    @Test
    public void editedMessageKeepsItsPlaceAndSideAndADeletedOneIsGone() throws Exception {
        ShopUserBean amy = new ShopUserBean(null, "Amy", String.valueOf(R.mipmap.ic_launcher_jtx));
        ShopUserBean bob = new ShopUserBean(null, "Bob", String.valueOf(R.mipmap.ic_launcher_jtx));
        DbAccess.saveShopUser(amy);
        DbAccess.saveShopUser(bob);
        PreferenceHelper.putValue(app, "person_1_id", amy.get_id());
        PreferenceHelper.putValue(app, "person_2_id", bob.get_id());
        DbAccess.insertMsgAlone(new MsgAloneBean(null, 1, "[文本]", "first"));
        MsgAloneBean second = new MsgAloneBean(null, -1, "[文本]", "second");
        DbAccess.insertMsgAlone(second);
        DbAccess.insertMsgAlone(new MsgAloneBean(null, 1, "[文本]", "third"));
        WxAloneSetActivity set = start(WxAloneSetActivity.class, new Intent().putExtra("fun_id", 9L));
        ListView rows = (ListView) set.findViewById(R.id.lv_dialogue);

        clickRow(rows, 1);
        WxTextActivity text = startNext(set, WxTextActivity.class);
        assertEquals("second", text(text, R.id.et_addcontext));
        assertEquals("Bob", text(text, R.id.tv_name));
        type(text, R.id.et_addcontext, "second, edited");
        clickTitleRight(text);
        comeBack(set);
        click(rows.getAdapter().getView(0, null, rows).findViewById(R.id.iv_item_wxmain_delete));

        click(set, R.id.bt_previews);
        WxAloneChatActivity preview = startNext(set, WxAloneChatActivity.class);
        List<String> shown = texts(preview);
        assertFalse(shown.toString(), shown.contains("first"));
        assertTrue(shown.toString(), shown.indexOf("second, edited") >= 0
                && shown.indexOf("second, edited") < shown.indexOf("third"));
        BaseActivity.getDaoSession().clear();
        assertEquals(-1, DbAccess.findMsgAlone(second.get_id()).getNum());
    }

    @Test
    public void editedArticleKeepsItsCover() {
        WxArticleBean article = new WxArticleBean();
        article.setTitle("old title");
        article.setImage_path("/sdcard/cover.png");
        article.setContext("body");
        MsgAloneBean message = new MsgAloneBean(null, 1, "[转发]", new Gson().toJson(article));
        DbAccess.insertMsgAlone(message);
        WxTransmitSetActivity editor = start(WxTransmitSetActivity.class, new Intent()
                .putExtra("chat_type", "chat_wx_alone").putExtra("chat_msg_id", message.get_id()));
        type(editor, R.id.et_transmit_title, "new title");
        clickTitleRight(editor);

        BaseActivity.getDaoSession().clear();
        WxArticleBean saved = new Gson().fromJson(DbAccess.findMsgAlone(message.get_id()).getText(), WxArticleBean.class);
        assertEquals("new title", saved.getTitle());
        assertEquals("/sdcard/cover.png", saved.getImage_path());
    }

    @Test
    public void transferEditorOpenedWithoutAChatTypeSavesTheTransfer() {
        WxTransferActivity editor = start(WxTransferActivity.class, new Intent());
        type(editor, R.id.et_transfer_text, "12");
        clickTitleRight(editor);
        assertTrue(editor.isFinishing());
        MsgAloneBean saved = DbAccess.loadAllMsgAlone().get(0);
        assertEquals("[转账]", saved.getMold());
        assertTrue(saved.getText(), saved.getText().contains("12.00"));
    }
}
