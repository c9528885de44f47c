/*
 * Maps MsgAloneBean objects to rows of the MSG_ALONE_BEAN SQLite table for greenDAO's AbstractDao,
 * with a Long primary key in the _id column. The static createTable and dropTable methods build
 * and remove the schema. The base class calls bindValues to copy an entity into a prepared insert
 * or update statement, readKey and readEntity to turn a cursor row back into an entity, and
 * updateKeyAfterInsert to store the row id SQLite assigned. All of these share one column order:
 * each Property ordinal is the cursor offset of its column and one less than its bind index.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gtdev5.zgjt.bean.MsgAloneBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MSG_ALONE_BEAN".
*/
public class MsgAloneBeanDao extends AbstractDao<MsgAloneBean, Long> {

    /**
     * Table name for this DAO; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "MSG_ALONE_BEAN";

    /**
     * Properties of entity MsgAloneBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, marked by the true flag. Ordinals must stay in CREATE
         * TABLE column order, because readEntity reads column offset + ordinal and bindValues
         * binds at ordinal + 1.
         */
        public final static Property id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property num = new Property(1, int.class, "num", false, "NUM");
        public final static Property mold = new Property(2, String.class, "mold", false, "MOLD");
        public final static Property text = new Property(3, String.class, "text", false, "TEXT");
        public final static Property hasread = new Property(4, boolean.class, "hasread", false, "HASREAD");
        /**
         * The Java name msg_State and the column MSG__STATE are used as they stand, and queries
         * must use this exact column name.
         */
        public final static Property msgState = new Property(5, int.class, "msg_State", false, "MSG__STATE");
        public final static Property otherString = new Property(6, String.class, "otherString", false, "OTHER_STRING");
    }

    public MsgAloneBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by primitive fields (num, hasread, msgState) are NOT NULL, so bindValues
        // binds them unconditionally; the TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_ALONE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NUM\" INTEGER NOT NULL ," + // 1: num
                "\"MOLD\" TEXT," + // 2: mold
                "\"TEXT\" TEXT," + // 3: text
                "\"HASREAD\" INTEGER NOT NULL ," + // 4: hasread
                "\"MSG__STATE\" INTEGER NOT NULL ," + // 5: msgState
                "\"OTHER_STRING\" TEXT);"); // 6: otherString
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_ALONE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgAloneBean entity) {
        // The statement is reused between entities, so its bindings are cleared first. Otherwise a
        // null field, which is skipped below, would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        // A null id leaves parameter 1 unbound (NULL), so AUTOINCREMENT chooses the key on insert;
        // updateKeyAfterInsert then copies it back.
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
        // Booleans are stored as 1 or 0 in an INTEGER column, and readEntity turns any non-zero
        // value back into true.
        stmt.bindLong(5, entity.getHasread() ? 1L: 0L);
        stmt.bindLong(6, entity.getMsg_State());
 
        String otherString = entity.getOtherString();
        if (otherString != null) {
            stmt.bindString(7, otherString);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgAloneBean entity) {
        // Same binding as the DatabaseStatement overload, for the Android SQLiteStatement path.
        // The two methods must bind the same indices when a column changes.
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
        stmt.bindLong(5, entity.getHasread() ? 1L: 0L);
        stmt.bindLong(6, entity.getMsg_State());
 
        String otherString = entity.getOtherString();
        if (otherString != null) {
            stmt.bindString(7, otherString);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor, so queries that put other
        // columns first still read correctly. A NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MsgAloneBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the column order.
        // Nullable columns are checked with isNull, while NOT NULL columns are read directly.
        MsgAloneBean entity = new MsgAloneBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // num
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mold
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // text
            cursor.getShort(offset + 4) != 0, // hasread
            cursor.getInt(offset + 5), // msgState
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // otherString
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MsgAloneBean entity, int offset) {
        // Fills an existing instance in place instead of creating one, reading the same columns as
        // the constructor path.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNum(cursor.getInt(offset + 1));
        entity.setMold(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHasread(cursor.getShort(offset + 4) != 0);
        entity.setMsg_State(cursor.getInt(offset + 5));
        entity.setOtherString(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MsgAloneBean entity, long rowId) {
        // rowId is the key SQLite assigned on insert, for example 1 for the first row of a new
        // table. Writing it into the entity lets later update or delete calls find the row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MsgAloneBean entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MsgAloneBean entity) {
        // Unlike getKey, this dereferences the entity, so it must not be called with null. An
        // entity counts as stored once its id is non-null.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update rows and refill existing instances through
        // readEntity(cursor, entity, offset).
        return true;
    }
    
}
