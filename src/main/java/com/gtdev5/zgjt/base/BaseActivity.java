package com.gtdev5.zgjt.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.data.DataManager;
import com.gtdev5.zgjt.data.FunctionConfig;
import com.gtdev5.zgjt.ui.activity.other.BrowserActivity;
import com.gtdev5.zgjt.ui.activity.person.PersonListActivity;
import com.gtdev5.zgjt.ui.callback.ConfirmCallback;
import com.gtdev5.zgjt.ui.dialog.ListDialog;
import com.gtdev5.zgjt.ui.dialog.VipDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import butterknife.ButterKnife;

/**
 * Base of every screen. onCreate sets the layout from getLayoutId, binds the views, then runs
 * initView and initData. It also owns the app's one database session and the shared title-bar,
 * status-bar, picker and VIP helpers.
 */
public abstract class BaseActivity extends FragmentActivity {

    private static final String TAG = "BaseActivity";

    /**
     * One session for the whole process, shared by every screen through getDaoSession.
     */
    private static DaoSession daoSession;

    /** The activity itself: the dialogs cast it to Activity. */
    protected Context context;
    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // Only the first screen to start opens the database. The application context is used so
        // the session does not hold on to that activity.
        if (daoSession == null) {
            // DevOpenHelper drops and recreates all tables when the schema version rises, so every
            // stored row is lost on such an upgrade.
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(getApplicationContext(), "zgjt.db").getWritableDb()).newSession();
        }
        // Runs before the layout is set, so views are not bound yet at this point.
        beforeInit();
        setContentView(getLayoutId());
        // Binding must follow setContentView and precede initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected void beforeInit() {
    }

    /**
     * The session is made by the first screen that starts, so it is set whenever a screen exists.
     */
    public static DaoSession getDaoSession() {
        return daoSession;
    }

    protected void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a string resource as a toast; the callers use it for validation messages.
     */
    protected void showToast(int stringRes) {
        showToast(getString(stringRes));
    }

    protected void logError(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * The included title bar, or null (logged) when the layout has none.
     */
    private View getTitleBar() {
        View titleView = findViewById(R.id.title);
        if (titleView == null) {
            logError("当前activity布局中并未设置title(include)");
        }
        return titleView;
    }

    /**
     * Title bar with only the back arrow: the right-hand image and text are hidden.
     */
    protected void initTitleBar() {
        View titleView = getTitleBar();
        if (titleView != null) {
            titleView.findViewById(R.id.iv_title_right).setVisibility(View.GONE);
            titleView.findViewById(R.id.tv_title_right).setVisibility(View.GONE);
            // The left icon closes the screen. The listener is set on every call, so calling this
            // again is harmless.
            titleView.findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        }
    }

    /**
     * Sets the title text and makes the left icon a back button. The right-hand action is left as
     * it is, so callers can switch titles after setTitleRightAction.
     */
    protected void setTitleWithBack(String title) {
        View titleView = getTitleBar();
        if (titleView != null) {
            ((TextView) titleView.findViewById(R.id.tv_title_tetxt)).setText(title);
            titleView.findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        }
    }

    /**
     * Title with back, plus a right-hand text action. The listener is attached to the right-hand
     * text only.
     */
    protected void setTitleRightAction(String title, String rightText, View.OnClickListener listener) {
        // Sets the title and back action first. The lookup is repeated here because
        // setTitleWithBack keeps its view to itself.
        setTitleWithBack(title);
        View titleView = getTitleBar();
        if (titleView != null) {
            TextView right = (TextView) titleView.findViewById(R.id.tv_title_right);
            right.setText(rightText);
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(listener);
        }
    }

    /**
     * Replaces both icons and both listeners. Unlike initTitleBar, the right-hand icon is made
     * visible.
     */
    protected void setTitleBar(int leftIconRes, String title, int rightIconRes, View.OnClickListener left, View.OnClickListener right) {
        View titleView = getTitleBar();
        if (titleView != null) {
            ImageView ivLeft = (ImageView) titleView.findViewById(R.id.iv_title_left);
            ivLeft.setImageResource(leftIconRes);
            ivLeft.setOnClickListener(left);
            ((TextView) titleView.findViewById(R.id.tv_title_tetxt)).setText(title);
            ImageView ivRight = (ImageView) titleView.findViewById(R.id.iv_title_right);
            ivRight.setImageResource(rightIconRes);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setOnClickListener(right);
        }
    }

    protected void setDefaultStatusBar() {
        setStatusBarColor(R.color.colorPrimaryDark);
    }

    protected void setStatusBarColorRes(int colorRes) {
        setStatusBarColor(colorRes);
    }

    protected void setStatusBarColor(int colorRes) {
        setStatusBarColor(colorRes, true);
    }

    /**
     * isWhiteText picks white status-bar icons (for dark colours) or dark ones.
     */
    protected void setStatusBarColor(int colorRes, boolean isWhiteText) {
        // The library's third argument asks for dark icons, hence the inversion. For example,
        // isWhiteText true passes false.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(colorRes), !isWhiteText);
    }

    /**
     * The image is either a drawable resource id written as digits or a file path.
     */
    protected void loadImage(ImageView iv, String image) {
        try {
            // parseInt throws for anything that is not digits, such as a file path. The catch then
            // loads the string as a path.
            Glide.with(context).load(Integer.parseInt(image)).into(iv);
        } catch (Exception e) {
            Glide.with(context).load(image).into(iv);
        }
    }

    /**
     * Opens the gallery; the picture comes back to onActivityResult with requestCode.
     */
    protected void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * A file path for the picked picture: a file Uri's own path, the media store's path for a
     * content Uri, or else a copy of the content in the app's files folder.
     */
    protected String getPathFromUri(Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        // A file Uri already holds the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // The media store DATA column can be missing or null for some providers. In that case,
            // or when the query fails, the content is copied below.
            cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            logError("图片路径读取失败 " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The timestamp gives every pick its own file. Nothing here deletes these copies.
        File file = new File(getFilesDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream. With a non-empty buffer it never returns
            // 0, so > 0 stops exactly there.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            logError("图片读取失败 " + e);
            return null;
        }
    }

    protected void openUrl(String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(RecordKeys.browserUrl, url);
        intent.putExtra(RecordKeys.browserTitle, getString(R.string.app_name));
        startActivity(intent);
    }

    protected void showConfirmDialog(String title, String text, String okText, ConfirmCallback callback) {
        // Only the two buttons listed here report clicks to the listener.
        ListDialog dialog = new ListDialog(context, R.layout.dialog_tip_2_bt_layout, new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok});
        dialog.setListener((clickedDialog, view) -> {
            if (view.getId() == R.id.dialog_bt_ok) {
                // Any click that is not on the OK button counts as cancel.
                callback.onConfirm();
            } else {
                callback.onCancel();
            }
        });
        dialog.show();
        dialog.setTextById(R.id.dialog_tv_title, title);
        dialog.setTextById(R.id.dialog_tv_text, text);
        dialog.setTextById(R.id.dialog_bt_ok, okText);
    }

    /**
     * The class name of the activity that started this one for a result, or null.
     */
    protected String getCallingActivityName() {
        return getCallingActivity() == null ? null : getCallingActivity().getClassName();
    }

    /**
     * Opens the WeChat role list for a result; the picked role comes back as "person_id".
     */
    protected void startPersonSelect(ShopUserBean current, int requestCode) {
        // The picked role comes back through onActivityResult with this requestCode.
        startActivityForResult(new Intent(activity, PersonListActivity.class), requestCode);
    }

    /**
     * Opens the role list for a result; with isZfb it lists the Alipay roles, and the result also
     * carries "is_zfb_person_id" = true.
     */
    protected void startPersonSelect(Long currentZfbId, int requestCode, boolean isZfb) {
        Intent intent = new Intent(activity, PersonListActivity.class);
        // PersonListActivity reads this flag to choose the Alipay list and echoes it back in the
        // result.
        intent.putExtra("is_zfb_person_id", isZfb);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The VIP gate of the preview screens: when the screen's function ("fun_id", put as a long or
     * an int) needs VIP and the user is not VIP, the membership dialog shows. Closing it leaves
     * the screen; paying goes to the billing service.
     */
    protected void checkVipDialog() {
        // get returns the boxed value as it was put, so either a Long or an Integer passes the
        // Number check below.
        Object funId = getIntent().getExtras() == null ? null : getIntent().getExtras().get("fun_id");
        // No dialog when fun_id is missing or not a number, when the function is free, or when the
        // user is already VIP.
        if (!(funId instanceof Number)
                || !FunctionConfig.getInstance(context).isVipFunction(((Number) funId).intValue())
                || !DataManager.getInstance().isNotVip()) {
            return;
        }
        VipDialog vipDialog = new VipDialog(context, false, (dialog, view, position) -> {
            // Closing the dialog also finishes this screen, so a non-VIP user cannot stay on a VIP
            // function.
            if (view.getId() == R.id.iv_vipdialog_dis) {
                finish();
            } else if (!DataManager.getInstance().pay(position)) {
                showToast(getString(R.string.pay_failed));
            }
        });
        vipDialog.show();
    }
}
