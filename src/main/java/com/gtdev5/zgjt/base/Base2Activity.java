/*
 * Abstract base for screens that work with the two chat users. On every onCreate and onResume it
 * reloads them from the ids kept in preferences, so changes made on another screen show up when
 * this one returns to the foreground. Subclasses must implement saveData. It also offers null-safe
 * accessors that fall back to the app name and launcher icon, a dialog for choosing a user from a
 * given list, and a permission-result handler that re-checks storage access.
 */
package com.gtdev5.zgjt.base;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.GroupUserAdapter;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.data.GroupChatManager;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.callback.ValueChangeCallback;
import com.gtdev5.zgjt.util.PermissionHelper;
import com.gtdev5.zgjt.util.PreferenceHelper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class Base2Activity extends BaseActivity implements View.OnClickListener {

    private GroupUserAdapter groupUserAdapter;
    /**
     * Static, so every screen built on this class sees the same three users. Each onCreate and
     * onResume reloads the two chat users; the group editors set personGroup themselves.
     */
    public static ShopUserBean person1;
    public static ShopUserBean person2;
    public static ShopUserBean personGroup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadChatUsers();
    }


    /**
     * Reads the stored ids for person 1 and person 2, with -1 as the default when unset. It then
     * looks each one up. A user who cannot be found is left as null. The group identity is not
     * reloaded: each group editor sets it in initData for the message it edits.
     */
    private void loadChatUsers() {
        long id1,id2;
        // The stored id is boxed when passed to findShopUser, so the -1 default is not treated as
        // null there. It is queried like any other id and gives null unless a user has that key.
        id1=(long) PreferenceHelper.getValue(context,"person_1_id", (long) -1);
        id2=(long) PreferenceHelper.getValue(context,"person_2_id", (long) -1);

        person1=DbAccess.findShopUser(id1);
        person2=DbAccess.findShopUser(id2);
    }

    protected abstract void saveData();

    @Override
    protected void onResume() {
        super.onResume();
        loadChatUsers();
    }

    //动态权限请求回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code and the passed results are ignored. The storage permissions are checked
        // again through PermissionHelper, and the outcome arrives in exactly one of the three
        // callbacks below.
        PermissionHelper.checkPermissions(context, PermissionHelper.storagePermissions, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onRationale(String... deniedPermissions) {
                showToast("必须允许应用权限才能继续执行哦");
            }

            @Override
            public void onDenied(String... deniedPermissions) {
                showToast("检测到您已经拒绝授权，如需继续使用请在设置中心允许应用权限");
                // A one-shot Timer: 2000 ms after the toast, the task opens the app's settings
                // page and then cancels the timer so its thread ends.
                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        PermissionHelper.openAppSettings(context);
                        timer.cancel();
                    }
                };

                timer.schedule(task,2000);

            }
        });
    }

    /**
     * Falls back to the app name when bean is null, for example when a stored id matched no user.
     */
    public String displayName(ShopUserBean bean) {
        return bean != null ? bean.getName() : getString(R.string.app_name);
    }

    public String avatarOf(ShopUserBean bean) {
        // With no user, returns the launcher icon's resource id as a decimal string, so callers
        // always receive some avatar value.
        return bean != null ? bean.getImage() : String.valueOf(R.mipmap.ic_launcher_jtx);
    }

    public Long idOf(ShopUserBean bean) {
        return bean != null ? bean.get_id() : null;
    }


    //通用选择身份对话框
    public void showUserPicker(List<ShopUserBean> users,final ValueChangeCallback callback) {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_chosegroup_user_layout, null);
        AlertDialog.Builder chooseGroupUserBuilder = new AlertDialog.Builder(context);
        chooseGroupUserBuilder.setView(dialogView);
        chooseGroupUserBuilder.setCancelable(true);    //设置可以用“返回键”关闭对话框
        final AlertDialog chooseUserDialog = chooseGroupUserBuilder.create();
        chooseUserDialog.show();
        ListView lvGroupUser = dialogView.findViewById(R.id.lv_group_user);
        //设置群聊所有人信息
        groupUserAdapter = new GroupUserAdapter(context,users,GroupChatManager.getInstance(context).getMembers().get(0));
        lvGroupUser.setAdapter(groupUserAdapter);
        lvGroupUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击群聊列表监听
                callback.onValueChanged(position, users.get(position).get_id());
                chooseUserDialog.dismiss();
            }
        });
    }


}
