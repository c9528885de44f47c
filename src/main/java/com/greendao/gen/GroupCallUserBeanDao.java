/*
 * Maps GroupCallUserBean objects to a table with an autoincrement key and two required integer
 * columns, through the same greenDAO callbacks as the other entity DAOs. Besides the base class,
 * it keeps the session it was built with. attachEntity hands that session to each entity, which
 * the readEntity constructor call alone does not do. Column order is fixed across the Properties
 * ordinals, CREATE TABLE, the bind indexes (ordinal plus one) and the cursor offsets.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gtdev5.zgjt.bean.GroupCallUserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_CALL_USER_BEAN".
*/
public class GroupCallUserBeanDao extends AbstractDao<GroupCallUserBean, Long> {

    public static final String TABLENAME = "GROUP_CALL_USER_BEAN";

    /**
     * Properties of entity GroupCallUserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property uid = new Property(1, Long.class, "Uid", false, "UID");
        /**
         * The int type together with NOT NULL below means this column always holds a number and is
         * never null on the entity.
         */
        public final static Property callsTate = new Property(2, int.class, "calls_tate", false, "CALLS_TATE");
    }

    /**
     * Kept in its own field so attachEntity can give entities this exact session.
     */
    private DaoSession daoSession;

    public GroupCallUserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UID and CALLS_TATE are NOT NULL, so every insert must supply them, which is why
        // bindValues binds them without a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_CALL_USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"CALLS_TATE\" INTEGER NOT NULL );"); // 2: callsTate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_CALL_USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupCallUserBean entity) {
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Unlike id, these two are always bound, so after clearBindings they never fall back to
        // NULL.
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getCalls_tate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupCallUserBean entity) {
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getCalls_tate());
    }

    @Override
    protected final void attachEntity(GroupCallUserBean entity) {
        // Called by the base class when an entity is bound to this DAO. After the base hook, it
        // gives the entity the session this DAO belongs to.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GroupCallUserBean readEntity(Cursor cursor, int offset) {
        // UID and CALLS_TATE are read without isNull because the table forbids NULL there; only
        // the key can be null.
        GroupCallUserBean entity = new GroupCallUserBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // uid
            cursor.getInt(offset + 2) // callsTate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupCallUserBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getLong(offset + 1));
        entity.setCalls_tate(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GroupCallUserBean entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id. For example, rowId 3 sets _id to 3
        // and returns 3 as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GroupCallUserBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupCallUserBean entity) {
        // A null id marks an entity that has not been inserted yet.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
