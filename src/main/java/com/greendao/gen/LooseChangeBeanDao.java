/*
 * Maps LooseChangeBean objects to a table with an autoincrement key, a required integer TYPE and
 * three optional text columns: CHARGE_TIME, CHARGE_RENSON and CHARGE_SUM. It keeps no session, so
 * unlike the group DAOs it attaches nothing to entities. greenDAO calls bindValues to write rows,
 * readKey and readEntity to read them, and updateKeyAfterInsert to store the new id. Column
 * positions must match across the Properties ordinals, CREATE TABLE, the bind indexes (ordinal
 * plus one) and the cursor offsets.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gtdev5.zgjt.bean.LooseChangeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOOSE_CHANGE_BEAN".
*/
public class LooseChangeBeanDao extends AbstractDao<LooseChangeBean, Long> {

    public static final String TABLENAME = "LOOSE_CHANGE_BEAN";

    /**
     * Properties of entity LooseChangeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * int type with a NOT NULL column: TYPE always holds a number and is never null.
         */
        public final static Property type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property chargeTime = new Property(2, String.class, "charge_time", false, "CHARGE_TIME");
        public final static Property chargeRenson = new Property(3, String.class, "charge_renson", false, "CHARGE_RENSON");
        /**
         * Stored as text, so ordering or comparing by this property works on strings; for example
         * "10.00" sorts before "9.00".
         */
        public final static Property chargeSum = new Property(4, String.class, "charge_sum", false, "CHARGE_SUM");
    }

    public LooseChangeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TYPE is NOT NULL; the three CHARGE columns accept NULL, which matches the null
        // checks in the bind and read code.
        db.execSQL("CREATE TABLE " + constraint + "\"LOOSE_CHANGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"CHARGE_TIME\" TEXT," + // 2: chargeTime
                "\"CHARGE_RENSON\" TEXT," + // 3: chargeRenson
                "\"CHARGE_SUM\" TEXT);"); // 4: chargeSum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOOSE_CHANGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LooseChangeBean entity) {
        // Bindings are cleared first so skipped null strings become NULL rather than values left
        // from an earlier binding.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // TYPE is bound without a null check, so every row gets a value for the NOT NULL column.
        stmt.bindLong(2, entity.getType());
 
        // Each charge string is bound only when present; a null one leaves NULL in its column.
        String chargeTime = entity.getCharge_time();
        if (chargeTime != null) {
            stmt.bindString(3, chargeTime);
        }
 
        String chargeRenson = entity.getCharge_renson();
        if (chargeRenson != null) {
            stmt.bindString(4, chargeRenson);
        }
 
        String chargeSum = entity.getCharge_sum();
        if (chargeSum != null) {
            stmt.bindString(5, chargeSum);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LooseChangeBean entity) {
        // Same indexes and null handling as the DatabaseStatement overload above; a column change
        // must go into both.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String chargeTime = entity.getCharge_time();
        if (chargeTime != null) {
            stmt.bindString(3, chargeTime);
        }
 
        String chargeRenson = entity.getCharge_renson();
        if (chargeRenson != null) {
            stmt.bindString(4, chargeRenson);
        }
 
        String chargeSum = entity.getCharge_sum();
        if (chargeSum != null) {
            stmt.bindString(5, chargeSum);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the entity's first column, offset plus 0; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LooseChangeBean readEntity(Cursor cursor, int offset) {
        // TYPE is read with getInt without isNull because the column cannot be NULL. The text
        // columns are guarded so NULL stays null on the entity.
        LooseChangeBean entity = new LooseChangeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chargeTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // chargeRenson
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // chargeSum
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LooseChangeBean entity, int offset) {
        // Overwrites each field of an existing entity from the same column positions instead of
        // creating a new one.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setCharge_time(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCharge_renson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCharge_sum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LooseChangeBean entity, long rowId) {
        // Stores the id SQLite assigned on the entity. For example, inserting with a null id into
        // a table whose highest issued id is 20 gives rowId 21, which becomes _id and the returned
        // key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LooseChangeBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LooseChangeBean entity) {
        // A null id means the entity has not been inserted yet.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh these entities.
        return true;
    }
    
}
