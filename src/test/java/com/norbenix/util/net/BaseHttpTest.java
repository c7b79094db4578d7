/*
 * Drives BaseHttp's Retrofit setup, RequestInterceptor and BaseCallBack against a JDK HttpServer
 * on a free loopback port. Before each test BaseHttp.SERVER_PROPERTY is pointed at that server,
 * and it is cleared after, so calls aimed at the https base URL land locally. The server records
 * the source and singleToken headers and answers by the last path segment. run() enqueues one call
 * and waits for its callback, and recorder() writes that callback into calls for the asserts to
 * compare.
 */
package com.norbenix.util.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** BaseHttp, RequestInterceptor and BaseCallBack together, against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the library, apart from the app that uses it
public class BaseHttpTest {
    /**
     * A one-endpoint API whose path segment chooses the server's answer. The body is parsed into
     * BaseCallModel<String>.
     */
    interface Service {
        @GET("{answer}")
        Call<BaseCallModel<String>> get(@Path("answer") String answer);
    }

    private HttpServer server;
    /**
     * Holds the headers of the latest request. A header that was not sent is stored as null.
     */
    private final Map<String, String> headers = new HashMap<>();
    private final StringBuilder calls = new StringBuilder();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", exchange -> {
            headers.put("source", exchange.getRequestHeaders().getFirst("source"));
            headers.put("singleToken", exchange.getRequestHeaders().getFirst("singleToken"));
            String path = exchange.getRequestURI().getPath();
            // A path ending in "ok" gives 200, one ending in "expired" gives 401, and anything
            // else gives 500. For example, /api/broken gives 500 with the plain-text body "oops".
            int code = path.endsWith("ok") ? 200 : path.endsWith("expired") ? 401 : 500;
            byte[] body = (code == 200 ? "{\"success\":true,\"list\":[\"a\",\"b\"],\"page\":{\"count\":7}}"
                    : code == 401 ? "{\"success\":false,\"msg\":\"token expired\"}" : "oops").getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent as the content length before the body is written.
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(BaseHttp.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // Cleared so that tests that follow see the base URL as written.
        System.clearProperty(BaseHttp.SERVER_PROPERTY);
        server.stop(0);
    }

    private Service service() {
        Map<String, String> params = new HashMap<>();
        params.put("source", "mobile");
        params.put("singleToken", "t-1");
        // With SERVER_PROPERTY set, this https host is swapped for the local server while /api/ is
        // kept, which matches the server's /api/ context.
        return BaseHttp.getRetrofit("https://api.service.example/api/", null, new RequestInterceptor(params))
                .create(Service.class);
    }

    /** Runs one call to its callback, idling the main looper in case Retrofit posts there. */
    private void run(String answer, BaseCallBack<BaseCallModel<String>> callBack) throws Exception {
        // Counted down by whichever of the three callbacks runs.
        CountDownLatch done = new CountDownLatch(1);
        service().get(answer).enqueue(new BaseCallBack<BaseCallModel<String>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<String>> response) {
                callBack.onSuccess(response);
                done.countDown();
            }

            @Override
            public void onFail(String message) {
                callBack.onFail(message);
                done.countDown();
            }

            @Override
            public void onReLogin(String msg) {
                callBack.onReLogin(msg);
                done.countDown();
            }
        });
        // Waits at most 200 rounds of 50 ms, about 10 seconds, and idles Robolectric's paused main
        // looper between rounds so that callbacks posted there get to run.
        for (int i = 0; i < 200 && !done.await(50, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if no callback arrived within that time.
        assertEquals("callback ran", 0, done.getCount());
    }

    private BaseCallBack<BaseCallModel<String>> recorder() {
        return new BaseCallBack<BaseCallModel<String>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<String>> response) {
                BaseCallModel<String> body = response.body();
                // The 200 body, for example, yields "success true [a, b] 7", made of the success
                // flag, the list and the page count.
                calls.append("success ").append(body.isSuccess()).append(' ').append(body.getList())
                        .append(' ').append(body.getPage().getCount());
            }

            @Override
            public void onFail(String message) {
                calls.append("fail ").append(message);
            }

            @Override
            public void onReLogin(String msg) {
                calls.append("relogin ").append(msg);
            }
        };
    }

    @Test
    public void goodAnswerReachesOnSuccessWithTheInterceptorHeaders() throws Exception {
        run("ok", recorder());
        assertEquals("success true [a, b] 7", calls.toString());
        assertEquals("mobile", headers.get("source"));
        assertEquals("t-1", headers.get("singleToken"));
    }

    @Test
    public void unauthorizedAnswerCallsOnReLoginWithTheServerMessage() throws Exception {
        run("expired", recorder());
        assertEquals("relogin token expired", calls.toString());
    }

    @Test
    public void reLoginFallsBackToOnFailWhereNotOverridden() throws Exception {
        // Only onSuccess and onFail are overridden, so the 401 has to reach onFail through
        // BaseCallBack's own onReLogin.
        run("expired", new BaseCallBack<BaseCallModel<String>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<String>> response) {
                calls.append("success");
            }

            @Override
            public void onFail(String message) {
                calls.append("fail ").append(message);
            }
        });
        assertEquals("fail token expired", calls.toString());
    }

    @Test
    public void serverErrorAndNoServerCallOnFail() throws Exception {
        run("broken", recorder());
        // A 500 with a body that is not JSON is reported by its status, not by that body.
        assertEquals("fail HTTP 500", calls.toString());
        calls.setLength(0);
        // With the server stopped, the connection itself fails. Only the "fail " prefix is
        // checked, because the rest of the message comes from the network error.
        server.stop(0);
        run("ok", recorder());
        assertTrue(calls.toString(), calls.toString().startsWith("fail "));
    }

    @Test
    public void baseUrlKeepsItsAddressWhenTheSettingIsUnset() {
        // With the setting present, scheme, host and port come from it and the path /tcxf/api/ is
        // kept. With the setting cleared, the URL comes back unchanged.
        assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/tcxf/api/",
                BaseHttp.serverUrl("https://www.fireplatform.example/tcxf/api/").toString());
        System.clearProperty(BaseHttp.SERVER_PROPERTY);
        assertEquals("https://www.fireplatform.example/tcxf/api/",
                BaseHttp.serverUrl("https://www.fireplatform.example/tcxf/api/").toString());
    }
}
