/*
 * Static data-access helpers over the greenDAO DaoSession returned by
 * BaseActivity.getDaoSession(). Each method fetches the session anew and keeps no state of its
 * own, so the session must exist before the first call. insertEntity and updateEntity route an
 * object to its DAO by runtime type. The other methods are per-table helpers that delete by key,
 * clear a table, load every row, or find one row by id. Finders return null both for a null id and
 * when no row matches.
 */
package com.gtdev5.zgjt.database;

import com.greendao.gen.MsgAloneBeanDao;
import com.greendao.gen.MsgGroupBeanDao;
import com.greendao.gen.ShopUserBeanDao;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.BankCardBean;
import com.gtdev5.zgjt.bean.GroupCallUserBean;
import com.gtdev5.zgjt.bean.GroupUserBean;
import com.gtdev5.zgjt.bean.LooseChangeBean;
import com.gtdev5.zgjt.bean.MsgAloneBean;
import com.gtdev5.zgjt.bean.MsgGroupBean;
import com.gtdev5.zgjt.bean.MsgWxMainBean;
import com.gtdev5.zgjt.bean.NewFriendBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.bean.TransactionRecordBean;
import com.gtdev5.zgjt.bean.WxChangeBean;
import com.gtdev5.zgjt.bean.WxMomentBean;
import com.gtdev5.zgjt.bean.WxPayBean;
import com.gtdev5.zgjt.bean.ZfbBillBean;
import com.gtdev5.zgjt.bean.ZfbShopUserBean;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 各表的增删改查操作
 */
public class DbAccess  {

    /// 增加表数据

    public static void insertEntity(Object entity) {
        // The first matching instanceof branch wins. An object of any other type, or null, passes
        // every test and nothing is written. ShopUserBean is not in this chain; it is stored
        // through saveShopUser. Each branch is a plain insert, not insertOrReplace, so it is meant
        // for new rows.
        if (entity instanceof LooseChangeBean) {
            BaseActivity.getDaoSession().getLooseChangeBeanDao().insert((LooseChangeBean) entity);
        } else if (entity instanceof GroupUserBean) {
            BaseActivity.getDaoSession().getGroupUserBeanDao().insert((GroupUserBean) entity);
        } else if (entity instanceof MsgGroupBean) {
            BaseActivity.getDaoSession().getMsgGroupBeanDao().insert((MsgGroupBean) entity);
        } else if (entity instanceof MsgAloneBean) {
            BaseActivity.getDaoSession().getMsgAloneBeanDao().insert((MsgAloneBean) entity);
        } else if (entity instanceof MsgWxMainBean) {
            BaseActivity.getDaoSession().getMsgWxMainBeanDao().insert((MsgWxMainBean) entity);
        } else if (entity instanceof BankCardBean) {
            BaseActivity.getDaoSession().getBankCardBeanDao().insert((BankCardBean) entity);
        } else if (entity instanceof WxPayBean) {
            BaseActivity.getDaoSession().getWxPayBeanDao().insert((WxPayBean) entity);
        } else if (entity instanceof GroupCallUserBean) {
            BaseActivity.getDaoSession().getGroupCallUserBeanDao().insert((GroupCallUserBean) entity);
        } else if (entity instanceof WxMomentBean) {
            BaseActivity.getDaoSession().getWxMomentBeanDao().insert((WxMomentBean) entity);
        } else if (entity instanceof TransactionRecordBean) {
            BaseActivity.getDaoSession().getTransactionRecordBeanDao().insert((TransactionRecordBean) entity);
        } else if (entity instanceof WxChangeBean) {
            BaseActivity.getDaoSession().getWxChangeBeanDao().insert((WxChangeBean) entity);
        } else if (entity instanceof NewFriendBean) {
            BaseActivity.getDaoSession().getNewFriendBeanDao().insert((NewFriendBean) entity);
        } else if (entity instanceof ZfbBillBean) {
            BaseActivity.getDaoSession().getZfbBillBeanDao().insert((ZfbBillBean) entity);
        } else if (entity instanceof ZfbShopUserBean) {
            BaseActivity.getDaoSession().getZfbShopUserBeanDao().insert((ZfbShopUserBean) entity);
        }
    }

    /**
     * Same effect as insertEntity with a MsgAloneBean, minus the type checks.
     */
    public static void insertMsgAlone(MsgAloneBean bean) {
        BaseActivity.getDaoSession().getMsgAloneBeanDao().insert(bean);
    }

    /// 删除表数据

    public static void deleteMsgAlone(long id) {
        // deleteByKey removes the row with this primary key. Because it is an SQL delete, a key
        // with no row removes nothing. The primitive long is boxed before the call.
        BaseActivity.getDaoSession().getMsgAloneBeanDao().deleteByKey(id);
    }

    public static void deleteAllMsgWxMain() {
        // deleteAll clears every row of the table in one call. Deleting single rows is done with
        // the deleteByKey helpers instead.
        BaseActivity.getDaoSession().getMsgWxMainBeanDao().deleteAll();
    }

