/*
 * Maps ZfbShopUserBean objects to rows of the ZFB_SHOP_USER_BEAN SQLite table for greenDAO's
 * AbstractDao, in the same shape as the bill DAO. The Properties ordinals, the CREATE TABLE
 * columns, the 1-based bind indexes and the cursor offsets share one order, so all four change
 * together. It neither keeps the DaoSession nor overrides attachEntity, so entities loaded here
 * get no session reference.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gtdev5.zgjt.bean.ZfbShopUserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ZFB_SHOP_USER_BEAN".
*/
public class ZfbShopUserBeanDao extends AbstractDao<ZfbShopUserBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "ZFB_SHOP_USER_BEAN";

    /**
     * Properties of entity ZfbShopUserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * An ordinal is the cursor offset and one less than the bind index: level is ordinal 3,
         * read at offset + 3 and bound at index 4.
         */
        public final static Property id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property image = new Property(2, String.class, "image", false, "IMAGE");
        public final static Property level = new Property(3, int.class, "level", false, "LEVEL");
        public final static Property phoneNum = new Property(4, String.class, "phone_num", false, "PHONE_NUM");
        public final static Property trueName = new Property(5, String.class, "true_name", false, "TRUE_NAME");
        /**
         * The boolean is kept in an INTEGER NOT NULL column as 1 or 0.
         */
        public final static Property isShowAllname = new Property(6, boolean.class, "is_show_allname", false, "IS_SHOW_ALLNAME");
    }

    public ZfbShopUserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left untouched instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TRUE_NAME and the auto-assigned _id may be NULL. The other columns are NOT NULL and
        // are bound without null checks.
        db.execSQL("CREATE TABLE " + constraint + "\"ZFB_SHOP_USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT NOT NULL ," + // 1: name
                "\"IMAGE\" TEXT NOT NULL ," + // 2: image
                "\"LEVEL\" INTEGER NOT NULL ," + // 3: level
                "\"PHONE_NUM\" TEXT NOT NULL ," + // 4: phoneNum
                "\"TRUE_NAME\" TEXT," + // 5: trueName
                "\"IS_SHOW_ALLNAME\" INTEGER NOT NULL );"); // 6: isShowAllname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZFB_SHOP_USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZfbShopUserBean entity) {
        // Clearing resets the reused statement, so a missing id or trueName binds NULL rather than
        // an earlier entity's value.
        stmt.clearBindings();
 
        // A null id leaves index 1 as NULL, letting AUTOINCREMENT choose the row id.
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getImage());
        stmt.bindLong(4, entity.getLevel());
        stmt.bindString(5, entity.getPhone_num());
 
        String trueName = entity.getTrue_name();
        if (trueName != null) {
            stmt.bindString(6, trueName);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(7, entity.getIs_show_allname() ? 1L: 0L);
    }

    /**
     * Mirrors the DatabaseStatement overload for the platform SQLiteStatement. Keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ZfbShopUserBean entity) {
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getImage());
        stmt.bindLong(4, entity.getLevel());
        stmt.bindString(5, entity.getPhone_num());
 
        String trueName = entity.getTrue_name();
        if (trueName != null) {
            stmt.bindString(6, trueName);
        }
        stmt.bindLong(7, entity.getIs_show_allname() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads "_id" at offset + 0, returning null for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ZfbShopUserBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order from the given offset. With offset 0, phoneNum comes from
        // column 4 and isShowAllname from column 6.
        ZfbShopUserBean entity = new ZfbShopUserBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // name
            cursor.getString(offset + 2), // image
            cursor.getInt(offset + 3), // level
            cursor.getString(offset + 4), // phoneNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // trueName
            cursor.getShort(offset + 6) != 0 // isShowAllname
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZfbShopUserBean entity, int offset) {
        // Refills an existing instance, using the same offsets as the constructing overload.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setImage(cursor.getString(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
        entity.setPhone_num(cursor.getString(offset + 4));
        entity.setTrue_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_show_allname(cursor.getShort(offset + 6) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ZfbShopUserBean entity, long rowId) {
        // Stores the new row id on the entity so later updates and hasKey see it.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ZfbShopUserBean entity) {
        // Tolerates a null entity by returning a null key.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZfbShopUserBean entity) {
        // Requires a non-null entity, since it reads the id directly.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Enables greenDAO update operations for this entity type.
        return true;
    }
    
}
