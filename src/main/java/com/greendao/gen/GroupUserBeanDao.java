/*
 * Maps GroupUserBean objects to a two-column table: an autoincrement key and an optional integer
 * UID. As in GroupCallUserBeanDao, the DAO keeps its session and hands it to each entity it
 * attaches. The base AbstractDao drives everything else through the bind, read and key callbacks.
 * The Properties ordinals, the CREATE TABLE order, the bind indexes (ordinal plus one) and the
 * cursor offsets all describe the same column order.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gtdev5.zgjt.bean.GroupUserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_USER_BEAN".
*/
public class GroupUserBeanDao extends AbstractDao<GroupUserBean, Long> {

    public static final String TABLENAME = "GROUP_USER_BEAN";

    /**
     * Properties of entity GroupUserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Typed Long, not long, so UID may be NULL in the table and null on the entity.
         */
        public final static Property uid = new Property(1, Long.class, "uid", false, "UID");
    }

    private DaoSession daoSession;

    public GroupUserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike the UID column of GROUP_CALL_USER_BEAN, this one has no NOT NULL, so the bind and
        // read code below treat it as optional.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER);"); // 1: uid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupUserBean entity) {
        // Clearing first makes a skipped null uid end up as NULL instead of a value left from an
        // earlier binding.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null uid is not bound, so the row stores NULL.
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(2, uid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupUserBean entity) {
        // Same indexes and null handling as the DatabaseStatement overload; the two must stay in
        // step.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(2, uid);
        }
    }

    @Override
    protected final void attachEntity(GroupUserBean entity) {
        super.attachEntity(entity);
        // Gives each attached entity this DAO's session, after the base class hook has run.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the entity's first column; a NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GroupUserBean readEntity(Cursor cursor, int offset) {
        // The isNull guards keep a NULL UID as null on the entity; without them getLong would not
        // return null.
        GroupUserBean entity = new GroupUserBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // uid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupUserBean entity, int offset) {
        // Fills an existing entity in place with the same column layout, so holders of that object
        // see the new values.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GroupUserBean entity, long rowId) {
        // After an insert with a null id, the new row id is written back here. For example, rowId
        // 12 makes _id 12.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GroupUserBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupUserBean entity) {
        // An entity with a null id counts as not yet stored.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
