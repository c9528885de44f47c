/*
 * Drives the three call settings screens through to their preview screens and checks what each
 * preview shows. Each test starts a settings screen with its function id in the fun_id extra. It
 * then changes roles, the option switch and the duration slider, taps preview, takes the screen
 * started next, saves a screenshot and asserts on its texts. Two roles, Amy and Bob, are saved
 * before every test so the role pickers and the group participant screen have something to choose.
 * The helpers at the end add group participants through the participant screen and answer gallery
 * picks with empty picture files.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxALoneShipinWaitingPreviewActivity;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxALoneVoicePreviewActivity;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxAloneShipinPreviewActivity;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxAloneVoiceWaitingPreviewActivity;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxGroupCallPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The WeChat call jobs: voice call (14), group voice call (15) and video call (16).
 */
public class WxCallJobTest extends AppTestBase {

    /**
     * Runs before each test. Both roles use the launcher icon's resource id, written as a string,
     * as their image.
     */
    @Before
    public void roles() {
        DbAccess.saveShopUser(new ShopUserBean(null, "Amy", String.valueOf(R.mipmap.ic_launcher_jtx)));
        DbAccess.saveShopUser(new ShopUserBean(null, "Bob", String.valueOf(R.mipmap.ic_launcher_jtx)));
    }

    @Test
    public void voiceCallShowsThePickedPersonAndTheCallTime() throws Exception {
        WxFunVoiceChatSetActivity set = start(WxFunVoiceChatSetActivity.class, new Intent().putExtra("fun_id", 14L));
        // The screen starts with a random role; the other one is picked.
        String other = "Amy".equals(text(set, R.id.tv_include_name)) ? "Bob" : "Amy";
        // Opens the role picker and chooses whichever role is not already shown, so the later
        // assertion can only pass if the pick took effect.
        click(set, R.id.ll_setdata);
        pickRole(set, other);

        // With the switch left as the screen starts it, preview opens the waiting screen rather
        // than the call screen.
        click(set, R.id.bt_previews);
        WxAloneVoiceWaitingPreviewActivity waiting = startNext(set, WxAloneVoiceWaitingPreviewActivity.class);
        shot(waiting, "voice_waiting");
        assertTrue(texts(waiting).contains(other));

        // The right-hand option switches preview to the in-call screen. The slider value is in
        // seconds, so 125 is 2 × 60 + 5 and the call screen shows 02:05.
        click(set, R.id.rb_include_right);
        ((SeekBar) set.findViewById(R.id.sb_include_sekbar)).setProgress(125);
        click(set, R.id.bt_previews);
        WxALoneVoicePreviewActivity call = startNext(set, WxALoneVoicePreviewActivity.class);
        shot(call, "voice_call");
        assertTrue(texts(call).contains(other));
        assertTrue(texts(call).contains("02:05"));
    }

    @Test
    public void groupCallShowsATileForEachParticipantAndTheCallTime() throws Exception {
        // Function 15 starts with an empty grid apart from its add cell, and two participants are
        // added through the participant screen.
        WxGroupVoiceChatSetActivity set = start(WxGroupVoiceChatSetActivity.class, new Intent().putExtra("fun_id", 15L));
        addParticipant(set);
        addParticipant(set);
        ((SeekBar) set.findViewById(R.id.sb_include_sekbar)).setProgress(65);
        // Slider progress 65 is 65 seconds, which the preview shows as 01:05.
        click(set, R.id.bt_previews);

        WxGroupCallPreviewActivity preview = startNext(set, WxGroupCallPreviewActivity.class);
        shot(preview, "group_call");
        assertTrue(texts(preview).contains("01:05"));
        // With two participants, tiles 0 and 1 are shown side by side with the same top, and tile
        // 2 stays hidden.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.rl_groupcall_1).getVisibility());
        // Two by two: the second tile sits beside the first.
        assertEquals(preview.findViewById(R.id.rl_groupcall_0).getTop(), preview.findViewById(R.id.rl_groupcall_1).getTop());
        assertTrue(preview.findViewById(R.id.rl_groupcall_2).getVisibility() != View.VISIBLE);
    }

