/*
 * Runs the role library through its real screens and the database. DbAccess saves and lists roles,
 * PreferenceHelper holds which role each chat slot has picked, and Base2Activity keeps the static
 * person1 and person2. The avatar step is faked by answering the gallery and crop requests
 * directly, with the crop output filled by copying the picked file. Saving writes the avatar on a
 * worker thread, so each save goes through awaitFinish before the list, the result or the database
 * is checked.
 */
package com.gtdev5.zgjt.ui.activity.person;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.activity.wxactivity.WxChatBaseSetActivity;
import com.gtdev5.zgjt.util.PreferenceHelper;
import com.soundcloud.android.crop.Crop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Role library (3): a role added with a name and a cropped avatar is listed, and a chat's settings
 * pick it from the list for a result; a role created for a result goes back to the asking screen,
 * and deleting the last role leaves none picked.
 */
public class RoleLibraryJobTest extends AppTestBase {

    @Test
    public void addedRoleIsListedAndPickedForAChat() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonListActivity list = start(PersonListActivity.class, new Intent().putExtra("fun_id", 3L));
        clickTitleRight(list);
        PersonSetActivity set = startNext(list, PersonSetActivity.class);
        assertNotNull(((ImageView) set.findViewById(R.id.iv_getramdom_name)).getDrawable());
        type(set, R.id.et_username, "Amy");

        cropAvatar(set);
        click(set, R.id.bt_card_ok);
        awaitFinish(set);
        comeBack(list);
        shot(list, "role_list");
        assertTrue(texts(list).contains("Amy"));

        WxChatBaseSetActivity chatSet = start(WxChatBaseSetActivity.class);
        click(chatSet, R.id.ll_picture);
        // The picture row opens a dialog; its change-user entry starts the role list for a result,
        // which pickRole answers with the row named Amy.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_group_changeuser));
        pickRole(chatSet, "Amy");
        shot(chatSet, "role_picked");
        assertEquals("Amy", text(chatSet, R.id.tv_name1));
        // The pick is stored under person_1_id as the role's database id; the default of -1 comes
        // back only if nothing was stored, and it would not match the one saved role.
        assertEquals(DbAccess.loadAllShopUsers().get(0).get_id(), PreferenceHelper.getValue(chatSet, "person_1_id", -1L));
    }

    @Test
    public void chineseNamesAreFiledUnderTheirPinyinLetter() throws Exception {
        // Each role's avatar is the launcher icon's resource id written as a string.
        String icon = String.valueOf(R.mipmap.ic_launcher_jtx);
        DbAccess.saveShopUser(new ShopUserBean(null, "张伟", icon));
        DbAccess.saveShopUser(new ShopUserBean(null, "Amy", icon));
        DbAccess.saveShopUser(new ShopUserBean(null, "李娜", icon));
        DbAccess.saveShopUser(new ShopUserBean(null, "1号", icon));
        PersonListActivity list = start(PersonListActivity.class, new Intent().putExtra("fun_id", 3L));
        shot(list, "role_letters");
        List<String> shown = texts(list);
        // shown holds every text in view order; starting the sublist at the first A skips any
        // title text above the list.
        int first = shown.indexOf("A");
        // The pinyin of 李 and 张 gives L and Z, and Amy stays under A; 1号 starts with no letter, so
        // it is filed under # after Z.
        assertEquals(shown.toString(), Arrays.asList("A", "Amy", "L", "李娜", "Z", "张伟", "#", "1号"),
                shown.subList(first, first + 8));
    }

    @Test
    public void deletingTheOnlyRoleWhileItIsPickedLeavesNoRolePicked() throws Exception {
        ShopUserBean only = new ShopUserBean(null, "Amy", String.valueOf(R.mipmap.ic_launcher_jtx));
        DbAccess.saveShopUser(only);
        // Picked as both chat users, as a chat's settings store them.
        PreferenceHelper.putValue(app, "person_1_id", only.get_id());
        PreferenceHelper.putValue(app, "person_2_id", only.get_id());
        // Opened with person_id, the set screen edits that role, and opening it loads person1 from
        // the stored pick, as the next assertion shows.
        PersonSetActivity set = start(PersonSetActivity.class, new Intent().putExtra("person_id", (long) only.get_id()));
        assertEquals("Amy", Base2Activity.person1.getName());
        // Deleting must also clear both stored picks and the static person1 and person2, because
        // no role is left to show.
        click(set, R.id.bt_card_del);
        assertTrue(set.isFinishing());
        assertTrue(DbAccess.loadAllShopUsers().isEmpty());
        assertNull(Base2Activity.person1);
        assertNull(Base2Activity.person2);
    }

    @Test
    public void roleCreatedForAResultGoesBackToTheAskingScreen() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ZfbPersonSetActivity zfbSet = startForAResult(ZfbPersonSetActivity.class);
        type(zfbSet, R.id.et_username, "Cat");
        type(zfbSet, R.id.et_usernumeber, "13800000000");
        type(zfbSet, R.id.et_truename, "陈小猫");
        cropAvatar(zfbSet);
        click(zfbSet, R.id.bt_card_ok);
        awaitFinish(zfbSet);
        // A set screen started for a result hands back RESULT_OK with the new role's database id
        // under person_id, and the zfb screen adds is_zfb_person_id to mark the id as one from the
        // zfb table.
        assertEquals(Activity.RESULT_OK, shadowOf(zfbSet).getResultCode());
        Intent zfbResult = shadowOf(zfbSet).getResultIntent();
        assertEquals(DbAccess.loadAllZfbShopUsers().get(0).get_id().longValue(), zfbResult.getLongExtra("person_id", -1));
        assertTrue(zfbResult.getBooleanExtra("is_zfb_person_id", false));

        PersonSetActivity set = startForAResult(PersonSetActivity.class);
        type(set, R.id.et_username, "Amy");
        cropAvatar(set);
        click(set, R.id.bt_card_ok);
        awaitFinish(set);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertEquals(DbAccess.loadAllShopUsers().get(0).get_id().longValue(), shadowOf(set).getResultIntent().getLongExtra("person_id", -1));
    }

    /** A set screen in create mode, as if started for a result (the role list stands in as the caller). */
    private <T extends Activity> T startForAResult(Class<T> type) {
        // The caller is set on the shadow before setup runs onCreate, so the screen sees a
        // non-null calling activity from its first lifecycle call.
        ActivityController<T> controller = Robolectric.buildActivity(type, new Intent(app, type));
        shadowOf(controller.get()).setCallingActivity(new ComponentName(app, PersonListActivity.class));
        T set = controller.setup().get();
        // idle runs anything that setup posted to the main looper before the test starts typing.
        idle();
        return set;
    }

    /** The gallery hands back a picture, then the crop screen writes the avatar to its output. */
    private void cropAvatar(Activity set) throws Exception {
        click(set, R.id.ll_setdata);
        String picked = pickPicture(set);
        // After the picture is picked, the screen starts the crop library, and that request must
        // carry Crop.REQUEST_CROP.
        ShadowActivity.IntentForResult crop = shadowOf(set).getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Copying the picked file to EXTRA_OUTPUT puts a real image where the screen reads the
        // crop result; REPLACE_EXISTING lets the file already exist.
        Files.copy(new File(picked).toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(set).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
    }

    /** The avatar file is written on a worker thread before the screen finishes. */
    private static void awaitFinish(Activity set) throws Exception {
        // Up to 500 turns of 10 ms with the main looper run each turn, so about five seconds pass
        // before the assertion below reports a screen that never finished.
        for (int i = 0; i < 500 && !set.isFinishing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("the role screen did not finish", set.isFinishing());
    }
}
