package com.norbenix.firemen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.norbenix.firemen.MainActivity;
import com.norbenix.firemen.activity.TestActivity;
import com.norbenix.firemen.util.ExampleUtil;
import com.norbenix.firemen.util.LocalBroadcastManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import cn.jpush.android.api.JPushInterface;

/**
 * The push service's receiver. An opened notification starts TestActivity with the push's extras
 * (the JSON object in EXTRA_EXTRA, one intent extra per key: whole numbers as int, the rest as
 * text), which then opens the screen for its mType. A custom message goes on to MainActivity as the
 * local broadcast MESSAGE_RECEIVED_ACTION while MainActivity is in front.
 */
public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Intent open = new Intent(context, TestActivity.class);
            try {
                JSONObject json = new JSONObject(ExampleUtil.isEmpty(extras) ? "{}" : extras);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    Object value = json.get(key);
                    if (value instanceof Integer) {
                        open.putExtra(key, (int) (Integer) value);
                    } else {
                        open.putExtra(key, String.valueOf(value));
                    }
                }
            } catch (JSONException e) {
                Log.e(TAG, "extras are no JSON object: " + extras);
            }
            open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(open);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()) && MainActivity.isForeground) {
            Intent message = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION);
            message.putExtra(MainActivity.KEY_MESSAGE, bundle.getString(JPushInterface.EXTRA_MESSAGE));
            if (!ExampleUtil.isEmpty(extras)) {
                message.putExtra(MainActivity.KEY_EXTRAS, extras);
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(message);
        }
    }
}
