package com.norbenix.firemen;

import android.app.Application;
import android.content.Context;

import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.DBUtil;

import update.UpdateAppUtils;

/**
 * The app's start-up: the storage path of the saved user, the local database, the sign-in
 * service and the update dialog, all before the first screen.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Constants.initPath(this);
        DBUtil.initDB(this);
        HttpUtil.beforeInit(this);
        UpdateAppUtils.init(this);
    }
}
