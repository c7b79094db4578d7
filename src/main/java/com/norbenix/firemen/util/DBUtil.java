/*
 * Keeps device inspection entries and cached maintenance entries in a local SQLite file through
 * one greenDAO session held in a static field. initDB must run before any instance method, because
 * each of them reads that session, which stays null until then. Entries are saved per record id
 * and device id by setLog or setTrouble, which replace an existing pair first. They are listed or
 * cleared by record, and switched from upload state "1" to "2" by updateUploadState. getUploadInfo
 * turns the state "1" entries of a record into a JSON array.
 */
package com.norbenix.firemen.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.norbenix.firemen.gen.CacheMaintainDao;
import com.norbenix.firemen.gen.DaoMaster;
import com.norbenix.firemen.gen.DaoSession;
import com.norbenix.firemen.gen.DeviceDao;
import com.norbenix.firemen.module.CacheMaintain;
import com.norbenix.firemen.module.Device;
import com.norbenix.firemen.module.DeviceTable;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBUtil {

    public static final String TAG="DBUtil";
    /**
     * Shared by every DBUtil instance and set only by initDB; each later call to initDB replaces
     * it with a new session.
     */
    private static DaoSession session;
    private static DBUtil mInstance;

    /**
     * Created on first call; the instance holds no state of its own, so all instances reach the
     * same static session.
     */
    public static DBUtil getInstance() {
        if (mInstance == null){
            mInstance = new DBUtil();
        }
        return mInstance;
    }

    public static void initDB(Context context) {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so stored rows do not survive an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "deviceInfo.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        session=daoMaster.newSession();
    }




    /**
     * Returns "" when the record has no rows in upload state "1"; otherwise it returns one
     * DeviceTable per row, carrying the given recordId, serialized as a JSON array.
     */
    public String getUploadInfo(String recordId){
        Gson gson = new Gson();
        List<Device> deviceList = uploadPatrolList(recordId);
        if (deviceList==null||deviceList.size()<1){
            return "";
        }
        List<DeviceTable> uploadTables = new ArrayList<>();
        for (Device info:deviceList) {
            DeviceTable uploadTable = new DeviceTable(info.getBelongCompany(), info.getContent(), info.getDeviceCode(),
                    info.getEquipFlag(), info.getFaultStatus(), info.getFaultType(), info.getStatusId(), info.getItype(),
                    info.getModel(),recordId, info.getResultVal(), info.getSystemType(), info.getEType());
            // The device id is passed as the equipment id here because the constructor does not
            // take it.
            uploadTable.setEquipmentId(info.getId());
            uploadTable.setInspectUser(info.getInspectUser());
            uploadTables.add(uploadTable);
        }
        return gson.toJson(uploadTables);
    }

    /*巡查完*/
    public void setLog(Device patrol){
        // Deleting any stored row with the same record and device id before inserting keeps a
        // single row per pair when a device is saved again; the logged value is the row id
        // returned by insert.
        if (havePatrol(patrol.getRecordId(),patrol.getId())){
            deleteDevice(patrol.getRecordId(),patrol.getId());
        }
        long insert = session.getDeviceDao().insert(patrol);
        Log.d(TAG,"setLog: id:"+insert);
    }
    /*删除*/
    public void deleteDevice(String recordId,String deviceId){
        // Runs an SQL delete directly, so entities already loaded stay attached in the session's
        // identity scope.
        session.getDeviceDao().queryBuilder().where(DeviceDao.Properties.RecordId.eq(recordId),
                DeviceDao.Properties.Id.eq(deviceId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }



    /*有异常*/
    public void setTrouble(Device patrol){
        // Same replace-then-insert step as setLog, without logging.
        if (havePatrol(patrol.getRecordId(),patrol.getId())){
            deleteDevice(patrol.getRecordId(),patrol.getId());
        }
        session.getDeviceDao().insert(patrol);
    }

    /**
     * Inserts all rows in one transaction without the duplicate check of setLog.
     */
    public void saveInfo(List<Device> troubles) {
        session.getDeviceDao().insertInTx(troubles);
    }



    /**
     * Plain insert with no duplicate check.
     */
    public void inser(Device trouble) {
        session.getDeviceDao().insert(trouble);
        Log.d("insert","inser: ");
    }


    /*获取到这次巡查的所有列表*/
    public List<Device> havePatrolList(String recordId){
        // Returns every row of the record whatever its upload state, the same query as
        // getPatrolList.
        QueryBuilder<Device> patrolQueryBuilder = session.getDeviceDao().queryBuilder();
        patrolQueryBuilder.where(DeviceDao.Properties.RecordId.eq(recordId));
        return patrolQueryBuilder.list();
    }
    /*该记录是否已存在*/
    public boolean havePatrol(String recordId,String deviceId){
        QueryBuilder<Device> patrolQueryBuilder = session.getDeviceDao().queryBuilder();
        patrolQueryBuilder.where(DeviceDao.Properties.RecordId.eq(recordId),
                DeviceDao.Properties.Id.eq(deviceId));
        List<Device> list = patrolQueryBuilder.list();

        // True when at least one row matches both record and device id.
        if (list !=null &&list.size()>0){
            return true;
        }
        return false;
    }

    /*只获取正常上传*/
    public List<Device> uploadPatrolList(String recordId){
        QueryBuilder<Device> patrolQueryBuilder = session.getDeviceDao().queryBuilder();
        // Rows that updateUploadState set to "2" are left out, so after that call getUploadInfo
        // returns "" for the record until rows with state "1" are stored again.
        patrolQueryBuilder.where(DeviceDao.Properties.RecordId.eq(recordId)
                ,DeviceDao.Properties.UploadState.eq("1")
        );
        return patrolQueryBuilder.list();
    }
    /*将该记录的上传状态更新为2*/
    public void updateUploadState(String recordId) {
        // Every row of the record becomes "2", not only those in state "1", written back in one
        // transaction.
        List<Device> devices = havePatrolList(recordId);
        if (devices==null){
            return;
        }
        for (Device item:devices) {
            item.setUploadState("2");
        }
        session.getDeviceDao().updateInTx(devices);
    }



    /*获取该记录的列表*/
    public List<Device> getPatrolList(String recordId){
        return session.getDeviceDao().queryBuilder()
                .where(DeviceDao.Properties.RecordId.eq(recordId))
                .list();
    }

    public List<Device> getAllList(){
        // Rows of all records.
        return session.getDeviceDao().loadAll();
    }

    /*清除列表*/
    public void clearList(String recordId){
        List<Device> devices = getPatrolList(recordId);
        if (devices!=null){
            session.getDeviceDao().deleteInTx(devices);
        }
    }

    /*清除该记录的所有列表*/
    public void clearYesList(String recordId){
        // Same effect as clearList, since both list queries filter only by record id.
        List<Device> devices = havePatrolList(recordId);
        if (devices!=null){
            session.getDeviceDao().deleteInTx(devices);
        }
    }

    /*清除所有*/
    public void clearAll(){
        // Clears only the Device table; CacheMaintain rows stay.
        session.getDeviceDao().deleteAll();
    }




    /*************************CacheMaintain表数据库操作****************************/
    /*插入*/
    public void insertMaintain(CacheMaintain maintain){
        CacheMaintainDao maintainDao = session.getCacheMaintainDao();
        maintainDao.insert(maintain);
    }
    /*更新*/
    public void updateMaintain(CacheMaintain maintain){
        CacheMaintainDao maintainDao = session.getCacheMaintainDao();
        maintainDao.update(maintain);
    }
    /*根据设备查询维保操作数据*/
    public List<CacheMaintain> queryMaintain(String deviceId,String maintainState){
        // A null or empty state falls back to "1", so deleteMaintain with an empty state also
        // removes the state "1" rows.
        if (TextUtils.isEmpty(maintainState)) {
            maintainState = "1";
        }
        CacheMaintainDao maintainDao = session.getCacheMaintainDao();
        return maintainDao.queryBuilder()
                .where(CacheMaintainDao.Properties.DeviceId.eq(deviceId),CacheMaintainDao.Properties.State.eq(maintainState))
                .list();
    }
    /*根据设备和状态删除某个维保操作数据*/
    public void deleteMaintain(String deviceId,String maintainState){
        // Removes only rows matching both the device and the state, after the same "1" default.
        List<CacheMaintain> maintains = queryMaintain(deviceId, maintainState);
        CacheMaintainDao maintainDao = session.getCacheMaintainDao();
        maintainDao.deleteInTx(maintains);
    }




}
