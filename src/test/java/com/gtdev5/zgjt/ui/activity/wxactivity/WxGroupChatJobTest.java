/*
 * Exercises group chat, function 11. The group screen takes the first three stored roles as
 * members, message editors add or edit group messages, and the preview renders them with member
 * names and a member count in its title. Several tests skip the screens and write MsgGroupBean
 * rows or cache entries directly. They then open an editor with the same extras the chat list uses
 * and read the saved row back after clearing the DAO session. Others check the group settings
 * screen: a refused member count, a recycled grid cell and a member whose role was deleted.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.GroupUserBean;
import com.gtdev5.zgjt.bean.MsgAloneBean;
import com.gtdev5.zgjt.bean.MsgGroupBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.bean.WxRedBagBean;
import com.gtdev5.zgjt.data.GroupChatManager;
import com.gtdev5.zgjt.data.MsgGroupCache;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxGroupChatActivity;
import com.gtdev5.zgjt.util.PreferenceHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Group chat (function 11): the screen makes the first three roles the members, a text message is
 * added from one of them, and the preview shows it under that member's name. Editors keep the
 * member's side, the stored sticker and the red packet's member; a member count too long for a
 * number is refused; received money, a reused add cell and a member whose role is gone show right.
 */
public class WxGroupChatJobTest extends AppTestBase {

    @Test
    public void threeMembersAMessageAndThePreviewShowsIt() throws Exception {
        // Four roles are saved but only three become members, which the picker's count of 3 and
        // the title 群聊（3） both confirm.
        for (String name : new String[]{"Amy", "Bob", "Cat", "Dan"}) {
            DbAccess.saveShopUser(new ShopUserBean(null, name, String.valueOf(R.mipmap.ic_launcher_jtx)));
        }
        WxGroupSetActivity set = start(WxGroupSetActivity.class, new Intent().putExtra("fun_id", 11L));

        click(set, R.id.ll_setdata);
        WxGroupChatBaseSetActivity groupSet = startNext(set, WxGroupChatBaseSetActivity.class);
        // Toggles the show-name switch in the group settings. The preview is later expected to
        // show the sender's name, Cat.
        click(groupSet, R.id.sc_group_set_showname);
        groupSet.finish();
        comeBack(set);

        click(set, R.id.bt_add_dialogue);
        // Adding a message opens a type dialog, and its text entry starts the text editor.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_text));
        WxTextActivity text = startNext(set, WxTextActivity.class);
        click(text, R.id.ll_setdata);
        ListView members = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_group_user);
        assertEquals(3, members.getCount());
        // Row 2 of the member picker is Cat, the third role saved.
        clickRow(members, 2);
        assertTrue(texts(text).contains("Cat"));
        type(text, R.id.et_addcontext, "lunch at one?");
        clickTitleRight(text);
        assertTrue(text.isFinishing());
        comeBack(set);

        click(set, R.id.bt_add_dialogue);
        // The received red packet entry. rb_i_getbag picks the option whose preview line starts
        // with 你领取了.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_receiveredbag));
        WxGetRedBagActivity redBag = startNext(set, WxGetRedBagActivity.class);
        click(redBag, R.id.rb_i_getbag);
        clickTitleRight(redBag);
        comeBack(set);

