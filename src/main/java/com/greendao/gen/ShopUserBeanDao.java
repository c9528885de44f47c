/*
 * Maps ShopUserBean objects onto the SHOP_USER_BEAN table, which holds a Long _id key plus
 * nullable name and image text, for greenDAO's AbstractDao. createTable and dropTable manage the
 * schema. bindValues fills an insert or update statement, readKey and readEntity read a cursor
 * row, and updateKeyAfterInsert writes the assigned id back. Unlike DAOs that keep a DaoSession,
 * this one does not pass the session to its entities.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gtdev5.zgjt.bean.ShopUserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHOP_USER_BEAN".
*/
public class ShopUserBeanDao extends AbstractDao<ShopUserBean, Long> {

    /**
     * Table name used by the CREATE and DROP statements.
     */
    public static final String TABLENAME = "SHOP_USER_BEAN";

    /**
     * Properties of entity ShopUserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        // The key is named idProperty here; DbAccess.findShopUser filters on it.
        public final static Property idProperty = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Ordinal 1 is read at cursor offset + 1 and bound at index 2.
         */
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property image = new Property(2, String.class, "image", false, "IMAGE");
    }

    public ShopUserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the key has a constraint; NAME and IMAGE may both be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"IMAGE\" TEXT);"); // 2: image
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopUserBean entity) {
        // Every column here is skipped when null, so clearing first is what makes a null name or
        // image come out as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        // A null id is left for AUTOINCREMENT to fill on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopUserBean entity) {
        // SQLiteStatement counterpart of the method above, using the same indices.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the entity's first column; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ShopUserBean readEntity(Cursor cursor, int offset) {
        // All three columns are nullable, so each read is guarded by isNull.
        ShopUserBean entity = new ShopUserBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // image
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ShopUserBean entity, int offset) {
        // Refills an existing instance in place rather than creating a new one.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ShopUserBean entity, long rowId) {
        // Writes the assigned row id into the entity so it can be updated or deleted later.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ShopUserBean entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShopUserBean entity) {
        // Needs a non-null entity; a non-null id means the row is stored.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Enables updates and in-place refresh.
        return true;
    }
    
}