    public static void deleteMsgWxMain(Long id) {
        BaseActivity.getDaoSession().getMsgWxMainBeanDao().deleteByKey(id);
    }

    public static void deleteAllWxPays() {
        BaseActivity.getDaoSession().getWxPayBeanDao().deleteAll();
    }

    public static void deleteZfbBill(Long id) {
        // Takes a Long, like the other boxed-key deletes here, so callers can pass an entity's key
        // object straight through.
        BaseActivity.getDaoSession().getZfbBillBeanDao().deleteByKey(id);
    }

    public static void deleteMsgGroup(long id) {
        BaseActivity.getDaoSession().getMsgGroupBeanDao().deleteByKey(id);
    }

    public static void deleteAllWxChanges() {
        BaseActivity.getDaoSession().getWxChangeBeanDao().deleteAll();
    }

    public static void deleteAllMsgAlones() {
        BaseActivity.getDaoSession().getMsgAloneBeanDao().deleteAll();
    }

    public static void deleteAllWxMoments() {
        BaseActivity.getDaoSession().getWxMomentBeanDao().deleteAll();
    }

    public static void deleteAllTransactionRecords() {
        BaseActivity.getDaoSession().getTransactionRecordBeanDao().deleteAll();
    }

    public static void deleteZfbShopUser(Long id) {
        BaseActivity.getDaoSession().getZfbShopUserBeanDao().deleteByKey(id);
    }

    public static void deleteAllMsgGroups() {
        BaseActivity.getDaoSession().getMsgGroupBeanDao().deleteAll();
    }

    public static void deleteShopUser(long id) {
        // Removing a user does not touch the ids kept in preferences. Base2Activity then finds no
        // row for that id and shows its fallback name and avatar.
        BaseActivity.getDaoSession().getShopUserBeanDao().deleteByKey(id);
    }

    public static void deleteWxMoment(Long id) {
        BaseActivity.getDaoSession().getWxMomentBeanDao().deleteByKey(id);
    }

    public static void deleteAllZfbBills() {
        BaseActivity.getDaoSession().getZfbBillBeanDao().deleteAll();
    }

    public static void deleteTransactionRecord(Long id) {
        BaseActivity.getDaoSession().getTransactionRecordBeanDao().deleteByKey(id);
    }

    public static void deleteGroupUser(long id) {
        BaseActivity.getDaoSession().getGroupUserBeanDao().deleteByKey(id);
    }

    public static void deleteBankCard(long id) {
        BaseActivity.getDaoSession().getBankCardBeanDao().deleteByKey(id);
    }

    public static void deleteWxPay(long id) {
        BaseActivity.getDaoSession().getWxPayBeanDao().deleteByKey(id);
    }

    public static void deleteWxChange(Long id) {
        BaseActivity.getDaoSession().getWxChangeBeanDao().deleteByKey(id);
    }

    public static void deleteGroupCallUser(long id) {
        BaseActivity.getDaoSession().getGroupCallUserBeanDao().deleteByKey(id);
    }

    public static void deleteNewFriend(Long id) {
        BaseActivity.getDaoSession().getNewFriendBeanDao().deleteByKey(id);
    }

    //// 更新表数据

    public static void updateEntity(Object entity) {
        // Covers the same types as insertEntity except LooseChangeBean, which falls through here
        // like any unknown type. update targets the row whose key the entity already carries, so
        // the bean should come from a load or an earlier insert.
        if (entity instanceof GroupUserBean) {
            BaseActivity.getDaoSession().getGroupUserBeanDao().update((GroupUserBean) entity);
        } else if (entity instanceof MsgGroupBean) {
            BaseActivity.getDaoSession().getMsgGroupBeanDao().update((MsgGroupBean) entity);
        } else if (entity instanceof MsgAloneBean) {
            BaseActivity.getDaoSession().getMsgAloneBeanDao().update((MsgAloneBean) entity);
        } else if (entity instanceof MsgWxMainBean) {
            BaseActivity.getDaoSession().getMsgWxMainBeanDao().update((MsgWxMainBean) entity);
        } else if (entity instanceof BankCardBean) {
            BaseActivity.getDaoSession().getBankCardBeanDao().update((BankCardBean) entity);
        } else if (entity instanceof WxPayBean) {
            BaseActivity.getDaoSession().getWxPayBeanDao().update((WxPayBean) entity);
        } else if (entity instanceof GroupCallUserBean) {
            BaseActivity.getDaoSession().getGroupCallUserBeanDao().update((GroupCallUserBean) entity);
        } else if (entity instanceof WxMomentBean) {
            BaseActivity.getDaoSession().getWxMomentBeanDao().update((WxMomentBean) entity);
        } else if (entity instanceof TransactionRecordBean) {
            BaseActivity.getDaoSession().getTransactionRecordBeanDao().update((TransactionRecordBean) entity);
        } else if (entity instanceof WxChangeBean) {
            BaseActivity.getDaoSession().getWxChangeBeanDao().update((WxChangeBean) entity);
        } else if (entity instanceof NewFriendBean) {
            BaseActivity.getDaoSession().getNewFriendBeanDao().update((NewFriendBean) entity);
        } else if (entity instanceof ZfbBillBean) {
            BaseActivity.getDaoSession().getZfbBillBeanDao().update((ZfbBillBean) entity);
        } else if (entity instanceof ZfbShopUserBean) {
            BaseActivity.getDaoSession().getZfbShopUserBeanDao().update((ZfbShopUserBean) entity);
        }
    }

