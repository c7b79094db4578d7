package com.norbenix.firemen.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The background service that sign-out stops; nothing in the app starts it or binds to it.
 */
public class PollingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
