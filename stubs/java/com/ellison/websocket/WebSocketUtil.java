/* Stand-in for the com.ellison.websocket helper, which no registry serves: an OkHttp websocket whose
   text messages are broadcast as "com.get.data.socketlink" with the text in the "msg" extra. */
package com.ellison.websocket;

import android.content.Context;
import android.content.Intent;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketUtil {
    private static final String ACTION = "com.get.data.socketlink";
    private static WebSocket socket;

    /** Opens the socket; the "firemen.websocket" property (e.g. ws://127.0.0.1:8081), when set, gives scheme, host and port. */
    public static synchronized void socketLink(Context context, String wssUrl) {
        unRegisterSocketAndBroadcast();
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // HttpUrl knows only http(s); OkHttp treats http(s) websocket requests as ws(s).
        HttpUrl url = HttpUrl.get(wssUrl.replaceFirst("(?i)^ws(s?):", "http$1:"));
        String server = System.getProperty("firemen.websocket");
        if (server != null && !server.isEmpty()) {
            HttpUrl local = HttpUrl.get(server.replaceFirst("(?i)^ws(s?):", "http$1:"));
            url = url.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
        }
        socket = new OkHttpClient().newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                app.sendBroadcast(new Intent(ACTION).putExtra("msg", text));
            }
        });
    }

    public static synchronized void unRegisterSocketAndBroadcast() {
        if (socket != null) {
            socket.close(1000, null);
            socket = null;
        }
    }
}
