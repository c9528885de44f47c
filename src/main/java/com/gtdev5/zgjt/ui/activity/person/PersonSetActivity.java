/*
 * Lets the user create a role or edit a stored one, choosing a name and an avatar and saving them
 * through ShopUserCache. The "person_id" extra decides the mode in initData: -1 starts a blank
 * bean, and any other id loads that user into the form. The avatar comes either from a gallery
 * file path or from a square crop made with the Crop library. A crop leaves a bitmap that saveData
 * writes to a file on a worker thread; a main-thread Handler then stores the user and closes the
 * screen. When a caller waits for a result, the saved user's id comes back in "person_id".
 */
package com.gtdev5.zgjt.ui.activity.person;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.geetol.mylibrary.util.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.data.GroupChatManager;
import com.gtdev5.zgjt.data.ShopUserCache;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.util.BitmapSaver;
import com.gtdev5.zgjt.util.ImageCompressTask;
import com.gtdev5.zgjt.util.PermissionHelper;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;

/**
 * 创建或修改用户
 */
public class PersonSetActivity extends Base2Activity {

    @BindView(R.id.tv_include_type)
    TextView tvIncludeType;
    @BindView(R.id.iv_include_image)
    ImageView ivIncludeImage;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.iv_getramdom_name)
    ImageView ivGetramdomName;
    @BindView(R.id.bt_card_ok)
    Button btCardOk;
    @BindView(R.id.bt_card_del)
    Button btCardDel;
    /**
     * Created once in initView and reused by every save; the save handler dismisses it first
     * thing.
     */
    private ProgressDialog progressDialog;
    private ShopUserBean user;
    /**
     * Holds either a drawable resource id written as digits or a file path; a save with a cropped
     * bitmap replaces it with the saved file's path.
     */
    private String imagePath;
    /**
     * -1 marks create mode throughout the class; any other value is the id of the user being
     * edited.
     */
    private long personId;
    private String originalName;
    /**
     * Set only by a successful crop; while it is non-null, saveData writes this bitmap to a file
     * instead of reusing imagePath.
     */
    private Bitmap avatarBitmap;
    private ImageCompressTask imageTask;
    /**
     * Pool of ten nicknames that randomizeName picks from.
     */
    String[] sampleNames = new String[]{"善良的小兔子", "Miss_", "固执的小人物", "小白菜", "胖子哥哥", "Happy_Girl", "执着", "再也不见", "樱桃小丸子", "白生"};


    /**
     * On RESULT_OK shows the cropped image and decodes it into avatarBitmap. If decoding throws,
     * avatarBitmap keeps its earlier value. On Crop.RESULT_ERROR the library's error text is
     * shown, and any other result code, such as a cancel, does nothing.
     */
    private void onCropResult(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            ivIncludeImage.setImageURI(Crop.getOutput(result));
            try {
                avatarBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Crop.getOutput(result));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every crop writes to the same "cropped" file in the cache directory, so a new crop replaces
     * the last one; asSquare keeps width and height equal.
     */
    private void startCrop(Uri uri) {
        Crop.of(uri, Uri.fromFile(new File(this.getCacheDir(), "cropped"))).asSquare().start(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_set;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        ButterKnife.bind(this);
        setTitleWithBack("添加角色");
        tvIncludeType.setText("角色头像");
        findViewById(R.id.ll_setdata).setOnClickListener(v -> pickImage());
        btCardDel.setOnClickListener(v -> deleteUser());
        btCardOk.setOnClickListener(v -> saveData());
        ivGetramdomName.setOnClickListener(v -> randomizeName());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("保存中...");

    }

    @Override
    protected void initData() {
        // A missing extra yields the default -1, which selects create mode below.
        personId = getIntent().getLongExtra("person_id", -1);
        if (personId != -1) {
            setTitleWithBack("修改角色");
            user = ShopUserCache.getInstance(context).getShopUserOrDefault(personId);
            if (user != null) {
                originalName = user.getName();
                imagePath = user.getImage();
                // A digits-only image string is treated as a drawable resource id. A file path
                // makes parseInt throw, and the catch decodes the path as a bitmap file instead.
                try {
                    ivIncludeImage.setImageResource(Integer.parseInt(user.getImage()));
                } catch (Exception e) {
                    ivIncludeImage.setImageBitmap(BitmapFactory.decodeFile(user.getImage()));
                }
                etUsername.setText(user.getName());
            }
            // A caller waiting for a result is not offered deletion.
            if (getCallingActivityName() != null) {
                btCardDel.setVisibility(View.GONE);
            }
        } else {
            user = new ShopUserBean();
            user.set_id(null);//新增角色
            btCardDel.setVisibility(View.GONE);
        }
    }


    /**
     * nextInt(10) returns an index from 0 to 9, so each sample name is equally likely and any
     * typed name is replaced.
     */
    private void randomizeName() {
        Random random = new Random();
        etUsername.setText(sampleNames[random.nextInt(sampleNames.length)]);
    }

    /**
     * Reachable only in edit mode without a waiting caller, since initData hides the delete button
     * in every other case.
     */
    private void deleteUser() {
        // The stored user row is deleted first; getMembers then drops the group memberships whose
        // user no longer exists.
        DbAccess.deleteShopUser(personId);
        GroupChatManager.getInstance(context).getMembers();

        // If the deleted user was selected as person1 or person2, that slot falls back to the
        // first user still stored, or to none when no user is left.
        List<ShopUserBean> remaining = DbAccess.loadAllShopUsers();
        if (person1 != null && person1.get_id() == personId) {
            person1 = remaining.isEmpty() ? null : remaining.get(0);
        }
        if (person2 != null && person2.get_id() == personId) {
            person2 = remaining.isEmpty() ? null : remaining.get(0);
        }
        finish();
    }

    /**
     * Requests storage permissions. Once the callback reports them ready, it opens the Crop
     * library's picker, whose answer reaches onActivityResult as Crop.REQUEST_PICK.
     */
    private void pickImage() {
        PermissionHelper.SimpleCallback callback = new PermissionHelper.SimpleCallback() {
            @Override
            public void onPermissionReady() {
                Crop.pickImage(PersonSetActivity.this.activity);
            }
        };
        PermissionHelper.requestIfNeeded(context, PermissionHelper.storagePermissions, 1, callback);
    }


    @Override
    protected void saveData() {
        // An empty name stops the save before any bean field changes.
        if (StringUtils.isEmpty(etUsername.getText().toString())) {
            showToast("角色昵称不能为空");
            return;
        }
        // In edit mode the cache lookup may have returned null, so a fresh bean is used.
        if (user == null) {
            user = new ShopUserBean();
        }
        user.setName(etUsername.getText().toString());

        // Built on the main thread, so handleMessage runs there even when the worker thread
        // signals it. It reads imagePath only then, so it sees a path the worker has just written.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                progressDialog.dismiss();
                user.setImage(imagePath);
                // Edit mode updates the cache only while it still holds this id. A waiting caller
                // receives the id with RESULT_OK.
                if (personId != -1) {
                    if (ShopUserCache.getInstance(context).getShopUserOrDefault(user.get_id()) != null) {
                        ShopUserCache.getInstance(context).updateShopUser(user);
                    }
                    //保存好用户之后就返回
                    if (getCallingActivityName() != null) {
                        Intent i = new Intent();
                        i.putExtra("person_id", user.get_id());
                        setResult(RESULT_OK, i);
                        finish();
                    }
                } else {
                    // Create mode adds the user only when a cropped bitmap exists; otherwise the
                    // handler returns with the dialog dismissed and the screen still open.
                    if (avatarBitmap == null)  {
                        return;
                    }
                    ShopUserCache.getInstance(context).addShopUser(user);
                    setResult(RESULT_OK, new Intent().putExtra("person_id", user.get_id()));
                }
                finish();
            }
        };
        // A cropped bitmap takes precedence over imagePath; with neither, a toast is shown and
        // nothing is saved.
        if (StringUtils.isEmpty(imagePath) && avatarBitmap == null) {
            showToast("角色头像不能为空");
        } else if (avatarBitmap != null) {
            progressDialog.show();
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // Writes the bitmap at quality 100 and puts the saved file's path into
                    // imagePath before signalling the handler.
                    imagePath = BitmapSaver.saveToFilesDir(context, avatarBitmap, 100);
                    handler.sendEmptyMessage(0);
                }
            }.start();
        } else {
            progressDialog.show();
            // An existing path needs no file work, so the handler is signalled at once.
            handler.sendEmptyMessage(0);
        }
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1, the chosen image's file path is read from the MediaStore DATA column
        // and shown without cropping. No bitmap is kept, so saveData uses this path.
        if ((requestCode == 1) && (resultCode == RESULT_OK) && (null != data)) {

            //获取选择照片的数据视图
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();
            //获取图片的路径
            imagePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
            cursor.close();
            //将图片显示到界面上
            ivIncludeImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        } else if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK && null != data) {
            // A picked image is passed on to the square crop.
            startCrop(data.getData());
        } else if (requestCode == Crop.REQUEST_CROP && null != data) {
            // Crop answers reach onCropResult whatever their result code, so it can report errors
            // as well as successes.
            onCropResult(resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (imageTask != null)
            imageTask.cancel(true);

    }

}
