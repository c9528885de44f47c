/*
 * Caches moment posts in the inherited items list, together with four display settings: background
 * image path, own uid, unread-image id and unread count. loadData reads the posts from DbAccess
 * and the settings from PreferenceHelper. Each setter updates its field and writes the same
 * preference key back, so the value is read again when the cache is next built. isReady reports
 * whether enough of those settings have been given.
 */
package com.gtdev5.zgjt.data;

import android.content.Context;

import com.gtdev5.zgjt.base.LazyListBase;
import com.gtdev5.zgjt.bean.WxMomentBean;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信自身朋友圈体系缓存
 */
public class WxMomentCache extends LazyListBase<WxMomentBean>{
    private static WxMomentCache instance;
    /**
     * Default values are -1 for the two ids, empty for bgPath and 0 for notReadNum; isReady treats
     * these defaults as not set.
     */
    private Long notReadImg;
    private Long myUid;
    private String bgPath;
    private int notReadNum = 0;

    private WxMomentCache(Context context) {
        this.context = context;
        loadData();
    }

    public static WxMomentCache getInstance(Context context) {
        if (instance == null) {
            synchronized (WxMomentCache.class) {
                if (instance == null) {
                    instance = new WxMomentCache(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected void loadData() {
        items = DbAccess.loadAllWxMoments();
        if (items == null) {
            items = new ArrayList<>();
        }

        // The casts expect the keys to hold a String, a Long, a Long and an Integer, in that
        // order.
        bgPath = (String) PreferenceHelper.getValue(context, "wm_bg_path", "");
        notReadImg = (Long) PreferenceHelper.getValue(context, "wm_notread_img", (long) -1);
        myUid = (Long) PreferenceHelper.getValue(context, "wm_my_uid", (long) -1);
        notReadNum = (int) PreferenceHelper.getValue(context, "wm_notread_num", 0);
    }

    public void setNotReadNum(int notReadNum) {
        this.notReadNum = notReadNum;
        PreferenceHelper.putValue(context, "wm_notread_num", notReadNum);
    }

    /**
     * Replaces the first entry with the same _id and writes it; with no match, nothing is stored.
     */
    public void updateWxMoment(WxMomentBean wxMomentBean) {
        if (wxMomentBean != null) {
            for (WxMomentBean bean :
                    items){
                if (wxMomentBean.get_id().equals(bean.get_id())){
                    int position = items.indexOf(bean);
                    items.set(position, wxMomentBean);
                    DbAccess.updateEntity(wxMomentBean);
                    return;
                }
            }
        }
    }

    /**
     * Stops after the first match; continuing the for-each after items.remove would throw
     * ConcurrentModificationException.
     */
    public void removeWxMoment(Long id) {
        if (id != null) {
            for (WxMomentBean bean :
                    items) {
                if (bean.get_id().equals(id)) {
                    items.remove(bean);
                    DbAccess.deleteWxMoment(id);
                    break;
                }
            }
        }
    }

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
        PreferenceHelper.putValue(context, "wm_bg_path", bgPath);
    }

    public WxMomentBean findWxMoment(Long id) {
        for (WxMomentBean bean :
                items) {
            if (bean.get_id().equals(id)) {
                return bean;
            }
        }
        return null;
    }

    public void addWxMoment(WxMomentBean wxMomentBean) {
        if (wxMomentBean != null) {
            items.add(wxMomentBean);
            DbAccess.insertEntity(wxMomentBean);
        }
    }

    public void clearWxMoments() {
        DbAccess.deleteAllWxMoments();
        items.clear();
    }

    public void setNotReadImg(Long notReadImg) {
        this.notReadImg = notReadImg;
        PreferenceHelper.putValue(context, "wm_notread_img", notReadImg);
    }

    public String getBgPath() {
        return bgPath;
    }

    public void setMyUid(Long myUid) {
        this.myUid = myUid;
        PreferenceHelper.putValue(context, "wm_my_uid", myUid);
    }

    public Long getNotReadImg() {
        return notReadImg;
    }

    public Long getMyUid() {
        return myUid;
    }

    public int getNotReadNum() {
        return notReadNum;
    }

    /**
     * True only when bgPath is non-empty, myUid is set, and either there is no unread count or the
     * unread image is set. For example, notReadNum 3 with notReadImg -1 gives false, while
     * notReadNum 0 needs no image.
     */
    public boolean isReady() {
        return !"".equals(bgPath) &&
                myUid != -1 &&
                (notReadNum <= 0 || notReadImg != -1);

    }

    /**
     * A copy of the cached list: WxMomentAdapter removes a row from its own list before
     * removeWxMoment looks the id up here.
     */
    public List<WxMomentBean> getMoments() {
        return new ArrayList<>(items);
    }
}
