package com.gtdev5.zgjt;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.geetol.mylibrary.net.HttpManager;
import com.greendao.gen.DaoMaster;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.PersonBean;
import com.gtdev5.zgjt.ui.activity.bankcard.BankCardListActivity;
import com.gtdev5.zgjt.ui.activity.person.PersonListActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: a fresh app state for each test (Robolectric keeps static fields between
 * tests, so the database session and the app's singletons are dropped), and small helpers that
 * drive screens the way a user does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {

    /**
     * Every class here needs a static field named "instance", or getDeclaredField throws and every
     * test fails. A singleton left off this list keeps its state from the previous test.
     */
    private static final String[] SINGLETONS = {
            "com.gtdev5.zgjt.data.BankCardDao", "com.gtdev5.zgjt.data.BillDao",
            "com.gtdev5.zgjt.data.DataManager", "com.gtdev5.zgjt.data.FunctionConfig",
            "com.gtdev5.zgjt.data.GroupCallUserManager", "com.gtdev5.zgjt.data.GroupChatManager",
            "com.gtdev5.zgjt.data.MsgAloneManager", "com.gtdev5.zgjt.data.MsgGroupCache",
            "com.gtdev5.zgjt.data.MsgWxMainCache", "com.gtdev5.zgjt.data.NewFriendCache",
            "com.gtdev5.zgjt.data.ShopUserCache", "com.gtdev5.zgjt.data.TransactionRecordCache",
            "com.gtdev5.zgjt.data.WxChangeCache", "com.gtdev5.zgjt.data.WxMomentCache",
            "com.gtdev5.zgjt.data.WxPayCache", "com.gtdev5.zgjt.data.ZfbShopUserDao",
            "com.gtdev5.zgjt.util.ImageLoaderHelper", "com.geetol.mylibrary.net.HttpManager"};

    protected Application app;

    @Before
    public void resetAppState() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The app's database, opened as the first screen would, so setup rows can go in before it.
        setStatic(BaseActivity.class, "daoSession", new DaoMaster(new DaoMaster.DevOpenHelper(app, "zgjt.db").getWritableDb()).newSession());
        for (String name : SINGLETONS) {
            // This only clears the field; nothing is rebuilt here.
            setStatic(Class.forName(name), "instance", null);
        }
        Base2Activity.person1 = null;
        Base2Activity.person2 = null;
        Base2Activity.personGroup = null;
        // Each test starts as an unpaid user. A test that needs a paid one turns this on itself.
        HttpManager.getInstance().setVipForTest(false);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts a screen with the intent its caller builds, through onResume. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // An intent that already names a screen, as one from startNext does, keeps it. An empty
        // intent is pointed at type.
        if (intent.getComponent() == null) {
            intent.setClass(RuntimeEnvironment.getApplication(), type);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    /** The screen that from started last, checked to be of the given type, started in turn. */
    protected <T extends Activity> T startNext(Activity from, Class<T> type) {
        // Robolectric takes this intent off the queue, so each call sees the next started screen.
        // Null fails with the name of the screen that should have started it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /**
     * Starts the screen that from started for a result, as started for a result from it. Hand it
     * to finishPick once the user has picked something there.
     */
    protected <T extends Activity> T startForResult(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing was started for a result from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next.intent);
        // The calling activity is set before setup, so the picker already sees its caller during
        // onCreate.
        shadowOf(controller.get()).setCallingActivity(new ComponentName(from, from.getClass()));
        T picker = controller.setup().get();
        idle();
        // Keyed by the picker instance, so finishPick needs the same object this method returned.
        requests.put(picker, next.intent);
        return picker;
    }

    /** The request each picker was started with, so pickers may be nested. */
    private final Map<Activity, Intent> requests = new HashMap<>();

    /** Hands the picker's result back to the screen that asked for it. */
    protected void finishPick(Activity from, Activity picker) {
        ShadowActivity shadow = shadowOf(picker);
        // receiveResult is given the same intent the request was made with. A picker not opened
        // through startForResult has no entry here, so the request is null.
        shadowOf(from).receiveResult(requests.get(picker), shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    /**
     * The whole text is set in one step: text watchers fire, but no key events are sent.
     */
    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The title bar's right-hand action (save, clear, add...). */
    protected void clickTitleRight(Activity activity) {
        // tv_title_right is looked up only inside the title view.
        click(activity.findViewById(R.id.title).findViewById(R.id.tv_title_right));
    }

    /** Taps the row at position of a list or grid (a screen's or a dialog's). */
    protected void clickRow(AdapterView<?> list, int position) {
        // The row is built fresh from the adapter rather than taken from the screen's children, so
        // positions below the visible rows work too.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        idle();
    }

    /** The screen is in front again once the screen it started has finished: onPause, then onResume. */
    protected void comeBack(Activity activity) {
        // Only pause and resume are called, not stop and start.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    /** Picks the role named name in the role list that from opened for a result. */
    protected void pickRole(Activity from, String name) {
        PersonListActivity picker = startForResult(from, PersonListActivity.class);
        ListView list = (ListView) picker.findViewById(R.id.lv_person);
        // If no role has that name, nothing is clicked, and finishPick still hands back whatever
        // result the picker holds.
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(((PersonBean) list.getItemAtPosition(i)).getName())) {
                clickRow(list, i);
                break;
            }
        }
        finishPick(from, picker);
    }

    /** Picks the first card in the card list that from opened for a result. */
    protected void pickCard(Activity from) {
        BankCardListActivity cards = startForResult(from, BankCardListActivity.class);
        // The card list must hold at least one card.
        clickRow((ListView) cards.findViewById(R.id.lv_bank_card), 0);
        finishPick(from, cards);
    }

    /** Answers the picture pick (pickImage) that from opened with a small PNG file; returns its path. */
    protected String pickPicture(Activity from) throws Exception {
        ShadowActivity.IntentForResult pick = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no picture pick from " + from.getClass().getSimpleName(), pick);
        // The file name carries the request code, so two picks in one test do not overwrite each
        // other.
        File file = new File(from.getFilesDir(), "picked" + pick.requestCode + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The answer is always RESULT_OK, with the file's Uri as the data.
        shadowOf(from).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        return file.getPath();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every text shown on the screen, in view order. */
    protected List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Same rules as the screen walk in AppStart: hidden subtrees and empty texts are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** With -Dshots=DIR, saves what the screen shows as DIR/name.png for a person to look at. */
    protected void shot(Activity activity, String name) throws Exception {
        String dir = System.getProperty("shots");
        // Without the property nothing is drawn or written.
        if (dir == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
