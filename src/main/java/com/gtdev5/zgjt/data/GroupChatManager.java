/*
 * Keeps the settings and member list of a single group chat. The name, people count, show-name
 * flag, background path and the flag set by setDoNotDisturb live in preferences, while member rows
 * live in the database. loadGroupInfo builds one GroupInfo from both sources, and each setter
 * updates that object and then persists the same value, so the two stay in step. Members are
 * stored as uids and resolved to shop users on demand by getMembers, which also prunes any entry
 * whose shop user no longer exists.
 */
package com.gtdev5.zgjt.data;

import android.content.Context;
import android.widget.Toast;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.GroupInfo;
import com.gtdev5.zgjt.bean.GroupUserBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GroupChatManager {
    private Context context;

    private GroupChatManager(Context context) {
        this.context = context;
        loadGroupInfo();
    }

    static GroupChatManager instance;

    public static GroupChatManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (GroupChatManager.class) {
                if (instance == null)
                    instance = new GroupChatManager(ctx);
            }
        }
        return instance;
    }


    /**
     * When the uid is a duplicate, containsUser shows a toast and nothing is stored. Otherwise the
     * user is added to the in-memory list first and then inserted into the database.
     */
    public void addGroupUser(GroupUserBean groupUser) {
        if (containsUser(groupUser.getUid())) {
            return;
        }

        groupInfo.getUsers().add(groupUser);
        DbAccess.insertEntity(groupUser);
    }

    private GroupInfo groupInfo;

    /**
     * Besides answering the question, this shows a toast when a match is found, which gives
     * addGroupUser its duplicate feedback. uid must be non-null, because equals is called on it.
     */
    public boolean containsUser(Long uid) {
        for (GroupUserBean groupUser : groupInfo.getUsers()) {
            if (uid.equals(groupUser.getUid())) {
                Toast.makeText(context, context.getResources().getString(R.string.aleardgroupuser), Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    /**
     * The list entry is removed by object equality, but the row is deleted by _id whether or not
     * the list removal matched.
     */
    public void removeGroupUser(GroupUserBean groupUser) {
        groupInfo.getUsers().remove(groupUser);
        DbAccess.deleteGroupUser(groupUser.get_id());
    }

    /**
     * Only the first matching list entry is removed. The database delete runs even when the id was
     * not found in memory.
     */
    public void removeUserById(Long id) {
        for (int i = 0; i < groupInfo.getUsers().size(); i++) {
            if (groupInfo.getUsers().get(i).get_id().equals(id)) {
                groupInfo.getUsers().remove(i);
                break;
            }
        }
        DbAccess.deleteGroupUser(id);
    }

    public void setName(String name) {
        groupInfo.setName(name);
        PreferenceHelper.putValue(context, "group_chat_name", name);
    }


    public void setShowName(boolean isChecked) {
        groupInfo.setIs_show_name(isChecked);
        PreferenceHelper.putValue(context, "group_chat_show_name", isChecked);
    }

    /**
     * Fields are filled only while groupInfo is null, so any later call does nothing and never
     * reloads. The defaults are a people count of 3, both flags false, an empty background, and
     * the name from the groupname string.
     */
    public void loadGroupInfo() {
        if (groupInfo == null) {
            groupInfo = new GroupInfo();
            groupInfo.setName((String) PreferenceHelper.getValue(context, "group_chat_name", context.getString(R.string.groupname)));
            groupInfo.setPeople_num((Integer) PreferenceHelper.getValue(context, "group_chat_num", 3));
            groupInfo.setMian_da_rao((Boolean) PreferenceHelper.getValue(context, "group_chat_no_tip", false));
            groupInfo.setIs_show_name((Boolean) PreferenceHelper.getValue(context, "group_chat_show_name", false));
            groupInfo.setChat_background_path((String) PreferenceHelper.getValue(context, "group_chat_background", ""));

            groupInfo.setUsers(DbAccess.loadAllGroupUsers());
        }
    }

    /**
     * Only the uid is copied onto the cached object, and that cached object is what gets saved, so
     * other fields of updated are ignored.
     */
    public void updateGroupUser(GroupUserBean updated) {
        for (GroupUserBean groupUser : groupInfo.getUsers()) {
            if (groupUser.get_id().equals(updated.get_id())) {
                groupUser.setUid(updated.getUid());
                DbAccess.updateEntity(groupUser);
                break;
            }
        }
    }

    /**
     * The count is stored on its own and is not derived from the user list.
     */
    public void setPeopleNum(int peopleNum) {
        groupInfo.setPeople_num(peopleNum);
        PreferenceHelper.putValue(context, "group_chat_num", peopleNum);
    }


    /**
     * This counts resolved members, so it also prunes stale entries, and it is true from 3 members
     * upward.
     */
    public boolean hasEnoughUsers() {
        return getMembers().size() > 2;
    }

    public void setBackgroundPath(String uri) {
        groupInfo.setChat_background_path(uri);
        PreferenceHelper.putValue(context, "group_chat_background", uri);
    }

    public void setDoNotDisturb(boolean doNotDisturb) {
        groupInfo.setMian_da_rao(doNotDisturb);
        PreferenceHelper.putValue(context, "group_chat_no_tip", doNotDisturb);
    }

    /**
     * Users whose uid has no shop user are removed from both the list and the database, and i--
     * makes up for the shift. For example, with [A, B, C] and B missing, i=1 removes B, i drops to
     * 0 and then steps to 1, which is C.
     */
    public List<ShopUserBean> getMembers() {
        List<ShopUserBean> members = new ArrayList<>();
        List<GroupUserBean> groupUsers = getGroupInfo().getUsers();
        for (int i = 0; i < groupUsers.size(); i++) {
            GroupUserBean groupUser = groupUsers.get(i);
            ShopUserBean shopUser = DbAccess.findShopUser(groupUser.getUid());
            if (shopUser != null) {
                members.add(shopUser);
            } else {
                removeGroupUser(groupUser);
                i--;
            }
        }

        return members;
    }

    /**
     * getMembers runs twice, pruning each time. With no members, Random.nextInt(0) throws
     * IllegalArgumentException.
     */
    public ShopUserBean randomMember() {
        Random random = new Random();
        return getMembers().get(random.nextInt(getMembers().size()));
    }
}
