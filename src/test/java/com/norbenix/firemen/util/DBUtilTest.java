/*
 * Exercises DBUtil's local caches under Robolectric. Patrol rows are written with setLog,
 * setTrouble and inser, then read, marked uploaded and cleared by record id. Maintenance rows are
 * inserted, updated, queried by device and state, and deleted. Each test builds its rows with the
 * device helper and checks the counts and fields it reads back.
 */
package com.norbenix.firemen.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norbenix.firemen.module.CacheMaintain;
import com.norbenix.firemen.module.Device;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** DBUtil's patrol and maintenance caches, through the greenDAO DAOs on SQLite. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DBUtilTest {
    private final DBUtil db = DBUtil.getInstance();

    @Before
    public void open() {
        // Runs before each test, with the Application that Robolectric creates for that test.
        DBUtil.initDB(RuntimeEnvironment.getApplication());
    }

    private static Device device(String recordId, String id, String faultStatus) {
        Device device = new Device();
        device.setRecordId(recordId);
        device.setId(id);
        device.setFaultStatus(faultStatus);
        return device;
    }

    @Test
    public void patrolRowsReplaceUploadAndClearByRecord() {
        // The r1/d1 row is written twice, then r1/d2 and r2/d1 follow. The test expects the second
        // write to replace the first, so r1 ends with two rows.
        db.setLog(device("r1", "d1", "0"));
        db.setLog(device("r1", "d1", "1"));
        db.setTrouble(device("r1", "d2", "1"));
        db.inser(device("r2", "d1", "0"));

        List<Device> rows = db.getPatrolList("r1");
        assertEquals(2, rows.size());
        assertTrue(db.havePatrol("r1", "d1"));
        // Both r1 rows now carry fault status "1", so the first element matches whatever order the
        // list comes back in.
        assertEquals("1", db.havePatrolList("r1").get(0).getFaultStatus());
        assertTrue(db.getUploadInfo("r1").contains("\"equipmentId\":\"d2\""));

        // Marking r1 as uploaded is expected to drop its rows from the upload list and empty its
        // upload text, while r2's row stays pending.
        db.updateUploadState("r1");
        assertEquals(0, db.uploadPatrolList("r1").size());
        assertEquals("", db.getUploadInfo("r1"));
        assertEquals(1, db.uploadPatrolList("r2").size());

        // clearList removes only r1's rows and leaves r2's single row. clearAll then empties every
        // record.
        db.clearList("r1");
        assertEquals(1, db.getAllList().size());
        db.clearAll();
        assertEquals(0, db.getAllList().size());
    }

    @Test
    public void maintainCacheQueriesByDeviceAndState() {
        CacheMaintain maintain = new CacheMaintain();
        maintain.setDeviceId("d1");
        maintain.setState("1");
        maintain.setDesc("checked");
        db.insertMaintain(maintain);

        // A null state is expected to match any state. The row read back is then edited and
        // written through updateMaintain.
        CacheMaintain stored = db.queryMaintain("d1", null).get(0);
        stored.setPicUrl("/sdcard/a.jpg");
        db.updateMaintain(stored);
        assertEquals("/sdcard/a.jpg", db.queryMaintain("d1", "1").get(0).getPicUrl());
        assertEquals(0, db.queryMaintain("d1", "2").size());

        // An empty state deletes d1's rows whatever their state, since the following query for
        // state "1" finds none.
        db.deleteMaintain("d1", "");
        assertEquals(0, db.queryMaintain("d1", "1").size());
    }
}