    @Test
    public void groupCallTakesTwoToFourParticipants() {
        WxGroupVoiceChatSetActivity set = start(WxGroupVoiceChatSetActivity.class, new Intent().putExtra("fun_id", 15L));
        addParticipant(set);
        click(set, R.id.bt_previews);
        // One participant is too few, so preview starts nothing and the toast carries the
        // not-enough message.
        assertNull(shadowOf(set).getNextStartedActivity());
        assertEquals(set.getString(R.string.group_call_notenough), ShadowToast.getTextOfLatestToast());

        addParticipant(set);
        addParticipant(set);
        addParticipant(set);
        // Once four participants are in, tapping the add cell again opens nothing and the toast
        // says the group is full. Two to four is the accepted range.
        clickAddCell(set);
        assertNull(shadowOf(set).getNextStartedActivity());
        assertEquals(set.getString(R.string.group_call_full), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoCallShowsThePersonWhileWaitingAndTheTimeWhenCalling() throws Exception {
        WxVedioCallSetActivity set = start(WxVedioCallSetActivity.class, new Intent().putExtra("fun_id", 16L));
        // The name is read before any change, so the waiting screen is checked against whichever
        // role the screen started with.
        String person = text(set, R.id.tv_include_name);
        click(set, R.id.bt_previews);
        WxALoneShipinWaitingPreviewActivity waiting = startNext(set, WxALoneShipinWaitingPreviewActivity.class);
        shot(waiting, "video_waiting");
        assertTrue(texts(waiting).contains(person));

        // The right-hand option selects the in-call preview. Each picture picker is answered right
        // after its own tap, because answerImagePick takes the latest pick request.
        click(set, R.id.rb_include_right);
        click(set, R.id.ll_setdata1);
        answerImagePick(set, "my.png");
        click(set, R.id.ll_setdata2);
        answerImagePick(set, "other.png");
        ((SeekBar) set.findViewById(R.id.sb_include_sekbar)).setProgress(3599);
        // A slider value of 3599 seconds is 59 minutes 59 seconds, shown as 59:59.
        click(set, R.id.bt_previews);
        WxAloneShipinPreviewActivity call = startNext(set, WxAloneShipinPreviewActivity.class);
        shot(call, "video_call");
        assertTrue(texts(call).contains("59:59"));
    }

    /** Taps the grid's trailing add cell, which opens the participant screen. */
    private void clickAddCell(WxGroupVoiceChatSetActivity set) {
        // The add cell is the adapter's last position, so its index is count minus one whatever
        // the number of participants.
        AdapterView<?> grid = (AdapterView<?>) set.findViewById(R.id.gv_groupvoice);
        clickRow(grid, grid.getAdapter().getCount() - 1);
    }

    /** Adds one participant (a random role) through the participant screen's confirm action. */
    private void addParticipant(WxGroupVoiceChatSetActivity set) {
        clickAddCell(set);
        // The participant screen confirms through the title's right action and must be finishing.
        // comeBack then returns to the group screen before the next step.
        WxGroupVoiceUserSetActivity user = startNext(set, WxGroupVoiceUserSetActivity.class);
        clickTitleRight(user);
        assertTrue(user.isFinishing());
        comeBack(set);
    }

    /** Answers the gallery pick the screen asked for with a picture file. */
    private void answerImagePick(Activity activity, String name) throws Exception {
        // Takes the most recent request for a result, so each call must follow straight after the
        // tap that asked for the pick.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The file is created empty in the app's cache dir. Its file Uri is the data sent back
        // with RESULT_OK.
        File picture = new File(app.getCacheDir(), name);
        picture.createNewFile();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Lets the main looper run the result handling before the test goes on.
        idle();
    }
}
