/*
 * Maps CacheMaintain objects to rows of CACHE_MAINTAIN for greenDAO. Properties gives each
 * column's index and name, bindValues writes an entity into an insert or update statement, and
 * readEntity reads a cursor row back. The key methods keep the Long _id in step with the entity.
 * Column order must agree across Properties, createTable, bindValues and readEntity, or values
 * land in the wrong fields.
 */
package com.norbenix.firemen.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norbenix.firemen.module.CacheMaintain;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CACHE_MAINTAIN": maintenance notes, pictures and recordings kept per device until they are sent.
 */
public class CacheMaintainDao extends AbstractDao<CacheMaintain, Long> {

    public static final String TABLENAME = "CACHE_MAINTAIN";

    /**
     * Properties of entity CacheMaintain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position: Id is 0 and maps to _id, so readEntity reads it at
         * offset + 0. The true marks it as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property State = new Property(2, String.class, "state", false, "STATE");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property PicUrl = new Property(4, String.class, "picUrl", false, "PIC_URL");
        public final static Property VideoUrl = new Property(5, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property VoiceUrl = new Property(6, String.class, "voiceUrl", false, "VOICE_URL");
    }

    public CacheMaintainDao(DaoConfig config) {
        super(config);
    }

    public CacheMaintainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns ids on insert and doesn't
        // reuse them; every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"CACHE_MAINTAIN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"DEVICE_ID\" TEXT," +
                "\"STATE\" TEXT," +
                "\"DESC\" TEXT," +
                "\"PIC_URL\" TEXT," +
                "\"VIDEO_URL\" TEXT," +
                "\"VOICE_URL\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CACHE_MAINTAIN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CacheMaintain entity) {
        // Clearing first makes each skipped null bind as SQL NULL instead of keeping the previous
        // entity's value on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // Bind indices are 1-based, one above the ordinal: Id has ordinal 0 and binds at 1. A null
        // id leaves _id NULL, so SQLite assigns one.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(3, state);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }

        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(5, picUrl);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(6, videoUrl);
        }

        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(7, voiceUrl);
        }

    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CacheMaintain entity) {
        // Wraps the platform statement and reuses the method above, so the binding logic lives in
        // one place.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain query; the key
        // is its first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CacheMaintain readEntity(Cursor cursor, int offset) {
        CacheMaintain entity = new CacheMaintain();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CacheMaintain entity, int offset) {
        // Each column is read at offset plus its ordinal, and NULL stays null rather than becoming
        // 0 or an empty string.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setState(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPicUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideoUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVoiceUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(CacheMaintain entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so the object has its key after
        // insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CacheMaintain entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CacheMaintain entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
