/*
 * Shared failure handling for network callbacks: an error is shown as a long toast, and a re-login
 * signal clears session state and returns to the login screen. The class is abstract, so concrete
 * subclasses supply the remaining callbacks. They can use parseJSONObject to turn a response body
 * into JSON.
 */
package com.norbenix.firemen.net;

import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.norbenix.firemen.activity.LoginActivity;
import com.norbenix.firemen.module.Record;
import com.norbenix.firemen.receiver.PollingService;
import com.norbenix.firemen.util.Constants;
import com.norbenix.util.general.MessageUtil;
import com.norbenix.util.net.BaseCallBack;
import com.norbenix.util.ui.ActivityControl;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CustomCallBack<T> extends BaseCallBack<T> {

    @Override
    public void onFail(String errMessage) {
        MessageUtil.showLongToast(Constants.mCurrentContext, errMessage);
    }

    @Override
    public void onReLogin(String msg) {
        MessageUtil.showLongToast(Constants.mCurrentContext, msg);
        Constants.mCurrentContext.stopService(new Intent(Constants.mCurrentContext, PollingService.class));
        Log.d("11111", "stopService........");
        Constants.setUser(null);
        Constants.setRecord(new Record());
        Constants.setMRecord(new Record());
        Constants.setRegistrationID(null);
        JPushInterface.setAlias(Constants.mCurrentContext, "", null);
        Constants.mCurrentContext.startActivity(new Intent(Constants.mCurrentContext, LoginActivity.class));
        ActivityControl.getScreenManager().popAllActivityOne();
    }

    /**
     * 根据Body生成JSONObject
     */
    protected JSONObject parseJSONObject(ResponseBody body) {
        // Returns the parsed object only when its success field is true. A false or missing flag,
        // an unreadable body or invalid JSON all yield an empty JSONObject, so callers cannot tell
        // a failure from an empty reply. body.string() consumes the body.
        JSONObject json =  null;
        try {
            json = new JSONObject(body.string());
            if (json.optBoolean("success")) {
                return json;
            }else{
                return new JSONObject();
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

}
