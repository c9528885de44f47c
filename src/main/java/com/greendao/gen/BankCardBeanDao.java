/*
 * Maps BankCardBean objects to rows of one SQLite table and back. The table has an autoincrement
 * key and four nullable text columns, and greenDAO's generic AbstractDao drives the mapping
 * through callbacks. DaoMaster calls the static createTable and dropTable when it builds or tears
 * down the schema. Of the instance methods, bindValues fills statements from an entity, readKey
 * and readEntity turn cursor columns back into a key or an entity, and updateKeyAfterInsert copies
 * the database-assigned row id into the entity. Column positions are shared by the Properties
 * ordinals, the CREATE TABLE order, the bind indexes (ordinal plus one) and the cursor offsets, so
 * all four must change together.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gtdev5.zgjt.bean.BankCardBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BANK_CARD_BEAN".
*/
public class BankCardBeanDao extends AbstractDao<BankCardBean, Long> {

    public static final String TABLENAME = "BANK_CARD_BEAN";

    /**
     * Properties of entity BankCardBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal is the column's position in the table and in cursor reads, so
         * Properties.last4 refers to column 3, LAST4.
         */
        public final static Property id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property icon = new Property(1, String.class, "icon", false, "ICON");
        public final static Property name = new Property(2, String.class, "name", false, "NAME");
        public final static Property last4 = new Property(3, String.class, "last4", false, "LAST4");
        public final static Property tip = new Property(4, String.class, "tip", false, "TIP");
    }

    public BankCardBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the plain CREATE TABLE throws if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. The text columns accept
        // NULL, which matches the null checks in bindValues and the isNull checks in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"BANK_CARD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ICON\" TEXT," + // 1: icon
                "\"NAME\" TEXT," + // 2: name
                "\"LAST4\" TEXT," + // 3: last4
                "\"TIP\" TEXT);"); // 4: tip
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BANK_CARD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BankCardBean entity) {
        // A statement can be bound again for another entity, so the old bindings are cleared
        // first. Otherwise a null field, which is skipped below, would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id stays unbound and is written as NULL, so SQLite picks a new key, which
        // updateKeyAfterInsert then stores on the entity.
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String last4 = entity.getLast4();
        if (last4 != null) {
            stmt.bindString(4, last4);
        }
 
        String tip = entity.getTip();
        if (tip != null) {
            stmt.bindString(5, tip);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BankCardBean entity) {
        // Overload for the raw Android statement type. It must use the same indexes and null
        // handling as the DatabaseStatement version above.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String last4 = entity.getLast4();
        if (last4 != null) {
            stmt.bindString(4, last4);
        }
 
        String tip = entity.getTip();
        if (tip != null) {
            stmt.bindString(5, tip);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor row, so with offset 0 the key is
        // read from column 0. A NULL key gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BankCardBean readEntity(Cursor cursor, int offset) {
        // Each index is offset plus the property ordinal. isNull is checked first because getLong
        // would not return null for a NULL column.
        BankCardBean entity = new BankCardBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // icon
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // last4
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // tip
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BankCardBean entity, int offset) {
        // Overwrites every field of an existing instance from the same column layout instead of
        // creating a new object, so holders of that reference see the reloaded values.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLast4(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTip(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BankCardBean entity, long rowId) {
        // Example: inserting a card with a null id into a table whose highest id ever issued is 7
        // gives rowId 8. That value is set on the entity and returned as its key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BankCardBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BankCardBean entity) {
        // An entity with a null id counts as not yet stored.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update and refresh on these entities.
        return true;
    }
    
}
