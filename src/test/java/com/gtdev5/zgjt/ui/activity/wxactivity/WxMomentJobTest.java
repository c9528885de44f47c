/*
 * Walks the moments function 13 end to end. A base settings screen picks the own profile and
 * cover. An add screen writes a moment with sender, time, text and pictures. A comment list screen
 * and a comment editor add or edit comments, and the preview renders it all. The comment screens
 * are started for a result and closed with finishPick, which carries each result back to the
 * screen that asked, innermost first. Stored comments are HTML strings with font tags, and the
 * preview is expected to show them as plain text.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.bean.WxMomentBean;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxMomentPreviewActivity;
import com.gtdev5.zgjt.util.PreferenceHelper;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Moments (function 13): own profile and cover set, a moment with a comment added, the preview
 * shows the moment, its sender and the comment; and a stored reply edited through the same screens.
 * A moment without pictures or comments reads back empty, and a long text is folded under 全文.
 */
public class WxMomentJobTest extends AppTestBase {

    @Test
    public void addAMomentWithACommentAndThePreviewShowsIt() throws Exception {
        DbAccess.saveShopUser(new ShopUserBean(null, "Amy", String.valueOf(R.mipmap.ic_launcher_jtx)));
        DbAccess.saveShopUser(new ShopUserBean(null, "Bob", String.valueOf(R.mipmap.ic_launcher_jtx)));
        WxMomentSetActivity set = start(WxMomentSetActivity.class, new Intent().putExtra("fun_id", 13L));

        click(set, R.id.ll_setdata);
        WxMomentBaseSetActivity base = startNext(set, WxMomentBaseSetActivity.class);
        // Picks Amy as the own profile and a cover picture. The base screen is then finished by
        // hand.
        click(base, R.id.ll_setdata);
        pickRole(base, "Amy");
        click(base, R.id.ll_setdata1);
        pickPicture(base);
        base.finish();
        comeBack(set);

        WxMomentAddActivity add = newMoment(set, "sunny day at the lake");
        click(add, R.id.cl_setsuggest);
        // The comment list is started for a result, and the comment editor is started the same way
        // from it.
        WxMomentSuggestSetActivity comments = startForResult(add, WxMomentSuggestSetActivity.class);
        click(comments, R.id.bt_add);
        WxMomentBaseSuggestAddActivity comment = startForResult(comments, WxMomentBaseSuggestAddActivity.class);
        click(comment, R.id.cl_suggestuser);
        pickRole(comment, "Amy");
        type(comment, R.id.et_context, "looks lovely");
        clickTitleRight(comment);
        // Results go back innermost first: the editor into the comment list, then the list into
        // the moment screen.
        finishPick(comments, comment);
        clickTitleRight(comments);
        finishPick(add, comments);
        // The moment screen shows its comment count, 1 here, as 1条.
        assertTrue(texts(add).contains("1条"));
        clickTitleRight(add);
        assertTrue(add.isFinishing());
        comeBack(set);

        click(set, R.id.bt_previews);
        WxMomentPreviewActivity preview = startNext(set, WxMomentPreviewActivity.class);
        shot(preview, "wx_moment");
        List<String> shown = texts(preview);
        assertTrue(shown.toString(), shown.contains("sunny day at the lake"));
        // Bob is the moment's sender. Amy's comment shows as name, colon and text, with no space.
        assertTrue(shown.toString(), shown.contains("Bob"));
        assertTrue(shown.toString(), shown.contains("Amy:looks lovely"));
    }

    @Test
    public void aMomentWithoutPicturesOrCommentsReadsBackEmptyAfterARestart() throws Exception {
        DbAccess.saveShopUser(new ShopUserBean(null, "Bob", String.valueOf(R.mipmap.ic_launcher_jtx)));
        WxMomentSetActivity set = start(WxMomentSetActivity.class, new Intent().putExtra("fun_id", 13L));
        WxMomentAddActivity add = newMoment(set, "just words");
        clickTitleRight(add);
        assertTrue(add.isFinishing());

        // resetAppState keeps the database, so the moment must be read back from it.
        resetAppState(); // the app starts again on the same database
        WxMomentSetActivity again = start(WxMomentSetActivity.class, new Intent().putExtra("fun_id", 13L));
        assertTrue(texts(again).toString(), texts(again).contains("just words"));
        clickRow((ListView) again.findViewById(R.id.list), 0);
        WxMomentAddActivity edit = startNext(again, WxMomentAddActivity.class);
        // No comment count is shown for a moment saved with an empty comment list.
        assertFalse(texts(edit).toString(), texts(edit).contains("1条"));
        GridView pictures = (GridView) edit.findViewById(R.id.gridview);
        assertEquals(1, pictures.getAdapter().getCount()); // the add cell alone
        clickRow(pictures, 0);
        pickPicture(edit);
        // Adding a picture through the add cell makes the count 2, so the picture list read back
        // still takes additions.
        assertEquals(2, pictures.getAdapter().getCount());
    }

