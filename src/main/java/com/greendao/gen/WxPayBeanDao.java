/*
 * Maps WxPayBean objects to the WX_PAY_BEAN table through greenDAO's AbstractDao. The table has an
 * autoincrement key, one NOT NULL integer type column and six nullable text columns. bindValues
 * writes an entity into a statement, readEntity builds or refills one from a cursor, and
 * updateKeyAfterInsert copies the new row id into the entity. Properties ordinals, CREATE TABLE
 * order, 1-based bind indexes and 0-based cursor offsets all describe the same eight columns and
 * have to be edited together.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gtdev5.zgjt.bean.WxPayBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WX_PAY_BEAN".
*/
public class WxPayBeanDao extends AbstractDao<WxPayBean, Long> {

    public static final String TABLENAME = "WX_PAY_BEAN";

    /**
     * Properties of entity WxPayBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Declared with the primitive int type, matching the NOT NULL P_TYPE column, so it never
         * holds a null.
         */
        public final static Property pType = new Property(1, int.class, "p_type", false, "P_TYPE");
        public final static Property pCharge = new Property(2, String.class, "p_charge", false, "P_CHARGE");
        public final static Property pTime = new Property(3, String.class, "p_time", false, "P_TIME");
        public final static Property msgTime = new Property(4, String.class, "msg_time", false, "MSG_TIME");
        public final static Property pStrA = new Property(5, String.class, "p_str_a", false, "P_STR_A");
        public final static Property pStrB = new Property(6, String.class, "p_str_b", false, "P_STR_B");
        public final static Property pStrC = new Property(7, String.class, "p_str_c", false, "P_STR_C");
    }

    public WxPayBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so the call does nothing when the table is already
        // there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WX_PAY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"P_TYPE\" INTEGER NOT NULL ," + // 1: pType
                "\"P_CHARGE\" TEXT," + // 2: pCharge
                "\"P_TIME\" TEXT," + // 3: pTime
                "\"MSG_TIME\" TEXT," + // 4: msgTime
                "\"P_STR_A\" TEXT," + // 5: pStrA
                "\"P_STR_B\" TEXT," + // 6: pStrB
                "\"P_STR_C\" TEXT);"); // 7: pStrC
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a missing table succeeds quietly instead of raising an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WX_PAY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WxPayBean entity) {
        // Without clearing, a column whose value is null now would keep the previous entity's
        // binding on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        // An unbound id leaves the key NULL, so on insert the AUTOINCREMENT column assigns it.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int type is widened to long and always bound, since P_TYPE is NOT NULL.
        stmt.bindLong(2, entity.getP_type());
 
        String pCharge = entity.getP_charge();
        if (pCharge != null) {
            stmt.bindString(3, pCharge);
        }
 
        String pTime = entity.getP_time();
        if (pTime != null) {
            stmt.bindString(4, pTime);
        }
 
        String msgTime = entity.getMsg_time();
        if (msgTime != null) {
            stmt.bindString(5, msgTime);
        }
 
        String pStrA = entity.getP_str_a();
        if (pStrA != null) {
            stmt.bindString(6, pStrA);
        }
 
        String pStrB = entity.getP_str_b();
        if (pStrB != null) {
            stmt.bindString(7, pStrB);
        }
 
        // Each bind index is the column's ordinal plus one; P_STR_C is ordinal 7, so it binds at
        // position 8, the last one.
        String pStrC = entity.getP_str_c();
        if (pStrC != null) {
            stmt.bindString(8, pStrC);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WxPayBean entity) {
        // Same bindings as the DatabaseStatement overload, for Android's statement type; both must
        // keep the same order.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getP_type());
 
        String pCharge = entity.getP_charge();
        if (pCharge != null) {
            stmt.bindString(3, pCharge);
        }
 
        String pTime = entity.getP_time();
        if (pTime != null) {
            stmt.bindString(4, pTime);
        }
 
        String msgTime = entity.getMsg_time();
        if (msgTime != null) {
            stmt.bindString(5, msgTime);
        }
 
        String pStrA = entity.getP_str_a();
        if (pStrA != null) {
            stmt.bindString(6, pStrA);
        }
 
        String pStrB = entity.getP_str_b();
        if (pStrB != null) {
            stmt.bindString(7, pStrB);
        }
 
        String pStrC = entity.getP_str_c();
        if (pStrC != null) {
            stmt.bindString(8, pStrC);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this table's columns start, so the key is at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WxPayBean readEntity(Cursor cursor, int offset) {
        // Values are read at offset plus column index; with offset 4, pCharge is cursor column 6.
        // pType uses getInt without an isNull check because its column cannot be NULL.
        WxPayBean entity = new WxPayBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // pType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pCharge
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msgTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pStrA
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pStrB
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // pStrC
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WxPayBean entity, int offset) {
        // Updates an existing entity in place, with the same offsets and null checks as the
        // constructor form.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setP_type(cursor.getInt(offset + 1));
        entity.setP_charge(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setP_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsg_time(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setP_str_a(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setP_str_b(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setP_str_c(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WxPayBean entity, long rowId) {
        // rowId is the key SQLite chose for the inserted row; writing it back lets later updates
        // and deletes find that row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WxPayBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WxPayBean entity) {
        // Calls get_id without a null check, so the entity must not be null.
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
