/*
 * Gives one database and one identity-scope type a DAO for each of fifteen entity types, each
 * built on its own copy of the DaoConfig prepared by DaoMaster. For every DAO, the constructor
 * clones the config, attaches an identity scope of the requested type, builds the DAO with a
 * reference back to this session, and registers it under its entity class. That registration lets
 * the base session's methods that take only an entity find the right DAO. Entity caches therefore
 * belong to one session, so two sessions that load the same row hold different objects. clear
 * empties this session's caches without touching the database, and each getter returns the same
 * DAO for the session's whole life.
 */
package com.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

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

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, cloned from the master's map so the identity scope attached to it
     * belongs to this session only. clear works on these.
     */
    private final DaoConfig bankCardBeanDaoConfig;
    private final DaoConfig groupCallUserBeanDaoConfig;
    private final DaoConfig groupUserBeanDaoConfig;
    private final DaoConfig looseChangeBeanDaoConfig;
    private final DaoConfig msgAloneBeanDaoConfig;
    private final DaoConfig msgGroupBeanDaoConfig;
    private final DaoConfig msgWxMainBeanDaoConfig;
    private final DaoConfig newFriendBeanDaoConfig;
    private final DaoConfig shopUserBeanDaoConfig;
    private final DaoConfig transactionRecordBeanDaoConfig;
    private final DaoConfig wxChangeBeanDaoConfig;
    private final DaoConfig wxMomentBeanDaoConfig;
    private final DaoConfig wxPayBeanDaoConfig;
    private final DaoConfig zfbBillBeanDaoConfig;
    private final DaoConfig zfbShopUserBeanDaoConfig;

    /**
     * DAOs built on the cloned configs. They are final and set once in the constructor.
     */
    private final BankCardBeanDao bankCardBeanDao;
    private final GroupCallUserBeanDao groupCallUserBeanDao;
    private final GroupUserBeanDao groupUserBeanDao;
    private final LooseChangeBeanDao looseChangeBeanDao;
    private final MsgAloneBeanDao msgAloneBeanDao;
    private final MsgGroupBeanDao msgGroupBeanDao;
    private final MsgWxMainBeanDao msgWxMainBeanDao;
    private final NewFriendBeanDao newFriendBeanDao;
    private final ShopUserBeanDao shopUserBeanDao;
    private final TransactionRecordBeanDao transactionRecordBeanDao;
    private final WxChangeBeanDao wxChangeBeanDao;
    private final WxMomentBeanDao wxMomentBeanDao;
    private final WxPayBeanDao wxPayBeanDao;
    private final ZfbBillBeanDao zfbBillBeanDao;
    private final ZfbShopUserBeanDao zfbShopUserBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the fifteen DAO classes. A missing one makes get
     * return null, and the clone call then throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned before initIdentityScope, so the scope goes on the copy and not on
        // the master's shared config. Sessions made by the same DaoMaster therefore do not share
        // cached entities.
        bankCardBeanDaoConfig = daoConfigMap.get(BankCardBeanDao.class).clone();
        bankCardBeanDaoConfig.initIdentityScope(type);

        groupCallUserBeanDaoConfig = daoConfigMap.get(GroupCallUserBeanDao.class).clone();
        groupCallUserBeanDaoConfig.initIdentityScope(type);

        groupUserBeanDaoConfig = daoConfigMap.get(GroupUserBeanDao.class).clone();
        groupUserBeanDaoConfig.initIdentityScope(type);

        looseChangeBeanDaoConfig = daoConfigMap.get(LooseChangeBeanDao.class).clone();
        looseChangeBeanDaoConfig.initIdentityScope(type);

        msgAloneBeanDaoConfig = daoConfigMap.get(MsgAloneBeanDao.class).clone();
        msgAloneBeanDaoConfig.initIdentityScope(type);

        msgGroupBeanDaoConfig = daoConfigMap.get(MsgGroupBeanDao.class).clone();
        msgGroupBeanDaoConfig.initIdentityScope(type);

        msgWxMainBeanDaoConfig = daoConfigMap.get(MsgWxMainBeanDao.class).clone();
        msgWxMainBeanDaoConfig.initIdentityScope(type);

        newFriendBeanDaoConfig = daoConfigMap.get(NewFriendBeanDao.class).clone();
        newFriendBeanDaoConfig.initIdentityScope(type);

        shopUserBeanDaoConfig = daoConfigMap.get(ShopUserBeanDao.class).clone();
        shopUserBeanDaoConfig.initIdentityScope(type);

        transactionRecordBeanDaoConfig = daoConfigMap.get(TransactionRecordBeanDao.class).clone();
        transactionRecordBeanDaoConfig.initIdentityScope(type);

        wxChangeBeanDaoConfig = daoConfigMap.get(WxChangeBeanDao.class).clone();
        wxChangeBeanDaoConfig.initIdentityScope(type);

        wxMomentBeanDaoConfig = daoConfigMap.get(WxMomentBeanDao.class).clone();
        wxMomentBeanDaoConfig.initIdentityScope(type);

        wxPayBeanDaoConfig = daoConfigMap.get(WxPayBeanDao.class).clone();
        wxPayBeanDaoConfig.initIdentityScope(type);

        zfbBillBeanDaoConfig = daoConfigMap.get(ZfbBillBeanDao.class).clone();
        zfbBillBeanDaoConfig.initIdentityScope(type);

        zfbShopUserBeanDaoConfig = daoConfigMap.get(ZfbShopUserBeanDao.class).clone();
        zfbShopUserBeanDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its identity scope. Each one gets this
        // session, so DAOs that attach entities can pass the session on to them.
        bankCardBeanDao = new BankCardBeanDao(bankCardBeanDaoConfig, this);
        groupCallUserBeanDao = new GroupCallUserBeanDao(groupCallUserBeanDaoConfig, this);
        groupUserBeanDao = new GroupUserBeanDao(groupUserBeanDaoConfig, this);
        looseChangeBeanDao = new LooseChangeBeanDao(looseChangeBeanDaoConfig, this);
        msgAloneBeanDao = new MsgAloneBeanDao(msgAloneBeanDaoConfig, this);
        msgGroupBeanDao = new MsgGroupBeanDao(msgGroupBeanDaoConfig, this);
        msgWxMainBeanDao = new MsgWxMainBeanDao(msgWxMainBeanDaoConfig, this);
        newFriendBeanDao = new NewFriendBeanDao(newFriendBeanDaoConfig, this);
        shopUserBeanDao = new ShopUserBeanDao(shopUserBeanDaoConfig, this);
        transactionRecordBeanDao = new TransactionRecordBeanDao(transactionRecordBeanDaoConfig, this);
        wxChangeBeanDao = new WxChangeBeanDao(wxChangeBeanDaoConfig, this);
        wxMomentBeanDao = new WxMomentBeanDao(wxMomentBeanDaoConfig, this);
        wxPayBeanDao = new WxPayBeanDao(wxPayBeanDaoConfig, this);
        zfbBillBeanDao = new ZfbBillBeanDao(zfbBillBeanDaoConfig, this);
        zfbShopUserBeanDao = new ZfbShopUserBeanDao(zfbShopUserBeanDaoConfig, this);

        // Maps each entity class to its DAO, so the base class can send calls that carry only an
        // entity, such as insert or delete, to the matching DAO.
        registerDao(BankCardBean.class, bankCardBeanDao);
        registerDao(GroupCallUserBean.class, groupCallUserBeanDao);
        registerDao(GroupUserBean.class, groupUserBeanDao);
        registerDao(LooseChangeBean.class, looseChangeBeanDao);
        registerDao(MsgAloneBean.class, msgAloneBeanDao);
        registerDao(MsgGroupBean.class, msgGroupBeanDao);
        registerDao(MsgWxMainBean.class, msgWxMainBeanDao);
        registerDao(NewFriendBean.class, newFriendBeanDao);
        registerDao(ShopUserBean.class, shopUserBeanDao);
        registerDao(TransactionRecordBean.class, transactionRecordBeanDao);
        registerDao(WxChangeBean.class, wxChangeBeanDao);
        registerDao(WxMomentBean.class, wxMomentBeanDao);
        registerDao(WxPayBean.class, wxPayBeanDao);
        registerDao(ZfbBillBean.class, zfbBillBeanDao);
        registerDao(ZfbShopUserBean.class, zfbShopUserBeanDao);
    }
    
    /**
     * Empties the identity scope of every DAO in this session, so later loads build fresh objects
     * from the database. Entities already handed out keep their current field values.
     */
    public void clear() {
        bankCardBeanDaoConfig.clearIdentityScope();
        groupCallUserBeanDaoConfig.clearIdentityScope();
        groupUserBeanDaoConfig.clearIdentityScope();
        looseChangeBeanDaoConfig.clearIdentityScope();
        msgAloneBeanDaoConfig.clearIdentityScope();
        msgGroupBeanDaoConfig.clearIdentityScope();
        msgWxMainBeanDaoConfig.clearIdentityScope();
        newFriendBeanDaoConfig.clearIdentityScope();
        shopUserBeanDaoConfig.clearIdentityScope();
        transactionRecordBeanDaoConfig.clearIdentityScope();
        wxChangeBeanDaoConfig.clearIdentityScope();
        wxMomentBeanDaoConfig.clearIdentityScope();
        wxPayBeanDaoConfig.clearIdentityScope();
        zfbBillBeanDaoConfig.clearIdentityScope();
        zfbShopUserBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Getters return the instances built in the constructor, so repeated calls give the same DAO
     * with the same entity cache.
     */
    public BankCardBeanDao getBankCardBeanDao() {
        return bankCardBeanDao;
    }

    public GroupCallUserBeanDao getGroupCallUserBeanDao() {
        return groupCallUserBeanDao;
    }

    public GroupUserBeanDao getGroupUserBeanDao() {
        return groupUserBeanDao;
    }

    public LooseChangeBeanDao getLooseChangeBeanDao() {
        return looseChangeBeanDao;
    }

    public MsgAloneBeanDao getMsgAloneBeanDao() {
        return msgAloneBeanDao;
    }

    public MsgGroupBeanDao getMsgGroupBeanDao() {
        return msgGroupBeanDao;
    }

    public MsgWxMainBeanDao getMsgWxMainBeanDao() {
        return msgWxMainBeanDao;
    }

    public NewFriendBeanDao getNewFriendBeanDao() {
        return newFriendBeanDao;
    }

    public ShopUserBeanDao getShopUserBeanDao() {
        return shopUserBeanDao;
    }

    public TransactionRecordBeanDao getTransactionRecordBeanDao() {
        return transactionRecordBeanDao;
    }

    public WxChangeBeanDao getWxChangeBeanDao() {
        return wxChangeBeanDao;
    }

    public WxMomentBeanDao getWxMomentBeanDao() {
        return wxMomentBeanDao;
    }

    public WxPayBeanDao getWxPayBeanDao() {
        return wxPayBeanDao;
    }

    public ZfbBillBeanDao getZfbBillBeanDao() {
        return zfbBillBeanDao;
    }

    public ZfbShopUserBeanDao getZfbShopUserBeanDao() {
        return zfbShopUserBeanDao;
    }

}
