package com.norbenix.util.net;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sorts every answer into one of three calls:
 * <ul>
 * <li>onSuccess: an HTTP 2xx answer with a body;</li>
 * <li>onReLogin: HTTP 401, the server no longer accepts the session's token; the message is the
 * "msg" of the JSON error body, or {@link #RELOGIN_MESSAGE};</li>
 * <li>onFail: anything else (another HTTP error, an empty body, no connection).</li>
 * </ul>
 */
public abstract class BaseCallBack<T> implements Callback<T> {
    public static final int RELOGIN_CODE = 401;
    public static final String RELOGIN_MESSAGE = "Your session has expired, please sign in again";

    public abstract void onSuccess(Response<T> response);

    public abstract void onFail(String message);

    public void onReLogin(String msg) {
        onFail(msg);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response);
        } else if (response.code() == RELOGIN_CODE) {
            String msg = errorMessage(response);
            onReLogin(msg == null ? RELOGIN_MESSAGE : msg);
        } else {
            String msg = errorMessage(response);
            onFail(msg == null ? "HTTP " + response.code() : msg);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (!call.isCanceled()) {
            onFail(String.valueOf(t.getMessage()));
        }
    }

    private static String errorMessage(Response<?> response) {
        try {
            if (response.errorBody() == null) return null;
            String msg = new JSONObject(response.errorBody().string()).optString("msg");
            return msg.isEmpty() ? null : msg;
        } catch (Exception e) {
            return null;
        }
    }
}