    //// 查询表数据

    public static MsgAloneBean findMsgAlone(Long id) {
        // Returning early for a null id means no query is built for a missing key.
        if (id == null) {
            return null;
        }
        QueryBuilder<MsgAloneBean> qb = BaseActivity.getDaoSession().getMsgAloneBeanDao().queryBuilder();
        qb.where(MsgAloneBeanDao.Properties.id.eq(id));
        // unique() returns the single match, returns null when none matches, and throws if more
        // than one row matches.
        return qb.build().unique();
    }

    public static List<BankCardBean> loadAllBankCards() {
        // loadAll returns every row of the table, or an empty list when the table is empty.
        return BaseActivity.getDaoSession().getBankCardBeanDao().loadAll();
    }

    public static List<MsgWxMainBean> loadAllMsgWxMain() {
        return BaseActivity.getDaoSession().getMsgWxMainBeanDao().loadAll();
    }

    public static List<ShopUserBean> loadAllShopUsers() {
        return BaseActivity.getDaoSession().getShopUserBeanDao().loadAll();
    }

    public static List<TransactionRecordBean> loadAllTransactionRecords() {
        return BaseActivity.getDaoSession().getTransactionRecordBeanDao().loadAll();
    }

    public static ShopUserBean findShopUser(Long id) {
        if (id == null) {
            return null;
        }
        QueryBuilder<ShopUserBean> qb = BaseActivity.getDaoSession().getShopUserBeanDao().queryBuilder();
        // Matches on idProperty. Base2Activity's -1 default reaches here as an ordinary value and
        // finds nothing unless a row has that key.
        qb.where(ShopUserBeanDao.Properties.idProperty.eq(id));
        return qb.build().unique();
    }

    public static List<GroupUserBean> loadAllGroupUsers() {
        return BaseActivity.getDaoSession().getGroupUserBeanDao().loadAll();
    }

    public static List<WxPayBean> loadAllWxPays() {
        return BaseActivity.getDaoSession().getWxPayBeanDao().loadAll();
    }

    public static void saveShopUser(ShopUserBean bean) {
        // insertOrReplace adds a new user or overwrites the row with the same key, so one call
        // serves both creating and editing.
        BaseActivity.getDaoSession().getShopUserBeanDao().insertOrReplace(bean);
    }

    public static List<WxMomentBean> loadAllWxMoments() {
        return BaseActivity.getDaoSession().getWxMomentBeanDao().loadAll();
    }

    public static List<MsgGroupBean> loadAllMsgGroup() {
        return BaseActivity.getDaoSession().getMsgGroupBeanDao().loadAll();
    }

    public static List<NewFriendBean> loadAllNewFriends() {
        return BaseActivity.getDaoSession().getNewFriendBeanDao().loadAll();
    }

    public static MsgGroupBean findMsgGroup(Long id) {
        // Same pattern as findMsgAlone: a null id gives null, otherwise one row or null.
        if (id == null) {
            return null;
        }
        QueryBuilder<MsgGroupBean> qb = BaseActivity.getDaoSession().getMsgGroupBeanDao().queryBuilder();
        qb.where(MsgGroupBeanDao.Properties.id.eq(id));
        return qb.build().unique();
    }

    public static void updateShopUser(ShopUserBean bean) {
        // Unlike saveShopUser, this changes only a row that already has the bean's key; it never
        // adds one.
        BaseActivity.getDaoSession().getShopUserBeanDao().update(bean);
    }

    public static List<GroupCallUserBean> loadAllGroupCallUsers() {
        return BaseActivity.getDaoSession().getGroupCallUserBeanDao().loadAll();
    }

    public static List<MsgAloneBean> loadAllMsgAlone() {
        return BaseActivity.getDaoSession().getMsgAloneBeanDao().loadAll();
    }

    public static List<ZfbBillBean> loadAllZfbBills() {
        return BaseActivity.getDaoSession().getZfbBillBeanDao().loadAll();
    }

    public static List<ZfbShopUserBean> loadAllZfbShopUsers() {
        return BaseActivity.getDaoSession().getZfbShopUserBeanDao().loadAll();
    }

    public static List<WxChangeBean> loadAllWxChanges() {
        // Like the other loaders, this returns the whole table with no filter or sort applied.
        return BaseActivity.getDaoSession().getWxChangeBeanDao().loadAll();
    }
}
