/*
 * Maps WxMomentBean objects to the WX_MOMENT_BEAN table through greenDAO's AbstractDao. Most
 * fields are stored as they are. The two List<String> fields, images and msgs, pass through a
 * StringListConverter into a single TEXT column on write and back into a list on read. Properties
 * ordinals, CREATE TABLE order, 1-based bind indexes and 0-based cursor offsets describe the same
 * eight columns and must change together. attachEntity hands the DaoSession to entities passed
 * through it, and an insert stores the new row id back into the entity.
 */
package com.greendao.gen;

import java.util.List;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gtdev5.zgjt.bean.WxMomentBean;
import com.gtdev5.zgjt.database.StringListConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WX_MOMENT_BEAN".
*/
public class WxMomentBeanDao extends AbstractDao<WxMomentBean, Long> {

    public static final String TABLENAME = "WX_MOMENT_BEAN";

    /**
     * Properties of entity WxMomentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the "_id" primary key; ordinals 1 to 7 follow the CREATE TABLE column
         * order.
         */
        public final static Property id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property uid = new Property(1, Long.class, "uid", false, "UID");
        public final static Property wmText = new Property(2, String.class, "wm_text", false, "WM_TEXT");
        public final static Property wmSendtime = new Property(3, String.class, "wm_sendtime", false, "WM_SENDTIME");
        public final static Property wmAddress = new Property(4, String.class, "wm_address", false, "WM_ADDRESS");
        /**
         * Declared as String because the column holds the converted text, while the entity field
         * itself is a List<String>.
         */
        public final static Property wmImages = new Property(5, String.class, "wm_images", false, "WM_IMAGES");
        public final static Property wmZan = new Property(6, String.class, "wm_zan", false, "WM_ZAN");
        public final static Property wmMsgs = new Property(7, String.class, "wm_msgs", false, "WM_MSGS");
    }

    /**
     * One converter per list column, used both when binding values and when reading a cursor.
     */
    private final StringListConverter wm_imagesConverter = new StringListConverter();
    private final StringListConverter wm_msgsConverter = new StringListConverter();

    /**
     * Kept so attachEntity can hand the session to each entity.
     */
    private DaoSession daoSession;

    public WxMomentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UID is the only column besides the key declared NOT NULL, which is why its value is
        // bound and read without a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"WX_MOMENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"WM_TEXT\" TEXT," + // 2: wmText
                "\"WM_SENDTIME\" TEXT," + // 3: wmSendtime
                "\"WM_ADDRESS\" TEXT," + // 4: wmAddress
                "\"WM_IMAGES\" TEXT," + // 5: wmImages
                "\"WM_ZAN\" TEXT," + // 6: wmZan
                "\"WM_MSGS\" TEXT);"); // 7: wmMsgs
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WX_MOMENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WxMomentBean entity) {
        // Clearing first keeps a value from the previous entity on this reused statement from
        // landing in a column whose value is null now.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        // Left unbound when null, so the AUTOINCREMENT key picks the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // getUid is bound unconditionally into the NOT NULL UID column.
        stmt.bindLong(2, entity.getUid());
 
        String wmText = entity.getWm_text();
        if (wmText != null) {
            stmt.bindString(3, wmText);
        }
 
        String wmSendtime = entity.getWm_sendtime();
        if (wmSendtime != null) {
            stmt.bindString(4, wmSendtime);
        }
 
        String wmAddress = entity.getWm_address();
        if (wmAddress != null) {
            stmt.bindString(5, wmAddress);
        }
 
        List<String> wmImages = entity.getWm_images();
        // A null list binds nothing and the column stays NULL; any non-null list, even an empty
        // one, is stored as the converter's text.
        if (wmImages != null) {
            stmt.bindString(6, wm_imagesConverter.convertToDatabaseValue(wmImages));
        }
 
        String wmZan = entity.getWm_zan();
        if (wmZan != null) {
            stmt.bindString(7, wmZan);
        }
 
        List<String> wmMsgs = entity.getWm_msgs();
        if (wmMsgs != null) {
            stmt.bindString(8, wm_msgsConverter.convertToDatabaseValue(wmMsgs));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WxMomentBean entity) {
        // Mirrors the DatabaseStatement overload for the Android statement type; the two must bind
        // the same columns at the same positions.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
 
        String wmText = entity.getWm_text();
        if (wmText != null) {
            stmt.bindString(3, wmText);
        }
 
        String wmSendtime = entity.getWm_sendtime();
        if (wmSendtime != null) {
            stmt.bindString(4, wmSendtime);
        }
 
        String wmAddress = entity.getWm_address();
        if (wmAddress != null) {
            stmt.bindString(5, wmAddress);
        }
 
        List<String> wmImages = entity.getWm_images();
        if (wmImages != null) {
            stmt.bindString(6, wm_imagesConverter.convertToDatabaseValue(wmImages));
        }
 
        String wmZan = entity.getWm_zan();
        if (wmZan != null) {
            stmt.bindString(7, wmZan);
        }
 
        List<String> wmMsgs = entity.getWm_msgs();
        if (wmMsgs != null) {
            stmt.bindString(8, wm_msgsConverter.convertToDatabaseValue(wmMsgs));
        }
    }

    /**
     * The base class does its own attach step first; the entity then receives this DAO's session.
     */
    @Override
    protected final void attachEntity(WxMomentBean entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * offset is where this table's columns begin in the cursor, so the key sits at offset + 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WxMomentBean readEntity(Cursor cursor, int offset) {
        // Each field is read at offset plus its column index; with offset 0, images come from
        // column 5 and msgs from column 7. A NULL list column stays null rather than going through
        // the converter.
        WxMomentBean entity = new WxMomentBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // wmText
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // wmSendtime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // wmAddress
            cursor.isNull(offset + 5) ? null : wm_imagesConverter.convertToEntityProperty(cursor.getString(offset + 5)), // wmImages
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // wmZan
            cursor.isNull(offset + 7) ? null : wm_msgsConverter.convertToEntityProperty(cursor.getString(offset + 7)) // wmMsgs
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WxMomentBean entity, int offset) {
        // Refills an existing entity with the same column order, null checks and converters as the
        // constructor form.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getLong(offset + 1));
        entity.setWm_text(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWm_sendtime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWm_address(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWm_images(cursor.isNull(offset + 5) ? null : wm_imagesConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setWm_zan(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWm_msgs(cursor.isNull(offset + 7) ? null : wm_msgsConverter.convertToEntityProperty(cursor.getString(offset + 7)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WxMomentBean entity, long rowId) {
        // rowId is the id SQLite assigned; setting it makes hasKey true and lets later updates
        // find the row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WxMomentBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WxMomentBean entity) {
        // Calls get_id directly, so the entity must not be null.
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