        click(set, R.id.bt_previews);
        WxGroupChatActivity preview = startNext(set, WxGroupChatActivity.class);
        shot(preview, "wx_group_chat");
        List<String> shown = texts(preview);
        assertTrue(shown.toString(), shown.contains("lunch at one?"));
        assertTrue(shown.toString(), shown.contains("Cat"));
        assertTrue(shown.toString(), shown.contains("群聊（3）"));
        // Finds the claim line and checks that the text right after it is 红包.
        String claim = shown.stream().filter(t -> t.startsWith("你领取了")).findFirst().get();
        assertEquals(shown.toString(), "红包", shown.get(shown.indexOf(claim) + 1));
    }

    @Test
    public void editedMessagesOfAnotherMemberStayOnTheOtherSide() {
        // members() returns Amy, Bob and Cat in stored order, so index 1 is Bob.
        ShopUserBean bob = members()[1];
        MsgGroupBean text = groupMessage(bob, "[文本]", "hi");
        MsgGroupBean voice = groupMessage(bob, "[语音]", "7");
        MsgGroupBean picture = groupMessage(bob, "[图片]", "/sdcard/a.png");
        // Each editor opens on a stored message and saves it unchanged. num -1, the other side,
        // must survive the save, and so must the voice's text 7.
        clickTitleRight(start(WxTextActivity.class, edit(text)));
        clickTitleRight(start(WxVoiceActivity.class, edit(voice)));
        clickTitleRight(start(WxPictureActivity.class, edit(picture)));
        assertEquals(-1, stored(text).getNum());
        assertEquals(-1, stored(voice).getNum());
        assertEquals("7", stored(voice).getText());
        assertEquals(-1, stored(picture).getNum());
    }

    @Test
    public void editedStickerKeepsItsImage() {
        ShopUserBean bob = members()[1];
        MsgGroupBean sticker = groupMessage(bob, "[表情]", "/sdcard/smile.png");
        WxExpressionActivity editor = start(WxExpressionActivity.class, edit(sticker));
        clickTitleRight(editor);
        assertTrue(editor.isFinishing());
        // After a save with no changes, the sticker must keep both its stored path and Bob's id.
        assertEquals("/sdcard/smile.png", stored(sticker).getText());
        assertEquals(bob.get_id(), stored(sticker).getUid());
    }

    @Test
    public void editedRedPacketIsSavedWithItsMember() {
        ShopUserBean bob = members()[1];
        WxRedBagBean bag = new WxRedBagBean();
        bag.setBag_change("5");
        // The packet's details travel as WxRedBagBean JSON in the message text. The edit from 5 to
        // 8 is checked by parsing that JSON back.
        MsgGroupBean packet = groupMessage(bob, "[发红包]", new Gson().toJson(bag));
        WxHongBaoActivity editor = start(WxHongBaoActivity.class, edit(packet));
        type(editor, R.id.et_rebag_change, "8");
        clickTitleRight(editor);
        MsgGroupBean saved = stored(packet);
        assertEquals("8", new Gson().fromJson(saved.getText(), WxRedBagBean.class).getBag_change());
        assertEquals(bob.get_id(), saved.getUid());
    }

    @Test
    public void groupRedPacketEditorOpenedForAOneToOneChatSavesItThere() {
        members();
        // The chat_type extra chat_wx_alone makes the group red packet editor save to the
        // one-to-one table. members() is called here only to set up the roles and the group
        // screen.
        WxGroupSendRedBagActivity editor = start(WxGroupSendRedBagActivity.class, new Intent().putExtra("chat_type", "chat_wx_alone"));
        type(editor, R.id.et_rebag_num, "1");
        type(editor, R.id.et_rebag_change, "5");
        clickTitleRight(editor);
        assertTrue(editor.isFinishing());
        // Exactly one MsgAloneBean row, typed [发红包], must hold the amount 5.
        List<MsgAloneBean> saved = DbAccess.loadAllMsgAlone();
        assertEquals(1, saved.size());
        assertEquals("[发红包]", saved.get(0).getMold());
        assertEquals("5", new Gson().fromJson(saved.get(0).getText(), WxRedBagBean.class).getBag_change());
    }

    @Test
    public void aMemberCountTooLongForANumberIsNotTaken() {
        WxGroupChatBaseSetActivity groupSet = start(WxGroupChatBaseSetActivity.class);
        click(groupSet, R.id.ll_group_set_usernum);
        // Eleven digits exceed the Java int maximum of 2147483647. The shown count stays 3, and
        // the toast asks for more than 2 and at most 500.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_et_text)).setText("99999999999");
        click(dialog.findViewById(R.id.dialog_bt_ok));
        assertEquals("3", text(groupSet, R.id.tv_group_set_usernum));
        assertEquals("建议聊天人数大于2人，小于等于500人哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void receivedMoneyShowsItsAmount() throws Exception {
        WxGroupSetActivity set = groupScreen();
        // Bob is the member at index 1. The message goes into the group cache with num 1 rather
        // than through DbAccess.
        Long bob = GroupChatManager.getInstance(app).getMembers().get(1).get_id();
        MsgGroupCache.getInstance(app).addMsgGroup(new MsgGroupBean(null, 1, "[收钱]", "20", bob, null));

        click(set, R.id.bt_previews);
        WxGroupChatActivity preview = startNext(set, WxGroupChatActivity.class);
        shot(preview, "wx_group_money");

        // An amount of 20 is shown as ￥20.00, with the fullwidth yen sign and two decimals.
        assertTrue(texts(preview).toString(), texts(preview).contains("￥20.00"));
    }

    @Test
    public void theAddCellsRowReusedForAMemberShowsTheMembersName() throws Exception {
        WxGroupSetActivity set = groupScreen();
        click(set, R.id.ll_setdata);
        WxGroupChatBaseSetActivity groupSet = startNext(set, WxGroupChatBaseSetActivity.class);

        GridView grid = (GridView) groupSet.findViewById(R.id.gv_group_set);
        ListAdapter members = grid.getAdapter();
        // Position 3 is the add cell after the three members. Its view is then handed back as the
        // convert view for position 0.
        View addCell = members.getView(3, null, grid);
        // The recycled view must show Amy's name and make it visible again, so nothing from the
        // add cell's state carries over.
        TextView name = (TextView) members.getView(0, addCell, grid).findViewById(R.id.group_g_tv);
        assertEquals("Amy", name.getText().toString());
        assertEquals(View.VISIBLE, name.getVisibility());
    }

    @Test
    public void aMemberWhoseRoleIsGoneDoesNotHideTheNextMember() throws Exception {
        for (String name : new String[]{"Amy", "Bob", "Cat", "Dan", "Eve"}) {
            ShopUserBean user = new ShopUserBean(null, name, String.valueOf(R.mipmap.ic_launcher_jtx));
            DbAccess.saveShopUser(user);
            // Each role also gets a GroupUserBean row, so all five are members before the first
            // role is deleted.
            DbAccess.insertEntity(new GroupUserBean(null, user.get_id()));
        }
        DbAccess.deleteShopUser(DbAccess.loadAllShopUsers().get(0).get_id()); // the first member's role is gone

        WxGroupChatBaseSetActivity groupSet = start(WxGroupChatBaseSetActivity.class);
        GridView grid = (GridView) groupSet.findViewById(R.id.gv_group_set);
        assertEquals(5, grid.getAdapter().getCount()); // Bob, Cat, Dan, Eve and the add cell
        // The dangling member is skipped, so the grid starts at Bob rather than at an empty cell.
        assertEquals("Bob", ((ShopUserBean) grid.getAdapter().getItem(0)).getName());
    }

    /** Amy, Bob and Cat as roles, with Amy as person 1; the group screen makes them its members. */
    private WxGroupSetActivity groupScreen() {
        for (String name : new String[]{"Amy", "Bob", "Cat"}) {
            DbAccess.saveShopUser(new ShopUserBean(null, name, String.valueOf(R.mipmap.ic_launcher_jtx)));
        }
        // Amy's id is stored under person_1_id before the screen starts.
        PreferenceHelper.putValue(app, "person_1_id", DbAccess.loadAllShopUsers().get(0).get_id());
        return start(WxGroupSetActivity.class, new Intent().putExtra("fun_id", 11L));
    }

    /** Amy, Bob and Cat, made the group's members by its screen. */
    private ShopUserBean[] members() {
        groupScreen();
        // Returned in the order loadAllShopUsers gives, which the tests take as Amy, Bob, Cat.
        return DbAccess.loadAllShopUsers().toArray(new ShopUserBean[0]);
    }

    /** A stored group message from member, on the other side. */
    private MsgGroupBean groupMessage(ShopUserBean member, String mold, String text) {
        // Inserting fills in the generated id that edit() and stored() then use.
        MsgGroupBean message = new MsgGroupBean(null, -1, mold, text, member.get_id(), null);
        DbAccess.insertEntity(message);
        return message;
    }

    /** The intent the group chat list opens a stored message's editor with. */
    private Intent edit(MsgGroupBean message) {
        return new Intent().putExtra("chat_type", "chat_wx_group").putExtra("chat_msg_id", message.get_id());
    }

    /**
     * Clears the DAO session first, so findMsgGroup reads the saved row from the database rather
     * than an entity cached in the session.
     */
    private MsgGroupBean stored(MsgGroupBean message) {
        BaseActivity.getDaoSession().clear();
        return DbAccess.findMsgGroup(message.get_id());
    }
}
