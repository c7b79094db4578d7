/*
 * Maps Device objects to rows of a SQLite table through greenDAO and back again. Four places
 * follow the same sequence of 29 columns: the Properties ordinals, the column order in
 * createTable, the 1-based bind indexes in bindValues and the 0-based cursor reads in readEntity.
 * A column added or moved has to change all four together. On insert, greenDAO binds the entity,
 * runs the statement and passes the new row id to updateKeyAfterInsert, which writes it into rId;
 * reads go through readKey and readEntity. Nulls travel both ways: an unbound parameter is stored
 * as NULL, and a NULL cell is read back as null.
 */
package com.norbenix.firemen.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norbenix.firemen.module.Device;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE": the devices of a patrol kept on the phone until they are uploaded.
 */
public class DeviceDao extends AbstractDao<Device, Long> {

    /**
     * Same name as the literal written into the SQL of createTable and dropTable, which do not
     * read this constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "DEVICE";

    /**
     * Properties of entity Device.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key: ordinal 0, type Long, flagged true as the key, stored in the "_id" column.
         * Each Property's ordinal equals its cursor column past the offset, and its bind index is
         * ordinal + 1; for example DeviceCode has ordinal 3, is bound at index 4 and is read from
         * offset + 3.
         */
        public final static Property RId = new Property(0, Long.class, "rId", true, "_id");
        public final static Property BelongCompany = new Property(1, String.class, "belongCompany", false, "BELONG_COMPANY");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property DeviceCode = new Property(3, String.class, "deviceCode", false, "DEVICE_CODE");
        public final static Property EquipFlag = new Property(4, String.class, "equipFlag", false, "EQUIP_FLAG");
        public final static Property FaultStatus = new Property(5, String.class, "faultStatus", false, "FAULT_STATUS");
        public final static Property FaultType = new Property(6, String.class, "faultType", false, "FAULT_TYPE");
        /**
         * Identifier kept as plain TEXT in column ID; it is not the table key, which is rId in
         * "_id".
         */
        public final static Property Id = new Property(7, String.class, "id", false, "ID");
        public final static Property Itype = new Property(8, String.class, "itype", false, "ITYPE");
        public final static Property Model = new Property(9, String.class, "model", false, "MODEL");
        public final static Property RecordId = new Property(10, String.class, "recordId", false, "RECORD_ID");
        public final static Property Result = new Property(11, String.class, "result", false, "RESULT");
        public final static Property SystemType = new Property(12, String.class, "systemType", false, "SYSTEM_TYPE");
        public final static Property UploadState = new Property(13, String.class, "uploadState", false, "UPLOAD_STATE");
        public final static Property StatusId = new Property(14, String.class, "statusId", false, "STATUS_ID");
        public final static Property IconType = new Property(15, String.class, "iconType", false, "ICON_TYPE");
        public final static Property DistrictCode = new Property(16, String.class, "districtCode", false, "DISTRICT_CODE");
        public final static Property ETypeName = new Property(17, String.class, "eTypeName", false, "E_TYPE_NAME");
        public final static Property InspectStatus = new Property(18, String.class, "inspectStatus", false, "INSPECT_STATUS");
        public final static Property IsMain = new Property(19, String.class, "isMain", false, "IS_MAIN");
        public final static Property ResultVal = new Property(20, String.class, "resultVal", false, "RESULT_VAL");
        public final static Property EType = new Property(21, String.class, "eType", false, "E_TYPE");
        public final static Property InspectStatusVal = new Property(22, String.class, "inspectStatusVal", false, "INSPECT_STATUS_VAL");
        public final static Property BelongFloor = new Property(23, String.class, "belongFloor", false, "BELONG_FLOOR");
        public final static Property PatrolId = new Property(24, String.class, "patrolId", false, "PATROL_ID");
        public final static Property ItypeCpy = new Property(25, String.class, "itypeCpy", false, "ITYPE_CPY");
        /**
         * Coordinates are kept as TEXT like the other fields, so any numeric use needs parsing by
         * the caller.
         */
        public final static Property X = new Property(26, String.class, "x", false, "X");
        public final static Property Y = new Property(27, String.class, "y", false, "Y");
        public final static Property InspectUser = new Property(28, String.class, "inspectUser", false, "INSPECT_USER");
    }

    /**
     * Builds the DAO without a session; the second constructor also hands greenDAO the DaoSession
     * it belongs to.
     */
    public DeviceDao(DaoConfig config) {
        super(config);
    }

    public DeviceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on a database that already has the table does not fail; with false, an existing table
        // makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals. AUTOINCREMENT on _id makes SQLite
        // hand out ids that are not reused after deletes, and every other column is TEXT with no
        // NOT NULL or other constraint, so any field may be missing.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"BELONG_COMPANY\" TEXT," +
                "\"CONTENT\" TEXT," +
                "\"DEVICE_CODE\" TEXT," +
                "\"EQUIP_FLAG\" TEXT," +
                "\"FAULT_STATUS\" TEXT," +
                "\"FAULT_TYPE\" TEXT," +
                "\"ID\" TEXT," +
                "\"ITYPE\" TEXT," +
                "\"MODEL\" TEXT," +
                "\"RECORD_ID\" TEXT," +
                "\"RESULT\" TEXT," +
                "\"SYSTEM_TYPE\" TEXT," +
                "\"UPLOAD_STATE\" TEXT," +
                "\"STATUS_ID\" TEXT," +
                "\"ICON_TYPE\" TEXT," +
                "\"DISTRICT_CODE\" TEXT," +
                "\"E_TYPE_NAME\" TEXT," +
                "\"INSPECT_STATUS\" TEXT," +
                "\"IS_MAIN\" TEXT," +
                "\"RESULT_VAL\" TEXT," +
                "\"E_TYPE\" TEXT," +
                "\"INSPECT_STATUS_VAL\" TEXT," +
                "\"BELONG_FLOOR\" TEXT," +
                "\"PATROL_ID\" TEXT," +
                "\"ITYPE_CPY\" TEXT," +
                "\"X\" TEXT," +
                "\"Y\" TEXT," +
                "\"INSPECT_USER\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does nothing instead of raising an
        // error; the rows in the table are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Device entity) {
        // Reset all parameters first: a null field is skipped below rather than bound, and without
        // clearing, a reused statement would keep the previous entity's value in that slot instead
        // of NULL.
        stmt.clearBindings();

        // A null rId is left unbound, so SQLite sees NULL for the INTEGER PRIMARY KEY and assigns
        // the next row id itself.
        Long rId = entity.getRId();
        if (rId != null) {
            stmt.bindLong(1, rId);
        }

        // Same pattern for each text field: a non-null value is bound at its ordinal + 1
        // (belongCompany, ordinal 1, goes to index 2), and a null one stays NULL.
        String belongCompany = entity.getBelongCompany();
        if (belongCompany != null) {
            stmt.bindString(2, belongCompany);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String deviceCode = entity.getDeviceCode();
        if (deviceCode != null) {
            stmt.bindString(4, deviceCode);
        }

        String equipFlag = entity.getEquipFlag();
        if (equipFlag != null) {
            stmt.bindString(5, equipFlag);
        }

        String faultStatus = entity.getFaultStatus();
        if (faultStatus != null) {
            stmt.bindString(6, faultStatus);
        }

        String faultType = entity.getFaultType();
        if (faultType != null) {
            stmt.bindString(7, faultType);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(8, id);
        }

        String itype = entity.getItype();
        if (itype != null) {
            stmt.bindString(9, itype);
        }

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(10, model);
        }

        String recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindString(11, recordId);
        }

        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(12, result);
        }

        String systemType = entity.getSystemType();
        if (systemType != null) {
            stmt.bindString(13, systemType);
        }

        String uploadState = entity.getUploadState();
        if (uploadState != null) {
            stmt.bindString(14, uploadState);
        }

        String statusId = entity.getStatusId();
        if (statusId != null) {
            stmt.bindString(15, statusId);
        }

        String iconType = entity.getIconType();
        if (iconType != null) {
            stmt.bindString(16, iconType);
        }

        String districtCode = entity.getDistrictCode();
        if (districtCode != null) {
            stmt.bindString(17, districtCode);
        }

        String eTypeName = entity.getETypeName();
        if (eTypeName != null) {
            stmt.bindString(18, eTypeName);
        }

        String inspectStatus = entity.getInspectStatus();
        if (inspectStatus != null) {
            stmt.bindString(19, inspectStatus);
        }

        String isMain = entity.getIsMain();
        if (isMain != null) {
            stmt.bindString(20, isMain);
        }

        String resultVal = entity.getResultVal();
        if (resultVal != null) {
            stmt.bindString(21, resultVal);
        }

        String eType = entity.getEType();
        if (eType != null) {
            stmt.bindString(22, eType);
        }

        String inspectStatusVal = entity.getInspectStatusVal();
        if (inspectStatusVal != null) {
            stmt.bindString(23, inspectStatusVal);
        }

        String belongFloor = entity.getBelongFloor();
        if (belongFloor != null) {
            stmt.bindString(24, belongFloor);
        }

        String patrolId = entity.getPatrolId();
        if (patrolId != null) {
            stmt.bindString(25, patrolId);
        }

        String itypeCpy = entity.getItypeCpy();
        if (itypeCpy != null) {
            stmt.bindString(26, itypeCpy);
        }

        String x = entity.getX();
        if (x != null) {
            stmt.bindString(27, x);
        }

        String y = entity.getY();
        if (y != null) {
            stmt.bindString(28, y);
        }

        // Last of the 29 parameters; index 29 matches ordinal 28 and the last column in
        // createTable.
        String inspectUser = entity.getInspectUser();
        if (inspectUser != null) {
            stmt.bindString(29, inspectUser);
        }

    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Device entity) {
        // Wraps the raw Android statement so both bindValues entry points share one binding
        // routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's span in the cursor; offset lets this work
        // when Device columns start further right, as in a joined query. The isNull check turns a
        // NULL key into null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Device readEntity(Cursor cursor, int offset) {
        // Creates an empty Device and fills it from the current row through the three-argument
        // overload.
        Device entity = new Device();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Device entity, int offset) {
        // Each setter reads column offset + ordinal; with offset 5, DeviceCode (ordinal 3) comes
        // from cursor column 8. The isNull checks keep NULL cells as null, which matters most for
        // the Long key, since getLong would give 0.
        entity.setRId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBelongCompany(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEquipFlag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFaultStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFaultType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setItype(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setModel(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRecordId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setResult(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSystemType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUploadState(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStatusId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIconType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDistrictCode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setETypeName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setInspectStatus(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsMain(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setResultVal(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setEType(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setInspectStatusVal(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setBelongFloor(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPatrolId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setItypeCpy(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setX(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setY(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setInspectUser(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
    }

    @Override
    protected final Long updateKeyAfterInsert(Device entity, long rowId) {
        // Called after an insert with the row id SQLite assigned; storing it in rId lets the same
        // object be updated or deleted by key afterwards, and the returned value is the key
        // greenDAO records for it.
        entity.setRId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Device entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        return entity != null ? entity.getRId() : null;
    }

    @Override
    public boolean hasKey(Device entity) {
        // Expects a non-null entity; true only once rId is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getRId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update existing rows from an entity and refresh an entity from its
        // row.
        return true;
    }
}
