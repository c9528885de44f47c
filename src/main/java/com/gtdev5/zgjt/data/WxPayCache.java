/*
 * Keeps every WxPayBean loaded from DbAccess when the singleton is first built. Each add, clear,
 * update and removal is paired with the matching database call. findWxPay scans the list by _id,
 * and getWxPays exposes the live list, so callers see later changes.
 */
package com.gtdev5.zgjt.data;

import android.content.Context;

import com.gtdev5.zgjt.bean.WxPayBean;
import com.gtdev5.zgjt.database.DbAccess;

import java.util.Iterator;
import java.util.List;

public class WxPayCache {
    private Context context;
    private List<WxPayBean> wxPayList;
    private static WxPayCache instance;

    private WxPayCache(Context context) {
        this.context = context;
        loadWxPays();
    }

    public static WxPayCache getInstance(Context context) {
        if (instance == null) {
            synchronized (WxPayCache.class) {
                if (instance == null) {
                    instance = new WxPayCache(context);
                }
            }
        }
        return instance;
    }

    private void loadWxPays() {
        wxPayList = DbAccess.loadAllWxPays();
    }

    public WxPayBean findWxPay(Long id) {
        for (WxPayBean bean :
                wxPayList) {
            if (bean.get_id().equals(id)) {
                return bean;
            }
        }
        return null;
    }

    public List<WxPayBean> getWxPays() {
        return wxPayList;
    }

    /**
     * Inserts into the database before appending to the list.
     */
    public void addWxPay(WxPayBean wxPayBean) {
        DbAccess.insertEntity(wxPayBean);
        wxPayList.add(wxPayBean);
    }

    public void clearWxPays() {
        wxPayList.clear();
        DbAccess.deleteAllWxPays();
    }

    //修改支付通道
    public void updateWxPay(WxPayBean wxPayBean) {
        // Ignores a bean without an id; otherwise the row is updated and every list entry with
        // that id is swapped for the argument.
        if (wxPayBean.get_id() != null) {
            DbAccess.updateEntity(wxPayBean);
            for (int i = 0; i < wxPayList.size(); i++) {
                if (wxPayList.get(i).get_id().equals(wxPayBean.get_id())) {
                    wxPayList.set(i, wxPayBean);
                }
            }
        }
    }

    //删除支付通道
    public void removeWxPay(Long id) {
        // Removing through the iterator avoids ConcurrentModificationException, and the break
        // stops after the first match.
        Iterator<WxPayBean> iterator = wxPayList.iterator();
        // The list may already have lost the row (the adapter removes it first), so the database
        // row is deleted either way.
        while (iterator.hasNext()) {
            if (iterator.next().get_id().equals(id)) {
                iterator.remove();
                break;
            }
        }
        DbAccess.deleteWxPay(id);
    }

}
