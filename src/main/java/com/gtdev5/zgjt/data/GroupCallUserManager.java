/*
 * Holds the group-call user list in memory and mirrors each change to the database through
 * DbAccess. The list is loaded once, when the singleton is created. After that, every add, update
 * and remove edits both that same list and the matching row. getShopUsers resolves each entry's
 * uid to a shop user through ShopUserCache.
 */
package com.gtdev5.zgjt.data;

import android.content.Context;

import com.gtdev5.zgjt.base.LazyListBase;
import com.gtdev5.zgjt.bean.GroupCallUserBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.database.DbAccess;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps group-call users in the inherited items list, in step with the database.
 */
public class GroupCallUserManager extends LazyListBase<GroupCallUserBean> {
    /**
     * context is the inherited field. Because loadData runs here, items is never null once
     * construction finishes.
     */
    private GroupCallUserManager(Context context) {
        this.context = context;
        loadData();
    }

    public static GroupCallUserManager instance;

    /**
     * The context from the first call is kept. The lock is taken on the bean class, not on this
     * class.
     */
    public static GroupCallUserManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (GroupCallUserBean.class) {
                if (instance == null) {
                    instance = new GroupCallUserManager(ctx);
                }
            }
        }
        return instance;
    }

    @Override
    protected void loadData() {
        items = DbAccess.loadAllGroupCallUsers();
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    /**
     * Only the first entry whose _id matches is removed. The row is deleted only when the id was
     * found in memory, and a miss changes nothing. Every cached user needs a non-null _id, because
     * get_id().equals is called on each one.
     */
    public void removeById(Long id) {
        for (int i = 0; i < items.size(); i++) {
            GroupCallUserBean callUser = items.get(i);
            if (callUser.get_id().equals(id)) {
                items.remove(i);
                DbAccess.deleteGroupCallUser(id);
                break;
            }
        }
    }

    /**
     * The passed object replaces the cached element rather than having its fields copied in, and
     * is then written to the database. An unknown id causes no write.
     */
    public void updateUser(GroupCallUserBean updated) {
        for (int i = 0; i < items.size(); i++) {
            GroupCallUserBean callUser = items.get(i);
            if (callUser.get_id().equals(updated.get_id())) {
                items.set(i, updated);
                DbAccess.updateEntity(updated);
                break;
            }
        }
    }

    public GroupCallUserBean findById(Long id) {
        for (int i = 0; i < items.size(); i++) {
            GroupCallUserBean callUser = items.get(i);
            if (callUser.get_id().equals(id)) {
                return items.get(i);
            }
        }
        return null;
    }

    /**
     * The row is inserted into the database first, then the user is appended to the cached list.
     */
    public void addUser(GroupCallUserBean callUser) {
        DbAccess.insertEntity(callUser);
        items.add(callUser);
    }

    /**
     * Users whose uid resolves to null are skipped, so the result can be shorter than items.
     */
    public List<ShopUserBean> getShopUsers() {
        List<ShopUserBean> shopUsers = new ArrayList<>();
        for (GroupCallUserBean callUser : this.items) {
            ShopUserBean shopUser = ShopUserCache.getInstance(context).getShopUserOrDefault(callUser.getUid());
            if (shopUser != null) {
                shopUsers.add(shopUser);
            }
        }
        return shopUsers;
    }

    public void removeUser(GroupCallUserBean callUser) {
            removeById(callUser.get_id());
    }

    /**
     * The live list: the group-call set screen keeps it and reads its size after users are added
     * or removed.
     */
    public List<GroupCallUserBean> getCallUsers() {
        return items;
    }
}
