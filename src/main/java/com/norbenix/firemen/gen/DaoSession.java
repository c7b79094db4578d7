/*
 * Built by DaoMaster.newSession from its config map. Each DAO config is cloned before its identity
 * scope is set, so sessions don't share caches. Each DAO is registered under its entity class for
 * the session's generic calls.
 */
package com.norbenix.firemen.gen;

import com.norbenix.firemen.module.CacheMaintain;
import com.norbenix.firemen.module.Device;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of one session, each with its own identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DeviceDao deviceDao;
    private final CacheMaintainDao cacheMaintainDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // daoConfigMap must hold both DAO classes; a missing entry gives null here and the clone
        // call fails.
        DaoConfig deviceDaoConfig = daoConfigMap.get(DeviceDao.class).clone();
        deviceDaoConfig.initIdentityScope(type);
        DaoConfig cacheMaintainDaoConfig = daoConfigMap.get(CacheMaintainDao.class).clone();
        cacheMaintainDaoConfig.initIdentityScope(type);

        deviceDao = new DeviceDao(deviceDaoConfig, this);
        cacheMaintainDao = new CacheMaintainDao(cacheMaintainDaoConfig, this);

        // Registering by entity class lets generic session calls find the DAO for a Device or
        // CacheMaintain object.
        registerDao(Device.class, deviceDao);
        registerDao(CacheMaintain.class, cacheMaintainDao);
    }

    public DeviceDao getDeviceDao() {
        return deviceDao;
    }

    public CacheMaintainDao getCacheMaintainDao() {
        return cacheMaintainDao;
    }
}
