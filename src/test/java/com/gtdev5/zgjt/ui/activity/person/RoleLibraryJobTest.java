package com.gtdev5.zgjt.ui.activity.person;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.activity.wxactivity.WxChatBaseSetActivity;
import com.gtdev5.zgjt.util.PreferenceHelper;
import com.soundcloud.android.crop.Crop;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Role library (3): a role added with a name and a cropped avatar is listed, and a chat's settings
 * pick it from the list for a result.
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

        // The gallery hands back a picture, then the crop screen writes the avatar to its output.
        click(set, R.id.ll_setdata);
        String picked = pickPicture(set);
        ShadowActivity.IntentForResult crop = shadowOf(set).getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(new File(picked).toPath(), new File(output.getPath()).toPath());
        shadowOf(set).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));

        // The avatar file is written on a worker thread; the screen finishes once the role is added.
        click(set, R.id.bt_card_ok);
        for (int i = 0; i < 500 && !set.isFinishing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("the role screen did not finish", set.isFinishing());
        comeBack(list);
        shot(list, "role_list");
        assertTrue(texts(list).contains("Amy"));

        WxChatBaseSetActivity chatSet = start(WxChatBaseSetActivity.class);
        click(chatSet, R.id.ll_picture);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_group_changeuser));
        pickRole(chatSet, "Amy");
        shot(chatSet, "role_picked");
        assertEquals("Amy", text(chatSet, R.id.tv_name1));
        assertEquals(DbAccess.loadAllShopUsers().get(0).get_id(), PreferenceHelper.getValue(chatSet, "person_1_id", -1L));
    }

    @Test
    public void chineseNamesAreFiledUnderTheirPinyinLetter() throws Exception {
        String icon = String.valueOf(R.mipmap.ic_launcher_jtx);
        DbAccess.saveShopUser(new ShopUserBean(null, "张伟", icon));
        DbAccess.saveShopUser(new ShopUserBean(null, "Amy", icon));
        DbAccess.saveShopUser(new ShopUserBean(null, "李娜", icon));
        DbAccess.saveShopUser(new ShopUserBean(null, "1号", icon));
        PersonListActivity list = start(PersonListActivity.class, new Intent().putExtra("fun_id", 3L));
        shot(list, "role_letters");
        List<String> shown = texts(list);
        int first = shown.indexOf("A");
        assertEquals(shown.toString(), Arrays.asList("A", "Amy", "L", "李娜", "Z", "张伟", "#", "1号"),
                shown.subList(first, first + 8));
    }
}
