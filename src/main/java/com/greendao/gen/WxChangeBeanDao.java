/*
 * Maps WxChangeBean objects to rows of the WX_CHANGE_BEAN table through greenDAO's AbstractDao.
 * createTable and dropTable manage the table, and the two bindValues overloads write an entity's
 * fields into an insert or update statement. readEntity and readKey build or refill entities from
 * a cursor. All of these share one column layout: Properties ordinals, CREATE TABLE order, 1-based
 * bind indexes and 0-based cursor offsets must stay in step. After an insert, updateKeyAfterInsert
 * writes the new row id back into the entity.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gtdev5.zgjt.bean.WxChangeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WX_CHANGE_BEAN".
*/
public class WxChangeBeanDao extends AbstractDao<WxChangeBean, Long> {

    public static final String TABLENAME = "WX_CHANGE_BEAN";

    /**
     * Properties of entity WxChangeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, whether it is the primary key,
         * and the column name; ordinal 0 is the "_id" key column.
         */
        public final static Property id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property time = new Property(1, String.class, "time", false, "TIME");
        public final static Property title = new Property(2, String.class, "title", false, "TITLE");
        /**
         * Stored as an INTEGER that is never NULL; readEntity turns any non-zero value back into
         * true.
         */
        public final static Property isget = new Property(3, boolean.class, "isget", false, "ISGET");
        public final static Property charge = new Property(4, String.class, "charge", false, "CHARGE");
    }

    public WxChangeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WX_CHANGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"TITLE\" TEXT," + // 2: title
                "\"ISGET\" INTEGER NOT NULL ," + // 3: isget
                "\"CHARGE\" TEXT);"); // 4: charge
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WX_CHANGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WxChangeBean entity) {
        // Clearing first means a column whose value is null below stays NULL rather than keeping a
        // value from the previous entity bound to this reused statement.
        stmt.clearBindings();
 
        // A null id is left unbound, so on insert the AUTOINCREMENT key assigns the next row id.
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        // The flag is stored as 1 or 0; for example true binds 1L at position 4, the ISGET column.
        stmt.bindLong(4, entity.getIsget() ? 1L: 0L);
 
        String charge = entity.getCharge();
        if (charge != null) {
            stmt.bindString(5, charge);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WxChangeBean entity) {
        // Same binding as the DatabaseStatement overload, for the Android statement type; the two
        // must bind the same columns at the same positions.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getIsget() ? 1L: 0L);
 
        String charge = entity.getCharge();
        if (charge != null) {
            stmt.bindString(5, charge);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor, so the key is read from offset
        // + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WxChangeBean readEntity(Cursor cursor, int offset) {
        // Each value is read at offset plus its column index; with offset 2, for example, title
        // comes from cursor column 4. Nullable columns are checked with isNull so a SQL NULL
        // becomes a Java null.
        WxChangeBean entity = new WxChangeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.getShort(offset + 3) != 0, // isget
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // charge
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WxChangeBean entity, int offset) {
        // Refills an existing entity instead of creating one, with the same column order and null
        // handling as the constructor form.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsget(cursor.getShort(offset + 3) != 0);
        entity.setCharge(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WxChangeBean entity, long rowId) {
        // rowId is the value SQLite gave the new row; storing it makes hasKey true for this entity
        // from now on.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WxChangeBean entity) {
        // Returns null for a null entity rather than failing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WxChangeBean entity) {
        // Reads get_id directly, so the entity passed in must not be null.
        return entity.get_id() != null;
    }

    /**
     * Returns true, marking entities of this type as updateable for AbstractDao.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
