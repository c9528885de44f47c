/*
 * Keeps every MsgWxMainBean row in a list loaded from DbAccess when the singleton is first built.
 * Each add, clear and update is applied to both the database and that list. Lookups by id scan the
 * list, not the database, and getWxMainList hands out the live list itself.
 */
package com.gtdev5.zgjt.data;

import android.content.Context;

import com.gtdev5.zgjt.bean.MsgWxMainBean;
import com.gtdev5.zgjt.database.DbAccess;

import java.util.List;

public class MsgWxMainCache {
    private Context context;
    private List<MsgWxMainBean> wxMainList;
    private static MsgWxMainCache instance;

    private MsgWxMainCache(Context context) {
        this.context = context;
        loadWxMains();
    }

    public static MsgWxMainCache getInstance(Context context) {
        if (instance == null) {
            synchronized (MsgWxMainCache.class) {
                if (instance == null) {
                    instance = new MsgWxMainCache(context);
                }
            }
        }
        return instance;
    }

    private void loadWxMains() {
        wxMainList = DbAccess.loadAllMsgWxMain();
    }

    /**
     * Scans the list comparing _id with equals; returns null when nothing matches.
     */
    public MsgWxMainBean findWxMain(Long id) {
        for (MsgWxMainBean bean :
                wxMainList) {
            if (bean.get_id().equals(id)) {
                return bean;
            }
        }
        return null;
    }

    public List<MsgWxMainBean> getWxMainList() {
        return wxMainList;
    }

    public void addWxMain(MsgWxMainBean msgMainBean) {
        DbAccess.insertEntity(msgMainBean);
        wxMainList.add(msgMainBean);
    }

    public void clearWxMains() {
        wxMainList.clear();
        DbAccess.deleteAllMsgWxMain();
    }
    //修改消息信息
    public void updateWxMain(MsgWxMainBean msgWxMainBean) {
        // Does nothing when the bean has no id. Otherwise the row is written, and every list entry
        // with that id is replaced so the list stays in step with the database.
        if (msgWxMainBean.get_id() != null) {
            DbAccess.updateEntity(msgWxMainBean);
            for (int i = 0; i < wxMainList.size(); i++) {
                if (wxMainList.get(i).get_id().equals(msgWxMainBean.get_id())) {
                    wxMainList.set(i, msgWxMainBean);
                }
            }
        }
    }

}
