/*
 * Answers lookups on message groups keyed by a conversation uid, and finds the shop user that a
 * group refers to. A list of all groups is loaded from DbAccess once, when the singleton is built.
 * addMsgGroup appends to that list and updateMsgGroup checks ids against it. Every lookup by uid
 * queries DbAccess.findMsgGroup directly instead of the list. Callers share the one instance
 * returned by getInstance.
 */
package com.gtdev5.zgjt.data;

import android.content.Context;

import com.gtdev5.zgjt.bean.MsgGroupBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.database.DbAccess;

import java.util.List;

public class MsgGroupCache {
    private Context context;
    private List<MsgGroupBean> msgGroups;
    private static MsgGroupCache instance;

    private MsgGroupCache(Context context) {
        this.context = context;
        loadMsgGroups();
    }

    /**
     * Double-checked locking creates the instance once; the Context given on that first call is
     * the one kept, and later arguments are ignored.
     */
    public static MsgGroupCache getInstance(Context context) {
        if (instance == null) {
            synchronized (MsgGroupCache.class) {
                if (instance == null) {
                    instance = new MsgGroupCache(context);
                }
            }
        }
        return instance;
    }

    private void loadMsgGroups() {
       msgGroups = DbAccess.loadAllMsgGroup();
    }

    /**
     * Makes two database lookups: the group found by uid supplies its own uid, which is then used
     * to find the shop user. Returns null if either lookup finds nothing.
     */
    public ShopUserBean getShopUser(Long uid) {
        ShopUserBean shopUserBean = null;
        MsgGroupBean msgGroupBean = DbAccess.findMsgGroup(uid);
        if (msgGroupBean != null) {
            shopUserBean = DbAccess.findShopUser(msgGroupBean.getUid());
        }
        return shopUserBean;
    }

    /**
     * 添加消息分组
     *
     * @param groupBean 消息分组
     */
    public void addMsgGroup(MsgGroupBean groupBean) {
        msgGroups.add(groupBean);
        DbAccess.insertEntity(groupBean);
    }

    public String getMsgText(Long uid) {
        // Returns an empty string, not null, when no group matches; getOtherInfo and getMoldType
        // use the same default.
        String txt = "";
        MsgGroupBean groupBean = findMsgGroup(uid);
        if (groupBean != null) {
            txt = groupBean.getText();
        }
        return txt;
    }

    /**
     * Writes to the database only when a loaded group has the same _id; the cached list entry is
     * not replaced by the argument.
     */
    public void updateMsgGroup(MsgGroupBean msgGroupBean) {
        for (MsgGroupBean bean :
                msgGroups) {
            if (bean.get_id().equals(msgGroupBean.get_id())) {
                DbAccess.updateEntity(msgGroupBean);
            }
        }
    }

    /**
     * Returns true when no group exists for the uid, so an unknown conversation counts as read.
     */
    public boolean getHasRead(Long uid){
        boolean hasRead = true;
        MsgGroupBean groupBean = findMsgGroup(uid);
        if (groupBean != null) {
            hasRead = groupBean.getHasread();
        }
        return hasRead;
    }
    /**
     * 获取其他消息
     * @param uid 对话uid
     * @return 其他消息
     */
    public String getOtherInfo(Long uid) {
        String otherInfo = "";
        MsgGroupBean groupBean = findMsgGroup(uid);
        if (groupBean != null) {
            otherInfo = groupBean.getOther();
        }
        return otherInfo;
    }

    /**
     * 获取聊天模式
     * @param uid 对话id
     * @return 模式
     */
    public String getMoldType(Long uid) {
        String moldType = "";
        MsgGroupBean groupBean = findMsgGroup(uid);
        if (groupBean != null) {
            moldType = groupBean.getMold();
        }
        return moldType;
    }

    public MsgGroupBean findMsgGroup(Long uid) {
        return DbAccess.findMsgGroup(uid);
    }

}
