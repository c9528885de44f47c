/*
 * Maps NewFriendBean objects onto the four-column NEW_FRIEND_BEAN table for greenDAO's
 * AbstractDao, keyed by a Long in _id. createTable and dropTable manage the schema. bindValues
 * copies uid, the is_wait flag and the add_tip text into a statement, readEntity rebuilds or
 * refills an entity from a cursor row, and updateKeyAfterInsert records the new row id. The DAO
 * also keeps its DaoSession and passes it to each attached entity.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gtdev5.zgjt.bean.NewFriendBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEW_FRIEND_BEAN".
*/
public class NewFriendBeanDao extends AbstractDao<NewFriendBean, Long> {

    /**
     * Table name matching the quoted name in the SQL.
     */
    public static final String TABLENAME = "NEW_FRIEND_BEAN";

    /**
     * Properties of entity NewFriendBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals double as cursor offsets, and bind indices are one higher; for example, addTip
         * at ordinal 3 binds at 4.
         */
        public final static Property id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Although typed Long.class, uid maps to a NOT NULL column and is bound and read without a
         * null check.
         */
        public final static Property uid = new Property(1, Long.class, "uid", false, "UID");
        public final static Property isWait = new Property(2, boolean.class, "is_wait", false, "IS_WAIT");
        public final static Property addTip = new Property(3, String.class, "add_tip", false, "ADD_TIP");
    }

    /**
     * Used only by attachEntity and fixed at construction.
     */
    private DaoSession daoSession;

    public NewFriendBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UID and IS_WAIT are NOT NULL; only ADD_TIP may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_FRIEND_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"IS_WAIT\" INTEGER NOT NULL ," + // 2: isWait
                "\"ADD_TIP\" TEXT);"); // 3: addTip
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_FRIEND_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewFriendBean entity) {
        // Clears earlier bindings so an absent add_tip ends up NULL rather than inheriting the
        // previous entity's text.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        // An unbound id lets AUTOINCREMENT assign one on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        // The flag is stored as 1 or 0, and reading treats any non-zero value as true.
        stmt.bindLong(3, entity.getIs_wait() ? 1L: 0L);
 
        String addTip = entity.getAdd_tip();
        if (addTip != null) {
            stmt.bindString(4, addTip);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewFriendBean entity) {
        // SQLiteStatement twin of the method above; its bind indices must match.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getIs_wait() ? 1L: 0L);
 
        String addTip = entity.getAdd_tip();
        if (addTip != null) {
            stmt.bindString(4, addTip);
        }
    }

    @Override
    protected final void attachEntity(NewFriendBean entity) {
        // The entity receives the session after the base class attaches it.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // NULL in the key column reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NewFriendBean readEntity(Cursor cursor, int offset) {
        // UID and IS_WAIT are read directly because they are NOT NULL, while ADD_TIP goes through
        // isNull.
        NewFriendBean entity = new NewFriendBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // uid
            cursor.getShort(offset + 2) != 0, // isWait
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // addTip
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NewFriendBean entity, int offset) {
        // Overwrites each field of the passed instance, in column order.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getLong(offset + 1));
        entity.setIs_wait(cursor.getShort(offset + 2) != 0);
        entity.setAdd_tip(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NewFriendBean entity, long rowId) {
        // Stores the SQLite row id in the entity so later calls can address the row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NewFriendBean entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewFriendBean entity) {
        // Needs a non-null entity; true once an id has been set.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Enables updates and in-place refresh.
        return true;
    }
    
}
