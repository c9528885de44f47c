/*
 * Holds WxChangeBean records in the inherited items list, loaded from DbAccess when the singleton
 * is first built. Each add, update, removal and clear is applied to both the list and the
 * database. getSortedWxChanges and loadWxChanges return new lists, so callers can reorder or edit
 * them without touching items.
 */
package com.gtdev5.zgjt.data;

import android.content.Context;

import com.gtdev5.zgjt.base.LazyListBase;
import com.gtdev5.zgjt.bean.WxChangeBean;
import com.gtdev5.zgjt.database.DbAccess;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 微信转变缓存
 */
public class WxChangeCache extends LazyListBase<WxChangeBean> {
    private static WxChangeCache instance;

    private WxChangeCache(Context context) {
        this.context = context;
        loadData();
    }

    public static WxChangeCache getInstance(Context context) {
        if (instance == null) {
            synchronized (WxChangeCache.class) {
                if (instance == null) {
                    instance = new WxChangeCache(context);
                }
            }
        }
        return instance;
    }

    /**
     * A null load is replaced by an empty list, so later loops need no null check.
     */
    @Override
    protected void loadData() {
        items = DbAccess.loadAllWxChanges();
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    /**
     * Replaces and writes only the first entry with the same _id; without a match, nothing is
     * saved.
     */
    public void updateWxChange(WxChangeBean wxChangeBean) {
        if (wxChangeBean != null) {
            for (WxChangeBean bean :
                    items){
                if (wxChangeBean.get_id().equals(bean.get_id())){
                    int position = items.indexOf(bean);
                    items.set(position, wxChangeBean);
                    DbAccess.updateEntity(wxChangeBean);
                    return;
                }
            }
        }
    }

    /**
     * Removes the first match and stops at once. Continuing the for-each after items.remove would
     * throw ConcurrentModificationException on the next step.
     */
    public void removeWxChange(Long id) {
        if (id != null) {
            for (WxChangeBean bean :
                    items) {
                if (bean.get_id().equals(id)) {
                    items.remove(bean);
                    DbAccess.deleteWxChange(id);
                    break;
                }
            }
        }
    }

    /**
     * Returns the cached object itself, so edits to it show up in items at once, while the
     * database changes only through updateWxChange.
     */
    public WxChangeBean findWxChange(Long id) {
        for (WxChangeBean bean :
                items) {
            if (bean.get_id().equals(id)) {
                return bean;
            }
        }
        return null;
    }

    public void addWxChange(WxChangeBean wxChangeBean) {
        if (wxChangeBean != null) {
            items.add(wxChangeBean);
            DbAccess.insertEntity(wxChangeBean);
        }
    }

    public void clearWxChanges() {
        DbAccess.deleteAllWxChanges();
        items.clear();
    }

    /**
     * 通过时间，降序排列WxChangeBean，并返回一个排序好的新List
     */
    public List<WxChangeBean> getSortedWxChanges() {
        // Uses the same descending swap sort as the transaction records, but times here must
        // include seconds (yyyy-MM-dd HH:mm:ss). After pass i, position i holds the newest
        // remaining change.
        List<WxChangeBean> wxChangeBeans = new ArrayList<>();
        wxChangeBeans.clear();
        wxChangeBeans.addAll(items);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        for (int i = 0; i < items.size(); i++) {
            for (int j = i + 1; j < items.size(); j++) {
                try {
                    if (sdf.parse(wxChangeBeans.get(i).getTime()).before(sdf.parse(wxChangeBeans.get(j).getTime()))) {
                        Collections.swap(wxChangeBeans, i, j);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return wxChangeBeans;
    }

    /**
     * A copy of the cached list: WxChangeAdapter removes a row from its own list before
     * removeWxChange looks the id up here.
     */
    public List<WxChangeBean> loadWxChanges() {
        return new ArrayList<>(items);
    }
}
