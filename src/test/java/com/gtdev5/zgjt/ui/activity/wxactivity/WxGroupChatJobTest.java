package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.bean.GroupUserBean;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxGroupChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Group chat (function 11): the screen makes the first three roles the members, a text message is
 * added from one of them, and the preview shows it under that member's name.
 */
public class WxGroupChatJobTest extends AppTestBase {

    @Test
    public void threeMembersAMessageAndThePreviewShowsIt() throws Exception {
        for (String name : new String[]{"Amy", "Bob", "Cat", "Dan"}) {
            DbAccess.saveShopUser(new ShopUserBean(null, name, String.valueOf(R.mipmap.ic_launcher_jtx)));
        }
        WxGroupSetActivity set = start(WxGroupSetActivity.class, new Intent().putExtra("fun_id", 11L));

        click(set, R.id.ll_setdata);
        WxGroupChatBaseSetActivity groupSet = startNext(set, WxGroupChatBaseSetActivity.class);
        click(groupSet, R.id.sc_group_set_showname);
        groupSet.finish();
        comeBack(set);

        click(set, R.id.bt_add_dialogue);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_text));
        WxTextActivity text = startNext(set, WxTextActivity.class);
        click(text, R.id.ll_setdata);
        ListView members = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_group_user);
        assertEquals(3, members.getCount());
        clickRow(members, 2);
        assertTrue(texts(text).contains("Cat"));
        type(text, R.id.et_addcontext, "lunch at one?");
        clickTitleRight(text);
        assertTrue(text.isFinishing());
        comeBack(set);

        click(set, R.id.bt_add_dialogue);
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
        String claim = shown.stream().filter(t -> t.startsWith("你领取了")).findFirst().get();
        assertEquals(shown.toString(), "红包", shown.get(shown.indexOf(claim) + 1));
    }

    @Test
    public void theAddCellsRowReusedForAMemberShowsTheMembersName() throws Exception {
        for (String name : new String[]{"Amy", "Bob", "Cat"}) {
            DbAccess.saveShopUser(new ShopUserBean(null, name, String.valueOf(R.mipmap.ic_launcher_jtx)));
        }
        WxGroupSetActivity set = start(WxGroupSetActivity.class, new Intent().putExtra("fun_id", 11L));
        click(set, R.id.ll_setdata);
        WxGroupChatBaseSetActivity groupSet = startNext(set, WxGroupChatBaseSetActivity.class);

        GridView grid = (GridView) groupSet.findViewById(R.id.gv_group_set);
        ListAdapter members = grid.getAdapter();
        View addCell = members.getView(3, null, grid);
        TextView name = (TextView) members.getView(0, addCell, grid).findViewById(R.id.group_g_tv);
        assertEquals("Amy", name.getText().toString());
        assertEquals(View.VISIBLE, name.getVisibility());
    }

    @Test
    public void aMemberWhoseRoleIsGoneDoesNotHideTheNextMember() throws Exception {
        ShopUserBean amy = null;
        for (String name : new String[]{"Amy", "Bob", "Cat", "Dan", "Eve"}) {
            ShopUserBean user = new ShopUserBean(null, name, String.valueOf(R.mipmap.ic_launcher_jtx));
            DbAccess.saveShopUser(user);
            DbAccess.insertEntity(new GroupUserBean(null, user.get_id()));
            amy = amy == null ? user : amy;
        }
        DbAccess.deleteShopUser(amy.get_id()); // the first member's role is gone

        WxGroupChatBaseSetActivity groupSet = start(WxGroupChatBaseSetActivity.class);
        GridView grid = (GridView) groupSet.findViewById(R.id.gv_group_set);
        assertEquals(5, grid.getAdapter().getCount()); // Bob, Cat, Dan, Eve and the add cell
        assertEquals("Bob", ((ShopUserBean) grid.getAdapter().getItem(0)).getName());
    }
}
