/*
 * Defines a greenDAO schema of fifteen entity tables at version 1 and hands out DaoSession objects
 * over one database. The static createAllTables and dropAllTables pass the call on to each DAO's
 * own table methods. The constructor registers each DAO class so the base class can keep a
 * DaoConfig for it, and newSession hands those configs to a new DaoSession. The nested helpers tie
 * table setup to opening the database. OpenHelper creates every table for a new database, and
 * DevOpenHelper answers any version change by dropping and recreating them all.
 */
package com.greendao.gen;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs. Sessions keep the default identity scope, so
 * a row loaded twice is the same instance.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Used by both the open helper and the base master. A database stored under a lower version
     * goes through onUpgrade when opened.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Tables are created one after another in this order. With ifNotExists false, the first
        // table that already exists throws, and the tables after it are not created.
        BankCardBeanDao.createTable(db, ifNotExists);
        GroupCallUserBeanDao.createTable(db, ifNotExists);
        GroupUserBeanDao.createTable(db, ifNotExists);
        LooseChangeBeanDao.createTable(db, ifNotExists);
        MsgAloneBeanDao.createTable(db, ifNotExists);
        MsgGroupBeanDao.createTable(db, ifNotExists);
        MsgWxMainBeanDao.createTable(db, ifNotExists);
        NewFriendBeanDao.createTable(db, ifNotExists);
        ShopUserBeanDao.createTable(db, ifNotExists);
        TransactionRecordBeanDao.createTable(db, ifNotExists);
        WxChangeBeanDao.createTable(db, ifNotExists);
        WxMomentBeanDao.createTable(db, ifNotExists);
        WxPayBeanDao.createTable(db, ifNotExists);
        ZfbBillBeanDao.createTable(db, ifNotExists);
        ZfbShopUserBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, the first missing table makes its DROP throw, and the tables listed
        // after it stay in place.
        BankCardBeanDao.dropTable(db, ifExists);
        GroupCallUserBeanDao.dropTable(db, ifExists);
        GroupUserBeanDao.dropTable(db, ifExists);
        LooseChangeBeanDao.dropTable(db, ifExists);
        MsgAloneBeanDao.dropTable(db, ifExists);
        MsgGroupBeanDao.dropTable(db, ifExists);
        MsgWxMainBeanDao.dropTable(db, ifExists);
        NewFriendBeanDao.dropTable(db, ifExists);
        ShopUserBeanDao.dropTable(db, ifExists);
        TransactionRecordBeanDao.dropTable(db, ifExists);
        WxChangeBeanDao.dropTable(db, ifExists);
        WxMomentBeanDao.dropTable(db, ifExists);
        WxPayBeanDao.dropTable(db, ifExists);
        ZfbBillBeanDao.dropTable(db, ifExists);
        ZfbShopUserBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each DAO has to be registered here, because DaoSession looks up its config in
        // daoConfigMap by DAO class.
        registerDaoClass(BankCardBeanDao.class);
        registerDaoClass(GroupCallUserBeanDao.class);
        registerDaoClass(GroupUserBeanDao.class);
        registerDaoClass(LooseChangeBeanDao.class);
        registerDaoClass(MsgAloneBeanDao.class);
        registerDaoClass(MsgGroupBeanDao.class);
        registerDaoClass(MsgWxMainBeanDao.class);
        registerDaoClass(NewFriendBeanDao.class);
        registerDaoClass(ShopUserBeanDao.class);
        registerDaoClass(TransactionRecordBeanDao.class);
        registerDaoClass(WxChangeBeanDao.class);
        registerDaoClass(WxMomentBeanDao.class);
        registerDaoClass(WxPayBeanDao.class);
        registerDaoClass(ZfbBillBeanDao.class);
        registerDaoClass(ZfbShopUserBeanDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * The identity scope type is chosen per session. For example, IdentityScopeType.None gives a
     * session without an entity cache.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Opens the named database with SCHEMA_VERSION, which decides whether onCreate or
            // onUpgrade runs.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only for a database that has no tables
            // yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drops use ifExists true so an absent table does not stop the upgrade. The drops
            // must come first, since onCreate's plain CREATE TABLE fails on any table still
            // present.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
