/*
 * A thin wrapper over androidx's LocalBroadcastManager, so broadcasts sent through it never leave
 * the app's process.
 */
package com.norbenix.firemen.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * In-process broadcasts, through androidx's LocalBroadcastManager, so that receivers registered
 * here and there see the same broadcasts.
 */
public class LocalBroadcastManager {
    private final androidx.localbroadcastmanager.content.LocalBroadcastManager manager;

    private LocalBroadcastManager(Context context) {
        manager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context);
    }

    public static LocalBroadcastManager getInstance(Context context) {
        // Each call makes a new wrapper, but androidx's getInstance keeps one instance per
        // process, so every wrapper shares the same receivers.
        return new LocalBroadcastManager(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        // Pass the same receiver object that was registered.
        manager.unregisterReceiver(receiver);
    }

    public boolean sendBroadcast(Intent intent) {
        // Returns true when at least one registered receiver's filter matched the intent.
        return manager.sendBroadcast(intent);
    }
}
