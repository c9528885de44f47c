package com.gtdev5.zgjt.data;

import android.content.Context;

import com.gtdev5.zgjt.base.LazyListBase;
import com.gtdev5.zgjt.bean.ZfbShopUserBean;
import com.gtdev5.zgjt.database.DbAccess;

import java.util.ArrayList;
import java.util.Random;

/**
 * 支付宝角色缓存
 */
public class ZfbShopUserDao extends LazyListBase<ZfbShopUserBean> {
    private static ZfbShopUserDao instance;

    private ZfbShopUserDao(Context context) {
        // The application context outlives activities, so this singleton keeps no screen alive.
        this.context = context.getApplicationContext();
        loadData();
    }

    public static ZfbShopUserDao getInstance(Context context) {
        if (instance == null) {
            synchronized (ZfbShopUserDao.class) {
                if (instance == null) {
                    instance = new ZfbShopUserDao(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected void loadData() {
        // Read once per process; later changes must go through this class to show in the cache.
        items = DbAccess.loadAllZfbShopUsers();
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    /**
     * The cached user with this id, or null for a null or unknown id.
     */
    public ZfbShopUserBean queryById(Long id) {
        if (id != null) {
            for (ZfbShopUserBean bean : items) {
                if (id.equals(bean.get_id())) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * The first stored user, or null when there is none.
     */
    public ZfbShopUserBean queryFirst() {
        // First in database load order; inserted users come after the loaded ones.
        return items.size() == 0 ? null : items.get(0);
    }

    /**
     * Returns null when nothing is cached; otherwise each cached user is equally likely.
     */
    public ZfbShopUserBean getRandomShopUser() {
        if (items.size() == 0) {
            return null;
        }
        // Example: four users give nextInt(4), an index from 0 to 3.
        return items.get(new Random().nextInt(items.size()));
    }

    /**
     * Inserted into the database first (which assigns the id), then cached.
     */
    public void insert(ZfbShopUserBean user) {
        DbAccess.insertEntity(user);
        // Cached only after the insert, so the cached user carries its new id.
        items.add(user);
    }

    public void update(ZfbShopUserBean user) {
        // Database first; then the cached entry with the same id is replaced by this object.
        DbAccess.updateEntity(user);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).get_id().equals(user.get_id())) {
                items.set(i, user);
                break;
            }
        }
    }

    /**
     * Bills that name this user keep their uid.
     */
    public void deleteById(Long id) {
        // An uncached id gives remove(null), which changes nothing; the database delete still
        // runs.
        items.remove(queryById(id));
        DbAccess.deleteZfbShopUser(id);
    }
}
