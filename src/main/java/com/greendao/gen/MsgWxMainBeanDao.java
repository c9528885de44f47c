/*
 * Stores MsgWxMainBean objects in the MSG_WX_MAIN_BEAN table through greenDAO's AbstractDao, with
 * the Long key in _id and seven further columns. The static methods create and drop the table. The
 * base DAO calls bindValues to write an entity into a statement, readKey and readEntity to read a
 * cursor row, updateKeyAfterInsert to record the assigned row id, and attachEntity to give
 * entities the DaoSession held here. All of these rely on the same column order, so adding or
 * moving a column means changing them together.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gtdev5.zgjt.bean.MsgWxMainBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MSG_WX_MAIN_BEAN".
*/
public class MsgWxMainBeanDao extends AbstractDao<MsgWxMainBean, Long> {

    /**
     * Table name shared with the SQL in createTable and dropTable.
     */
    public static final String TABLENAME = "MSG_WX_MAIN_BEAN";

    /**
     * Properties of entity MsgWxMainBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and the bind index minus one; for example, msgNum at
         * ordinal 7 is read at offset + 7 and bound at 8.
         */
        public final static Property id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property msgType = new Property(1, int.class, "msg_type", false, "MSG_TYPE");
        public final static Property msgIcon = new Property(2, String.class, "msg_icon", false, "MSG_ICON");
        /**
         * Declared with Long.class, yet its column is NOT NULL and this DAO binds and reads it
         * without a null check.
         */
        public final static Property uid = new Property(3, Long.class, "uid", false, "UID");
        public final static Property msgName = new Property(4, String.class, "msg_name", false, "MSG_NAME");
        public final static Property msgText = new Property(5, String.class, "msg_text", false, "MSG_TEXT");
        public final static Property msgSendtime = new Property(6, String.class, "msg_sendtime", false, "MSG_SENDTIME");
        public final static Property msgNum = new Property(7, int.class, "msg_num", false, "MSG_NUM");
    }

    /**
     * Session handed to entities in attachEntity; it is assigned once in the constructor.
     */
    private DaoSession daoSession;

    public MsgWxMainBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // This prefix makes the statement CREATE TABLE IF NOT EXISTS only when requested.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MSG_TYPE, UID and MSG_NUM are NOT NULL, while the four TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_WX_MAIN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 1: msgType
                "\"MSG_ICON\" TEXT," + // 2: msgIcon
                "\"UID\" INTEGER NOT NULL ," + // 3: uid
                "\"MSG_NAME\" TEXT," + // 4: msgName
                "\"MSG_TEXT\" TEXT," + // 5: msgText
                "\"MSG_SENDTIME\" TEXT," + // 6: msgSendtime
                "\"MSG_NUM\" INTEGER NOT NULL );"); // 7: msgNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_WX_MAIN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgWxMainBean entity) {
        // Parameters left unbound below must read as NULL, so earlier bindings on this reused
        // statement are cleared first.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        // A null id stays NULL, so SQLite picks the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMsg_type());
 
        String msgIcon = entity.getMsg_icon();
        if (msgIcon != null) {
            stmt.bindString(3, msgIcon);
        }
        // Bound unconditionally because the column forbids NULL; the getter's value goes straight
        // to bindLong.
        stmt.bindLong(4, entity.getUid());
 
        String msgName = entity.getMsg_name();
        if (msgName != null) {
            stmt.bindString(5, msgName);
        }
 
        String msgText = entity.getMsg_text();
        if (msgText != null) {
            stmt.bindString(6, msgText);
        }
 
        String msgSendtime = entity.getMsg_sendtime();
        if (msgSendtime != null) {
            stmt.bindString(7, msgSendtime);
        }
        // msgNum is always bound, because primitive columns have no null branch.
        stmt.bindLong(8, entity.getMsg_num());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgWxMainBean entity) {
        // Same indices as the DatabaseStatement overload, for SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMsg_type());
 
        String msgIcon = entity.getMsg_icon();
        if (msgIcon != null) {
            stmt.bindString(3, msgIcon);
        }
        stmt.bindLong(4, entity.getUid());
 
        String msgName = entity.getMsg_name();
        if (msgName != null) {
            stmt.bindString(5, msgName);
        }
 
        String msgText = entity.getMsg_text();
        if (msgText != null) {
            stmt.bindString(6, msgText);
        }
 
        String msgSendtime = entity.getMsg_sendtime();
        if (msgSendtime != null) {
            stmt.bindString(7, msgSendtime);
        }
        stmt.bindLong(8, entity.getMsg_num());
    }

    @Override
    protected final void attachEntity(MsgWxMainBean entity) {
        // The base attach runs first, then the entity gets this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the entity's first column; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MsgWxMainBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. UID and the two int columns are read without
        // isNull because they are NOT NULL.
        MsgWxMainBean entity = new MsgWxMainBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // msgType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msgIcon
            cursor.getLong(offset + 3), // uid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msgName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // msgText
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // msgSendtime
            cursor.getInt(offset + 7) // msgNum
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MsgWxMainBean entity, int offset) {
        // Refills every field of an existing instance from the row.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsg_type(cursor.getInt(offset + 1));
        entity.setMsg_icon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUid(cursor.getLong(offset + 3));
        entity.setMsg_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsg_text(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMsg_sendtime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMsg_num(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MsgWxMainBean entity, long rowId) {
        // Copies the assigned row id into the entity, so later updates and deletes address the
        // right row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MsgWxMainBean entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MsgWxMainBean entity) {
        // Dereferences the entity, so the caller must pass non-null. A non-null id means the row
        // is stored.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Permits updates and in-place refresh of loaded entities.
        return true;
    }
    
}
