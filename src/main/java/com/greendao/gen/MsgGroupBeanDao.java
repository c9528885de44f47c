/*
 * Persists MsgGroupBean objects in the MSG_GROUP_BEAN table through greenDAO's AbstractDao, keyed
 * by a Long in _id. createTable and dropTable manage the schema. bindValues writes an entity into
 * an insert or update statement, readEntity builds or refills an entity from a cursor row, and
 * updateKeyAfterInsert copies the new row id back. The DAO also keeps the DaoSession it was built
 * with and hands it to each entity it attaches. The column order is the contract that all these
 * methods depend on.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gtdev5.zgjt.bean.MsgGroupBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MSG_GROUP_BEAN".
*/
public class MsgGroupBeanDao extends AbstractDao<MsgGroupBean, Long> {

    /**
     * Table name, kept identical to the quoted name in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "MSG_GROUP_BEAN";

    /**
     * Properties of entity MsgGroupBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in createTable and its cursor offset. Bind
         * indices are ordinal + 1; for example, uid at ordinal 4 is bound at 5.
         */
        public final static Property id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property num = new Property(1, int.class, "num", false, "NUM");
        public final static Property mold = new Property(2, String.class, "mold", false, "MOLD");
        public final static Property text = new Property(3, String.class, "text", false, "TEXT");
        /**
         * uid is a nullable Long, so its column has no NOT NULL and it is bound only when set.
         */
        public final static Property uid = new Property(4, Long.class, "uid", false, "UID");
        public final static Property hasread = new Property(5, boolean.class, "hasread", false, "HASREAD");
        public final static Property other = new Property(6, String.class, "other", false, "OTHER");
    }

    /**
     * Used only so attachEntity can pass it to each entity; it is set once in the constructor.
     */
    private DaoSession daoSession;

    public MsgGroupBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true, which makes repeated creation
        // harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NUM and HASREAD are NOT NULL because they hold primitives, while UID and the TEXT
        // columns may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_GROUP_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NUM\" INTEGER NOT NULL ," + // 1: num
                "\"MOLD\" TEXT," + // 2: mold
                "\"TEXT\" TEXT," + // 3: text
                "\"UID\" INTEGER," + // 4: uid
                "\"HASREAD\" INTEGER NOT NULL ," + // 5: hasread
                "\"OTHER\" TEXT);"); // 6: other
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_GROUP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgGroupBean entity) {
        // Clearing first matters because a skipped null field must end up NULL rather than keep
        // the value bound for the previous entity on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        // Leaving the id unbound on insert lets AUTOINCREMENT assign it.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNum());
 
        String mold = entity.getMold();
        if (mold != null) {
            stmt.bindString(3, mold);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
 
        Long uid = entity.getUid();
        // A null uid is stored as NULL, and readEntity maps NULL back to null.
        if (uid != null) {
            stmt.bindLong(5, uid);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(6, entity.getHasread() ? 1L: 0L);
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(7, other);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgGroupBean entity) {
        // Mirror of the DatabaseStatement version for SQLiteStatement; both must bind the same
        // indices.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNum());
 
        String mold = entity.getMold();
        if (mold != null) {
            stmt.bindString(3, mold);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(5, uid);
        }
        stmt.bindLong(6, entity.getHasread() ? 1L: 0L);
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(7, other);
        }
    }

    @Override
    protected final void attachEntity(MsgGroupBean entity) {
        // The base attach runs first, then the entity receives the session this DAO was built
        // with.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity's columns start anywhere in the cursor. A NULL key reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MsgGroupBean readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull, while NUM and HASREAD are read directly; HASREAD is
        // true for any non-zero value.
        MsgGroupBean entity = new MsgGroupBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // num
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mold
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // text
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // uid
            cursor.getShort(offset + 5) != 0, // hasread
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // other
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MsgGroupBean entity, int offset) {
        // Overwrites every field of the given instance from the row, in the same column order.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNum(cursor.getInt(offset + 1));
        entity.setMold(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUid(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setHasread(cursor.getShort(offset + 5) != 0);
        entity.setOther(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MsgGroupBean entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity is keyed from then on.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MsgGroupBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MsgGroupBean entity) {
        // Requires a non-null entity, and returns true once an id is present.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows updates and in-place refresh of loaded entities.
        return true;
    }
    
}
