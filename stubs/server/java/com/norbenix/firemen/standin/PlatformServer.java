/* Stand-in for the platform server (a server that commands other machines, which cannot be had here):
   on 127.0.0.1 with free ports it serves the HTTP API (Api), an OSS-like store for uploads (PUT, then GET
   of the same path; a plain placeholder for each picture and app package that the records name), a
   websocket that tells the app when counts change, and an in-memory MQTT broker. */
package com.norbenix.firemen.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class PlatformServer {
    /** Text sent to every open websocket after an action; HomeFragment and friends refresh on "type" or "flag". */
    public static final String REFRESH = "{\"type\":\"refresh\",\"flag\":\"1\"}";
    private static final String[] PROPERTIES = {"firemen.server", "firemen.websocket", "firemen.mqtt"};
    private static final String HOST = "127.0.0.1";

    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "standin-http");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final WebSocketServer sockets;
    private final Server mqtt = new Server();
    private final int mqttPort;
    private final Api api;

    /** Starts HTTP, websocket and MQTT on 127.0.0.1; the records come from -Dfiremen.standin.data or stubs/server/data.json. */
    public static PlatformServer start() {
        try {
            return new PlatformServer();
        } catch (Exception e) {
            throw new IllegalStateException("The platform stand-in did not start", e);
        }
    }

    private PlatformServer() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get(System.getProperty("firemen.standin.data", "stubs/server/data.json"))), StandardCharsets.UTF_8);
        http = HttpServer.create(new InetSocketAddress(HOST, 0), 0);
        api = new Api(json, httpUrl() + "/", this::refresh);
        Matcher named = Pattern.compile("\\$S(/[^\"]+\\.(png|jpg|apk))\"").matcher(json);
        while (named.find()) files.put(named.group(1), placeholder(named.group(1), named.group(2)));
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        final CountDownLatch started = new CountDownLatch(1);
        sockets = new WebSocketServer(new InetSocketAddress(HOST, 0)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        sockets.setReuseAddr(true);
        sockets.setDaemon(true);
        sockets.start();
        started.await(10, TimeUnit.SECONDS);
        http.start();

        try (ServerSocket probe = new ServerSocket(0, 1, java.net.InetAddress.getByName(HOST))) {
            mqttPort = probe.getLocalPort();
        }
        Properties p = new Properties();
        p.setProperty("host", HOST);
        p.setProperty("port", String.valueOf(mqttPort));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("netty.epoll", "false");
        mqtt.startServer(new MemoryConfig(p));
    }

    private void refresh() {
        if (sockets != null) sockets.broadcast(REFRESH);
    }

    public String httpUrl() {
        return "http://" + HOST + ":" + http.getAddress().getPort();
    }

    public String websocketUrl() {
        return "ws://" + HOST + ":" + sockets.getPort();
    }

    public String mqttUrl() {
        return "tcp://" + HOST + ":" + mqttPort;
    }

    /** Points the app here: firemen.server (HTTP and OSS), firemen.websocket and firemen.mqtt. */
    public PlatformServer pointAppHere() {
        System.setProperty(PROPERTIES[0], httpUrl());
        System.setProperty(PROPERTIES[1], websocketUrl());
        System.setProperty(PROPERTIES[2], mqttUrl());
        return this;
    }

    /** One collection's records as JSON, e.g. the feedback that the app sent. */
    public String records(String collection) {
        return api.records(collection);
    }

    /** Publishes one MQTT message, e.g. a UWB position on the topic that getAllUwbCad hands out. */
    public void publishMqtt(String topic, String payload) {
        mqtt.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false).qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(payload.getBytes(StandardCharsets.UTF_8))).build(), "standin");
    }

    /** Stops everything and clears the properties that pointAppHere set. */
    public void stop() {
        for (String name : PROPERTIES) System.clearProperty(name);
        try {
            sockets.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        mqtt.stopServer();
        http.stop(0);
        pool.shutdownNow();
    }

    private void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            byte[] body = read(x.getRequestBody());
            // The store accepts any PUT without checking a signature or an Authorization header,
            // unlike an OSS bucket that is not public-write, which refuses an unsigned upload. The
            // ETag it returns is the hex of Java's array hash of the body, not the MD5 digest that
            // OSS gives for a simple upload.
            if ("PUT".equals(x.getRequestMethod())) {
                files.put(path, body);
                x.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
                reply(x, 200, "text/plain", new byte[0]);
                return;
            }
            // A GET for a path that was never stored falls through to the API below and is
            // answered as an unknown API path. OSS would instead give its own not-found error for
            // a missing object.
            if (files.containsKey(path)) {
                String type = URLConnection.guessContentTypeFromName(path);
                reply(x, 200, type == null ? "application/octet-stream" : type, files.get(path));
                return;
            }
            Map<String, String> q = new LinkedHashMap<>();
            parse(x.getRequestURI().getRawQuery(), q);
            String type = x.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), q);
            }
            Object[] answer = api.handle(path, q, x.getRequestHeaders().getFirst("singleToken"));
            reply(x, (Integer) answer[0], "application/json;charset=utf-8", ((String) answer[1]).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            reply(x, 500, "application/json;charset=utf-8", "{\"success\":false,\"msg\":\"Stand-in error\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A picture that the records name: one solid colour, a floor plan's size for a plan, an icon's for the rest;
        an app package: an empty zip archive. */
    private static byte[] placeholder(String path, String format) throws IOException {
        if (format.equals("apk")) return new byte[]{0x50, 0x4b, 0x05, 0x06, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        boolean plan = path.contains("plan");
        BufferedImage image = new BufferedImage(plan ? 800 : 64, plan ? 600 : 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(plan ? new Color(0xE8EEF4) : Color.getHSBColor((path.hashCode() & 0xFF) / 255f, 0.6f, 0.8f));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format.equals("jpg") ? "jpeg" : format, out);
        return out.toByteArray();
    }

    private static void parse(String raw, Map<String, String> q) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void reply(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }
}
