/*
 * Holds the new-friend records in the inherited items list, which loadData fills from DbAccess
 * when the singleton is built. Each change is applied to both that list and the database. Reads
 * scan items only, and getNewFriends returns the live list, so callers see later changes.
 */
package com.gtdev5.zgjt.data;

import android.content.Context;

import com.gtdev5.zgjt.base.LazyListBase;
import com.gtdev5.zgjt.bean.NewFriendBean;
import com.gtdev5.zgjt.database.DbAccess;

import java.util.ArrayList;
import java.util.List;

/**
 * 新朋友的缓存
 */
public class NewFriendCache extends LazyListBase<NewFriendBean> {
    private static NewFriendCache instance;

    private NewFriendCache(Context context) {
        this.context = context;
        loadData();
    }

    public static NewFriendCache getInstance(Context context) {
        if (instance == null) {
            synchronized (NewFriendCache.class) {
                if (instance == null) {
                    instance = new NewFriendCache(context);
                }
            }
        }
        return instance;
    }

    /**
     * A null result from the database becomes an empty list, so the other methods can iterate
     * items without a null check.
     */
    @Override
    protected void loadData() {
        items = DbAccess.loadAllNewFriends();
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    /**
     * Replaces only the first entry whose _id matches and writes it through; with no match,
     * nothing is stored in the list or the database.
     */
    public void updateNewFriend(NewFriendBean friendBean) {
        if (friendBean != null) {
            for (NewFriendBean bean :
                    items){
                if (friendBean.get_id().equals(bean.get_id())){
                    int position = items.indexOf(bean);
                    items.set(position, friendBean);
                    DbAccess.updateEntity(friendBean);
                    return;
                }
            }
        }
    }

    public void removeNewFriend(Long id) {
        if (id != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).get_id().equals(id)) {
                    items.remove(i);
                    DbAccess.deleteNewFriend(id);
                }
            }
        }
    }

    public NewFriendBean findNewFriend(Long id) {
        for (NewFriendBean bean :
                items) {
            if (bean.get_id().equals(id)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Ignores null; otherwise the bean goes into the list before the database insert.
     */
    public void addNewFriend(NewFriendBean friendBean) {
        if (friendBean != null) {
            items.add(friendBean);
            DbAccess.insertEntity(friendBean);
        }
    }

    public List<NewFriendBean> getNewFriends() {
        return items;
    }
}
