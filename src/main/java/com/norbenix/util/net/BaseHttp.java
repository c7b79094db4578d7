package com.norbenix.util.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit instances of the app's services, whose callbacks run on the main thread. When the Java system property
 * {@link #SERVER_PROPERTY} holds a URL (such as http://127.0.0.1:8080), its scheme, host and port
 * replace those of every base URL, so that runs and tests reach a server on this machine; unset,
 * the base URLs stay as given.
 */
public class BaseHttp {
    public static final String SERVER_PROPERTY = "firemen.server";

    protected static Retrofit getRetrofit(String baseUrl, Context context, Interceptor... interceptors) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }
        return new Retrofit.Builder()
                .baseUrl(serverUrl(baseUrl))
                .client(client.build())
                .callbackExecutor(new Executor() {
                    private final Handler main = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        main.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * The base URL with the scheme, host and port of {@link #SERVER_PROPERTY} when it is set.
     */
    public static HttpUrl serverUrl(String baseUrl) {
        HttpUrl url = HttpUrl.get(baseUrl);
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) return url;
        HttpUrl local = HttpUrl.get(server);
        return url.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
    }
}
