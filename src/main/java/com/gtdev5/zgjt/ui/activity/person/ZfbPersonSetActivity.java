/*
 * Lets the user create or edit a role stored through ZfbShopUserDao: nickname, avatar, phone
 * number, real name, a member level and a switch for showing the full real name. initData reads
 * the "person_id" extra: -1 starts a new bean at level 0, and any other id loads the stored bean,
 * which fillForm copies into the views. The avatar is either a picked file path or a square crop.
 * saveUser checks the text fields, writes any cropped bitmap to a file on a worker thread, and
 * then a main-thread Handler updates or inserts the bean. Results carry the id in "person_id"
 * together with "is_zfb_person_id" set to true.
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
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.geetol.mylibrary.util.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.ZfbShopUserBean;
import com.gtdev5.zgjt.data.ZfbShopUserDao;
import com.gtdev5.zgjt.ui.dialog.ListDialog;
import com.gtdev5.zgjt.util.BitmapSaver;
import com.gtdev5.zgjt.util.MoneyFormatter;
import com.gtdev5.zgjt.util.PermissionHelper;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ZfbPersonSetActivity extends BaseActivity {

    @BindView(R.id.tv_include_type)
    TextView tvIncludeType;
    @BindView(R.id.iv_include_image)
    ImageView ivIncludeImage;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.iv_getramdom_name)
    ImageView ivGetramdomName;
    @BindView(R.id.tv_viplever)
    TextView tvViplever;
    @BindView(R.id.cl_setlever)
    ConstraintLayout clSetlever;
    @BindView(R.id.et_usernumeber)
    EditText etUsernumeber;
    @BindView(R.id.iv_getramdom_number)
    ImageView ivGetramdomNumber;
    @BindView(R.id.et_truename)
    EditText etTruename;
    @BindView(R.id.tv_include_text)
    TextView tvIncludeText;
    @BindView(R.id.sc_include_swithbar)
    SwitchCompat scIncludeSwithbar;
    @BindView(R.id.bt_card_ok)
    Button btCardOk;
    @BindView(R.id.bt_card_del)
    Button btCardDel;
    /**
     * Obtained in initData and used both by the delete button and by the save handler.
     */
    private ZfbShopUserDao shopUserDao;
    private ZfbShopUserBean user;
    /**
     * A file path shown as the avatar; saving with a cropped bitmap replaces it with the saved
     * file's path.
     */
    private String imagePath;
    private long personId;
    /**
     * Set only by a successful crop; while it is non-null, saveUser saves this bitmap rather than
     * reusing imagePath.
     */
    private Bitmap avatarBitmap;
    private ProgressDialog progressDialog;
    String[] sampleNames = new String[]{"善良的小兔子", "Miss_", "固执的小人物", "小白菜", "胖子哥哥", "Happy_Girl", "执着", "再也不见", "樱桃小丸子", "白生"};
    /**
     * A bean's level is an index into these four names, from 0 for the first to 3 for the last;
     * fillForm and the level dialog both depend on that range.
     */
    String[] levelNames = new String[]{"大众会员", "黄金会员", "铂金会员", "钻石会员"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zfb_person_set;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setDefaultStatusBar();
        tvIncludeType.setText("角色头像");
        tvIncludeText.setText("是否显示完整真实名字");
        findViewById(R.id.ll_setdata).setOnClickListener(v -> pickImage());
        ivGetramdomName.setOnClickListener(v -> randomizeName());
        clSetlever.setOnClickListener(v -> showLevelDialog());
        ivGetramdomNumber.setOnClickListener(v -> randomizePhoneNumber());
        // Removes the stored row for personId and closes the screen. initData hides this button in
        // create mode and when a caller waits for a result.
        btCardDel.setOnClickListener(v -> {
            shopUserDao.deleteById(personId);
            finish();
        });
        btCardOk.setOnClickListener(v -> saveUser());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("保存中...");
    }

    @Override
    protected void initData() {
        // Hidden here when a caller waits for a result, and again below in create mode.
        if (getCallingActivityName() != null) {
            btCardDel.setVisibility(View.GONE);
        }
        shopUserDao = ZfbShopUserDao.getInstance(context);
        personId = getIntent().getLongExtra("person_id", -1);
        if (personId != -1) {
            setTitleWithBack("修改角色");
            // fillForm reads this bean directly, so the id must exist in the DAO.
            user = shopUserDao.queryById(personId);
            fillForm();
        } else {
            btCardDel.setVisibility(View.GONE);
            setTitleWithBack("新增角色");
            user = new ZfbShopUserBean();
            user.set_id(null);//新增角色
            // A new role starts at level 0, the first entry of levelNames.
            user.setLevel(0);
        }
    }

    private void saveUser() {
        // Checks run in the order name, phone, real name. Each value that passes is written into
        // the bean before the next check, so a later failure leaves the earlier fields already
        // changed on the bean in memory.
        if (StringUtils.isEmpty(etUsername.getText().toString())) {
            showToast("角色昵称不能为空");
            return;
        }
        user.setName(etUsername.getText().toString());

        if (StringUtils.isEmpty(etUsernumeber.getText().toString())) {
            showToast("用户手机号码不能为空");
            return;
        }
        user.setPhone_num(etUsernumeber.getText().toString());

        if (StringUtils.isEmpty(etTruename.getText().toString())) {
            showToast("用户真实名字不能为空");
            return;
        }
        user.setTrue_name(etTruename.getText().toString());

        // The switch state is copied without any check.
        user.setIs_show_allname(scIncludeSwithbar.isChecked());
        // Created on the main thread, so handleMessage runs there even when the saving worker
        // sends the message.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                progressDialog.dismiss();
                // Edit mode updates the existing row; create mode inserts the bean whose id is
                // still null and hands back the id it gets.
                if (personId != -1) {
                    shopUserDao.update(user);
                    //保存好用户之后就返回
                    if (getCallingActivityName() != null) {
                        Intent i = new Intent();
                        i.putExtra("person_id", user.get_id());
                        //区分是不是支付宝角色
                        i.putExtra("is_zfb_person_id", true);
                        setResult(RESULT_OK, i);
                        finish();
                    }
                } else {
                    shopUserDao.insert(user);
                    setResult(RESULT_OK, new Intent().putExtra("person_id", user.get_id()).putExtra("is_zfb_person_id", true));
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
                    // Saves the bitmap at quality 100 and puts the new path into both imagePath
                    // and the bean before signalling the handler.
                    imagePath = BitmapSaver.saveToFilesDir(context, avatarBitmap, 100);
                    user.setImage(imagePath);
                    handler.sendEmptyMessage(0);
                }
            }.start();
        } else {
            progressDialog.show();
            // With only an existing path, the handler runs at once and the bean is saved with the
            // image it already holds.
            handler.sendEmptyMessage(0);
        }
    }

    private void onCropResult(int resultCode, Intent result) {
        // On success, shows the crop and decodes it into avatarBitmap; a decoding failure leaves
        // avatarBitmap unchanged. Other result codes besides Crop.RESULT_ERROR are ignored.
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
     * Every crop writes to the same "cropped" cache file, so a new crop replaces the last one.
     */
    private void startCrop(Uri uri) {
        Crop.of(uri, Uri.fromFile(new File(this.getCacheDir(), "cropped"))).asSquare().start(this);
    }

    /**
     * nextInt(10) gives an index from 0 to 9, so any of the ten names can replace the typed one.
     */
    private void randomizeName() {
        Random random = new Random();
        etUsername.setText(sampleNames[random.nextInt(sampleNames.length)]);
    }

    /**
     * Joins one of 22 three-character prefixes to the text MoneyFormatter.randomDigits(8) returns;
     * for example, nextInt(22) returning 1 picks "138".
     */
    private void randomizePhoneNumber() {
        String[] prefixes = new String[]{"139", "138", "137", "136", "135", "134", "159", "158", "157", "150", "151", "152",
                "188", "130", "131", "132", "156", "155", "133", "153", "189", "166",};
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        sb.append(prefixes[random.nextInt(prefixes.length)] + MoneyFormatter.randomDigits(8));
        etUsernumeber.setText(sb.toString());
    }

    /**
     * Each level name becomes a map under the key "name", which the SimpleAdapter shows in
     * tv_item_text. The tapped row's position sets both the label and the stored level: tapping
     * the third row shows "铂金会员" and stores level 2.
     */
    private void showLevelDialog() {

        List<Map<String, Object>> list = new ArrayList<>();

        for (String name : levelNames) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", name);
            list.add(map);
        }
        ListDialog listDialog = new ListDialog(context, R.layout.dialog_onlylistview_layout, null);
        SimpleAdapter adapter = new SimpleAdapter(context, list, R.layout.item_onlyname_layout,
                new String[]{"name"}, new int[]{R.id.tv_item_text});

        listDialog.show();
        listDialog.bindList(R.id.lv_dialog_list, adapter, (position, id) -> {
            tvViplever.setText(levelNames[position]);
            user.setLevel(position);
            listDialog.dismiss();
        });
    }

    /**
     * Requests storage permissions, then opens the Crop library's picker once the callback reports
     * them ready; its answer comes back as Crop.REQUEST_PICK.
     */
    private void pickImage() {
        PermissionHelper.SimpleCallback callback = new PermissionHelper.SimpleCallback() {
            @Override
            public void onPermissionReady() {
                Crop.pickImage(ZfbPersonSetActivity.this.activity);
            }
        };
        PermissionHelper.requestIfNeeded(context, PermissionHelper.storagePermissions, 1, callback);
    }

    /**
     * Keeps the stored image as imagePath, so a save without a new avatar still passes the avatar
     * check. The level must be 0 to 3 because it indexes levelNames directly.
     */
    private void fillForm() {
        imagePath = user.getImage();
        loadImage(ivIncludeImage, user.getImage());
        etUsername.setText(user.getName());
        tvViplever.setText(levelNames[user.getLevel()]);
        etUsernumeber.setText(user.getPhone_num());
        etTruename.setText(user.getTrue_name());
        scIncludeSwithbar.setChecked(user.getIs_show_allname());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1, the image's file path is read from the MediaStore DATA column and
        // shown without cropping.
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
            // Crop answers reach onCropResult whatever their result code, so errors are reported
            // too.
            onCropResult(resultCode, data);
        }

    }

}
