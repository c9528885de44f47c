/*
 * Caches all shop users loaded from DbAccess on first use, using an empty list when the database
 * returns none. Each add or update of that list is paired with a database write.
 * getShopUserOrDefault bypasses the list and asks the database, while getRandomShopUser picks from
 * the list.
 */
package com.gtdev5.zgjt.data;

import android.content.Context;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.database.DbAccess;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 商家用戶缓存
 */
public class ShopUserCache {
    private Context context;
    private List<ShopUserBean> shopUsers;
    private static ShopUserCache instance;

    private ShopUserCache(Context context) {
        this.context = context;
        shopUsers = DbAccess.loadAllShopUsers();
        if (shopUsers == null) {
            shopUsers = new ArrayList<>();
        }
    }

    public static ShopUserCache getInstance(Context context) {
        if (instance == null) {
            synchronized (ShopUserCache.class) {
                if (instance == null) {
                    instance = new ShopUserCache(context);
                }
            }
        }
        return instance;
    }

    /**
     * Queries the database for the uid. With no row, it builds an unsaved fallback user named by
     * the app_name string, whose avatar field holds the launcher icon's resource id turned into a
     * String.
     */
    public ShopUserBean getShopUserOrDefault(Long uid) {
        if (DbAccess.findShopUser(uid) != null) {
            return DbAccess.findShopUser(uid);
        } else {
            return new ShopUserBean(uid, context.getResources().getString(R.string.app_name),String.valueOf(R.mipmap.ic_launcher_jtx));
        }
    }

    public List<ShopUserBean> getShopUsers() {
        return shopUsers;
    }

    public void updateShopUser(ShopUserBean shopUserBean) {
        if (shopUserBean != null) {
            for (ShopUserBean bean :
                    shopUsers){
                if (shopUserBean.get_id().equals(bean.get_id())){
                    int position = shopUsers.indexOf(bean);
                    shopUsers.set(position, shopUserBean);
                    DbAccess.updateShopUser(shopUserBean);
                    return;
                }
            }
        }
    }

    /**
     * Picks uniformly from the cached list with Random.nextInt(size). Returns null for an empty
     * list, since nextInt(0) would throw.
     */
    public ShopUserBean getRandomShopUser() {
        Random random = new Random();
        if (shopUsers.size() != 0) {
            return shopUsers.get(random.nextInt(shopUsers.size()));
        } else {
            return null;
        }
    }

    public void addShopUser(ShopUserBean userBean) {
        if (userBean != null) {
            shopUsers.add(userBean);
            DbAccess.saveShopUser(userBean);
        }
    }
}
