/*
 * Persists TransactionRecordBean objects in the TRANSACTION_RECORD_BEAN table through greenDAO's
 * AbstractDao, keyed by a Long in _id. Every field except the isget flag is nullable TEXT,
 * including time and charge, so these values are stored as the strings the entity holds.
 * createTable and dropTable manage the schema. bindValues, readKey, readEntity and
 * updateKeyAfterInsert move data between entities and rows in a fixed column order that each of
 * them relies on.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gtdev5.zgjt.bean.TransactionRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRANSACTION_RECORD_BEAN".
*/
public class TransactionRecordBeanDao extends AbstractDao<TransactionRecordBean, Long> {

    /**
     * Table name used in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "TRANSACTION_RECORD_BEAN";

    /**
     * Properties of entity TransactionRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key. Ordinal n is read at offset + n and bound at n + 1; for
         * example, charge at ordinal 5 binds at 6.
         */
        public final static Property id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property icon = new Property(1, String.class, "icon", false, "ICON");
        /**
         * The only primitive field, and therefore the only NOT NULL column.
         */
        public final static Property isget = new Property(2, boolean.class, "isget", false, "ISGET");
        public final static Property time = new Property(3, String.class, "time", false, "TIME");
        public final static Property title = new Property(4, String.class, "title", false, "TITLE");
        /**
         * charge is a String, so it is stored as text, not as a number.
         */
        public final static Property charge = new Property(5, String.class, "charge", false, "CHARGE");
        public final static Property other = new Property(6, String.class, "other", false, "OTHER");
    }

    public TransactionRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ISGET is NOT NULL, and every other non-key column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"TRANSACTION_RECORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ICON\" TEXT," + // 1: icon
                "\"ISGET\" INTEGER NOT NULL ," + // 2: isget
                "\"TIME\" TEXT," + // 3: time
                "\"TITLE\" TEXT," + // 4: title
                "\"CHARGE\" TEXT," + // 5: charge
                "\"OTHER\" TEXT);"); // 6: other
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRANSACTION_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TransactionRecordBean entity) {
        // Most columns are skipped when null, so earlier bindings on this reused statement are
        // cleared; otherwise they would leak into this row.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        // A null id stays unbound, so AUTOINCREMENT assigns it on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
        // The flag is stored as 1 or 0; readEntity treats any non-zero value as true.
        stmt.bindLong(3, entity.getIsget() ? 1L: 0L);
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        // charge is bound as the exact string the entity holds.
        String charge = entity.getCharge();
        if (charge != null) {
            stmt.bindString(6, charge);
        }
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(7, other);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TransactionRecordBean entity) {
        // SQLiteStatement counterpart of the method above; its bind indices must match.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
        stmt.bindLong(3, entity.getIsget() ? 1L: 0L);
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String charge = entity.getCharge();
        if (charge != null) {
            stmt.bindString(6, charge);
        }
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(7, other);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the entity's first column; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TransactionRecordBean readEntity(Cursor cursor, int offset) {
        // isget is read directly through getShort != 0, and every other column goes through
        // isNull.
        TransactionRecordBean entity = new TransactionRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // icon
            cursor.getShort(offset + 2) != 0, // isget
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // charge
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // other
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TransactionRecordBean entity, int offset) {
        // Refills an existing instance in place, in column order.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsget(cursor.getShort(offset + 2) != 0);
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCharge(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOther(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TransactionRecordBean entity, long rowId) {
        // Stores the row id SQLite assigned, so later updates and deletes reach this row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TransactionRecordBean entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TransactionRecordBean entity) {
        // Needs a non-null entity; true once an id has been set.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Enables updates and in-place refresh of loaded entities.
        return true;
    }
    
}