    @Test
    public void editedReplyKeepsItsNamesModeAndPlace() throws Exception {
        ShopUserBean amy = amyWithACover();
        DbAccess.saveShopUser(new ShopUserBean(null, "Bob", String.valueOf(R.mipmap.ic_launcher_jtx)));
        // Comments are stored as HTML. A plain comment is name:text, and a reply is
        // name回复name:text, each name wrapped in a font tag with colour #576b95.
        String font = "<font color='#576b95'>";
        DbAccess.insertEntity(new WxMomentBean(null, amy.get_id(), "dinner", "1小时前", "", new ArrayList<>(), "",
                new ArrayList<>(Arrays.asList(font + "Bob</font>:yum",
                        font + "Amy</font>回复" + font + "Bob</font>:see you at 10:30"))));
        WxMomentSetActivity set = start(WxMomentSetActivity.class, new Intent().putExtra("fun_id", 13L));

        clickRow((ListView) set.findViewById(R.id.list), 0);
        WxMomentAddActivity add = startNext(set, WxMomentAddActivity.class);
        // The two stored comments are counted as 2条.
        assertTrue(texts(add).contains("2条"));
        click(add, R.id.cl_setsuggest);
        WxMomentSuggestSetActivity comments = startForResult(add, WxMomentSuggestSetActivity.class);
        clickRow((ListView) comments.findViewById(R.id.list), 1);
        WxMomentBaseSuggestAddActivity comment = startForResult(comments, WxMomentBaseSuggestAddActivity.class);
        // Opening the reply, row 1, must check the right-hand option and fill in the replier Amy,
        // the person replied to, Bob, and the text. Only the first colon separates the text, so
        // 10:30 stays whole.
        assertEquals(R.id.rb_include_right, ((RadioGroup) comment.findViewById(R.id.rg_include)).getCheckedRadioButtonId());
        assertEquals("Amy", text(comment, R.id.tv_suggestuser));
        assertEquals("Bob", text(comment, R.id.tv_suggestorder));
        assertEquals("see you at 10:30", text(comment, R.id.et_context));
        type(comment, R.id.et_context, "see you at 11:30");
        clickTitleRight(comment);
        finishPick(comments, comment);
        clickTitleRight(comments);
        finishPick(add, comments);
        clickTitleRight(add);
        comeBack(set);

        click(set, R.id.bt_previews);
        List<String> shown = texts(startNext(set, WxMomentPreviewActivity.class));
        // The edited reply keeps its place after Bob:yum, and its old text is gone.
        assertTrue(shown.toString(), shown.indexOf("Bob:yum") >= 0
                && shown.indexOf("Bob:yum") < shown.indexOf("Amy回复Bob:see you at 11:30"));
        assertFalse(shown.toString(), shown.contains("Amy回复Bob:see you at 10:30"));
    }

    @Test
    public void aLongMomentTextIsFoldedUnderFullText() throws Exception {
        ShopUserBean amy = amyWithACover();
        StringBuilder text = new StringBuilder("day one");
        // Builds ten lines, day one to day 10, which the preview folds under 全文.
        for (int i = 2; i <= 10; i++) {
            text.append("\nday ").append(i);
        }
        DbAccess.insertEntity(new WxMomentBean(null, amy.get_id(), text.toString(), "1小时前", "", new ArrayList<>(), "",
                new ArrayList<>()));
        WxMomentSetActivity set = start(WxMomentSetActivity.class, new Intent().putExtra("fun_id", 13L));

        click(set, R.id.bt_previews);
        WxMomentPreviewActivity preview = startNext(set, WxMomentPreviewActivity.class);
        shot(preview, "wx_moment_long_text");
        assertTrue(texts(preview).toString(), texts(preview).contains("全文"));
    }

    /** A new moment by Bob, an hour old, with the given text, not saved yet. */
    private WxMomentAddActivity newMoment(WxMomentSetActivity set, String text) {
        // Uses pickRole, so a role named Bob must already be saved.
        click(set, R.id.bt_add_dialogue);
        WxMomentAddActivity add = startNext(set, WxMomentAddActivity.class);
        click(add, R.id.ll_setdata);
        pickRole(add, "Bob");
        type(add, R.id.et_moment_time, "1小时前");
        type(add, R.id.et_moment_text, text);
        return add;
    }

    /** Amy as the moments' own profile, with a cover. */
    private ShopUserBean amyWithACover() {
        ShopUserBean amy = new ShopUserBean(null, "Amy", String.valueOf(R.mipmap.ic_launcher_jtx));
        DbAccess.saveShopUser(amy);
        // The own profile's id and the cover path go into the preferences wm_my_uid and
        // wm_bg_path.
        PreferenceHelper.putValue(app, "wm_my_uid", amy.get_id());
        PreferenceHelper.putValue(app, "wm_bg_path", "/sdcard/cover.png");
        return amy;
    }
}
