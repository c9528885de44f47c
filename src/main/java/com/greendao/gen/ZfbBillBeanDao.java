/*
 * Maps ZfbBillBean objects to rows of the ZFB_BILL_BEAN SQLite table and back, filling in the
 * hooks of greenDAO's AbstractDao. createTable and dropTable manage the schema, bindValues copies
 * an entity into a prepared statement, and readKey and readEntity rebuild keys and entities from
 * cursor rows. Four things must list the columns in the same order: the Properties ordinals, the
 * CREATE TABLE list, the 1-based bind indexes and the cursor offsets. Adding or moving a column
 * means editing all four together. After an insert, updateKeyAfterInsert writes the new row id
 * back into the entity. attachEntity passes it the DaoSession kept from the constructor.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gtdev5.zgjt.bean.ZfbBillBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ZFB_BILL_BEAN".
*/
public class ZfbBillBeanDao extends AbstractDao<ZfbBillBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ZFB_BILL_BEAN";

    /**
     * Properties of entity ZfbBillBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's cursor offset and is one less than its bind index:
         * charge has ordinal 4, is read at offset + 4 and is bound at index 5. The id maps to the
         * "_id" column and is the only one flagged as primary key.
         */
        public final static Property id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property billType = new Property(1, int.class, "bill_type", false, "BILL_TYPE");
        public final static Property time = new Property(2, String.class, "time", false, "TIME");
        public final static Property icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property charge = new Property(4, String.class, "charge", false, "CHARGE");
        /**
         * uid and cid are boxed Longs because their columns allow NULL, unlike the primitive
         * billType and isFriend.
         */
        public final static Property uid = new Property(5, Long.class, "uid", false, "UID");
        public final static Property cid = new Property(6, Long.class, "cid", false, "CID");
        public final static Property otherType = new Property(7, String.class, "other_type", false, "OTHER_TYPE");
        public final static Property dealState = new Property(8, String.class, "deal_state", false, "DEAL_STATE");
        public final static Property pingtaiType = new Property(9, String.class, "pingtai_type", false, "PINGTAI_TYPE");
        public final static Property dealTitle = new Property(10, String.class, "deal_title", false, "DEAL_TITLE");
        public final static Property isFriend = new Property(11, boolean.class, "is_friend", false, "IS_FRIEND");
    }

    /**
     * Kept only so attachEntity can give each attached entity a reference to its session.
     */
    private DaoSession daoSession;

    public ZfbBillBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an already existing table is a no-op rather than an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the nullable columns (UID, CID, OTHER_TYPE, DEAL_STATE, PINGTAI_TYPE, DEAL_TITLE)
        // may be skipped when binding. The rest are declared NOT NULL, and IS_FRIEND stores the
        // boolean as INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"ZFB_BILL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BILL_TYPE\" INTEGER NOT NULL ," + // 1: billType
                "\"TIME\" TEXT NOT NULL ," + // 2: time
                "\"ICON\" TEXT NOT NULL ," + // 3: icon
                "\"CHARGE\" TEXT NOT NULL ," + // 4: charge
                "\"UID\" INTEGER," + // 5: uid
                "\"CID\" INTEGER," + // 6: cid
                "\"OTHER_TYPE\" TEXT," + // 7: otherType
                "\"DEAL_STATE\" TEXT," + // 8: dealState
                "\"PINGTAI_TYPE\" TEXT," + // 9: pingtaiType
                "\"DEAL_TITLE\" TEXT," + // 10: dealTitle
                "\"IS_FRIEND\" INTEGER NOT NULL );"); // 11: isFriend
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZFB_BILL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZfbBillBean entity) {
        // Statements are reused across entities, so clearing first makes every slot skipped below
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound (NULL), so SQLite's INTEGER PRIMARY KEY
        // AUTOINCREMENT assigns a new row id.
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getBill_type());
        // TIME, ICON and CHARGE are NOT NULL columns and are bound without a null check, so the
        // entity must carry values for them.
        stmt.bindString(3, entity.getTime());
        stmt.bindString(4, entity.getIcon());
        stmt.bindString(5, entity.getCharge());
 
        // Each nullable field is bound only when present. Otherwise its slot keeps the NULL left
        // by clearBindings.
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(6, uid);
        }
 
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(7, cid);
        }
 
        String otherType = entity.getOther_type();
        if (otherType != null) {
            stmt.bindString(8, otherType);
        }
 
        String dealState = entity.getDeal_state();
        if (dealState != null) {
            stmt.bindString(9, dealState);
        }
 
        String pingtaiType = entity.getPingtai_type();
        if (pingtaiType != null) {
            stmt.bindString(10, pingtaiType);
        }
 
        String dealTitle = entity.getDeal_title();
        if (dealTitle != null) {
            stmt.bindString(11, dealTitle);
        }
        // The boolean is stored as 1 for true and 0 for false, matching the getShort(...) != 0
        // test when reading.
        stmt.bindLong(12, entity.getIs_friend() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement. Both
     * bodies must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ZfbBillBean entity) {
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getBill_type());
        stmt.bindString(3, entity.getTime());
        stmt.bindString(4, entity.getIcon());
        stmt.bindString(5, entity.getCharge());
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(6, uid);
        }
 
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(7, cid);
        }
 
        String otherType = entity.getOther_type();
        if (otherType != null) {
            stmt.bindString(8, otherType);
        }
 
        String dealState = entity.getDeal_state();
        if (dealState != null) {
            stmt.bindString(9, dealState);
        }
 
        String pingtaiType = entity.getPingtai_type();
        if (pingtaiType != null) {
            stmt.bindString(10, pingtaiType);
        }
 
        String dealTitle = entity.getDeal_title();
        if (dealTitle != null) {
            stmt.bindString(11, dealTitle);
        }
        stmt.bindLong(12, entity.getIs_friend() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(ZfbBillBean entity) {
        // The base attach runs first, then the entity gets the session so it can reach other DAOs.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is "_id". A NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ZfbBillBean readEntity(Cursor cursor, int offset) {
        // The offset lets the columns start later in a joined row: with offset 3, billType is read
        // from column 4 and isFriend from column 14.
        ZfbBillBean entity = new ZfbBillBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // billType
            cursor.getString(offset + 2), // time
            cursor.getString(offset + 3), // icon
            cursor.getString(offset + 4), // charge
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // uid
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // cid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // otherType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dealState
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pingtaiType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dealTitle
            cursor.getShort(offset + 11) != 0 // isFriend
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZfbBillBean entity, int offset) {
        // Overwrites every field of an existing instance in place, with the same offsets and null
        // handling as the constructing overload.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBill_type(cursor.getInt(offset + 1));
        entity.setTime(cursor.getString(offset + 2));
        entity.setIcon(cursor.getString(offset + 3));
        entity.setCharge(cursor.getString(offset + 4));
        entity.setUid(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCid(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setOther_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeal_state(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPingtai_type(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDeal_title(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // A stored 0 gives false and any other value gives true.
        entity.setIs_friend(cursor.getShort(offset + 11) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ZfbBillBean entity, long rowId) {
        // Writes the id SQLite assigned into the entity, so hasKey returns true afterwards and
        // later updates target that row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ZfbBillBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZfbBillBean entity) {
        // Unlike getKey, this dereferences the entity, so the caller must pass a non-null one.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update operations for this entity type.
        return true;
    }
    
}
