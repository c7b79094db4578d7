/* Stand-in for the platform server (a server that commands other machines, which cannot be had here):
   the HTTP API of net/HttpUtil.java, answered from in-memory records seeded from stubs/server/data.json.
   The file's "routes" map each path to a kind (list, one, set, add, del, fix, ...) and a collection. */
package com.norbenix.firemen.standin;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;

class Api {
    /** Parameters that never filter a list. */
    private static final Set<String> PAGING = new HashSet<>(Arrays.asList("token", "pageNo", "pageSize", "noPage", "id"));
    private static final JsonObject BY_ID = obj("{\"id\":\"id\"}");

    private final JsonObject data;
    private final JsonObject routes;
    private final String base;
    private final Runnable changed;
    private final KeyPair keys;
    private final Map<String, String> sessions = new HashMap<>();
    private int serial;
    /** The company of the networked unit (role 4) that asks, whose records alone it counts and lists. */
    private String unit;

    Api(String json, String base, Runnable changed) throws Exception {
        data = obj(json);
        routes = data.remove("routes").getAsJsonObject();
        this.base = base;
        this.changed = changed;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
    }

    /** Answers one request: the HTTP status and the JSON body. */
    synchronized Object[] handle(String path, Map<String, String> q, String singleToken) {
        JsonElement spec = route(path);
        if (spec == null) return new Object[]{404, fail("Unknown path " + path).toString()};
        JsonObject first = spec.isJsonArray() ? spec.getAsJsonArray().get(0).getAsJsonObject() : spec.getAsJsonObject();
        if (!first.has("o")) {
            for (String t : new String[]{q.get("token"), singleToken}) {
                if (t != null && !t.isEmpty() && !sessions.containsKey(t)) {
                    return new Object[]{401, fail("Your session has ended, please sign in again").toString()};
                }
            }
        }
        JsonObject answer = null;
        for (JsonElement one : spec.isJsonArray() ? spec.getAsJsonArray() : single(spec)) {
            JsonObject a = run(one.getAsJsonObject(), q, singleToken);
            if (answer == null || !answer.get("success").getAsBoolean()) answer = a;
        }
        return new Object[]{200, new GsonBuilder().disableHtmlEscaping().create().toJson(answer).replace("$S/", base)};
    }

    private JsonElement route(String path) {
        String[] s = path.replaceAll("^/+", "").split("/");
        for (int i = 0; i < s.length; i++) {
            String p = String.join("/", Arrays.copyOfRange(s, i, s.length));
            if (routes.has(p)) return routes.get(p);
            if (i == s.length - 2 && routes.has(s[i] + "/*")) return routes.get(s[i] + "/*");
        }
        return null;
    }

    private JsonObject run(JsonObject spec, Map<String, String> q, String singleToken) {
        String token = q.containsKey("token") && !q.get("token").isEmpty() ? q.get("token") : singleToken;
        JsonObject user = token == null ? null : byField("users", "id", sessions.get(token));
        unit = user != null && "4".equals(str(user, "backup")) ? str(user, "dataPower") : null;
        // "me": parameters taken from the caller's record (parameter -> field), e.g. its company
        if (spec.has("me") && user != null) {
            for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("me").entrySet()) q.put(e.getKey(), str(user, e.getValue().getAsString()));
        }
        switch (str(spec, "k")) {
            case "key":
                JsonObject key = ok("ok");
                key.addProperty("publicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
                return key;
            case "login":
                return login(q);
            case "logout":
            case "delete":
                if (user != null) {
                    sessions.values().removeIf(id -> id.equals(str(user, "id")));
                    if (str(spec, "k").equals("delete")) coll("users").remove(user);
                }
                return ok(str(spec, "k").equals("delete") ? "Account deleted" : "Signed out");
            case "pw":
                return password(q, user);
            case "register": {
                // the new unit, of the kind that the unit type names, becomes the new user's company;
                // the new user is listed after the existing ones
                JsonObject unit = new JsonObject();
                unit.addProperty("id", "n" + ++serial);
                unit.addProperty("kind", str(spec.getAsJsonObject("kinds"), q.getOrDefault("unitType", "")));
                for (String f : new String[]{"name", "companyName", "repairName"}) unit.addProperty(f, q.get("unitName"));
                coll("orgs").add(unit);
                q.put("dataPower", str(unit, "id"));
                JsonObject a = add(spec, q);
                coll(str(spec, "c")).add(coll(str(spec, "c")).remove(0));
                return a;
            }
            case "list":
                return list(spec, q);
            case "one":
                return one(spec, q);
            case "set":
                return set(spec, q);
            case "add":
                return add(spec, q);
            case "del": {
                List<JsonObject> gone = pick(spec, q);
                for (JsonObject r : gone) coll(str(spec, "c")).remove(r);
                return done(gone.isEmpty() ? null : "Removed");
            }
            case "fix": {
                JsonObject a = (JsonObject) eval(spec.getAsJsonObject("a").deepCopy());
                if (!a.has("success")) a.addProperty("success", true);
                return a;
            }
            case "group":
                return group(spec, q);
            case "cad":
                return cad(spec, q);
            case "nfc":
                return nfc(q);
            case "analog":
                return analog(str(spec, "op"), q);
            case "batch": {
                for (JsonElement e : JsonParser.parseString(q.getOrDefault(str(spec, "p"), "[]")).getAsJsonArray()) {
                    Map<String, String> row = new HashMap<>();
                    for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                        if (f.getValue().isJsonPrimitive()) row.put(f.getKey(), f.getValue().getAsString());
                    }
                    set(spec, row);
                }
                return done("Uploaded");
            }
            default:
                return fail("Unknown kind");
        }
    }

    private JsonObject login(Map<String, String> q) {
        JsonObject user = byField("users", "username", q.get("username"));
        String password;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            password = new String(cipher.doFinal(Base64.getMimeDecoder().decode(q.get("password"))), "UTF-8");
        } catch (Exception e) {
            password = null;
        }
        if (user == null || password == null || !password.equals(str(user, "password"))) {
            return fail("Wrong user name or password");
        }
        JsonObject a = ok("Signed in");
        String token = UUID.randomUUID().toString();
        String single = UUID.randomUUID().toString();
        sessions.put(token, str(user, "id"));
        sessions.put(single, str(user, "id"));
        a.addProperty("token", token);
        a.addProperty("singleToken", single);
        JsonObject u = new JsonObject();
        for (String k : new String[]{"backup", "dataPower", "id", "isAdmin", "realName", "role"}) u.add(k, user.get(k));
        a.add("user", u);
        return a;
    }

    private JsonObject password(Map<String, String> q, JsonObject user) {
        String name = q.containsKey("userName") ? q.get("userName") : q.get("username");
        JsonObject u = name != null ? byField("users", "username", name) : user;
        String fresh = q.containsKey("newPassword") ? q.get("newPassword") : q.get("password");
        if (u == null) return fail("Unknown user");
        if (q.containsKey("oldPassword") && !q.get("oldPassword").equals(str(u, "password"))) {
            return fail("The old password is wrong");
        }
        if (fresh == null || fresh.isEmpty()) return fail("Enter a new password");
        u.addProperty("password", fresh);
        return ok("Password changed");
    }

    private JsonObject list(JsonObject spec, Map<String, String> q) {
        List<JsonObject> rows = find(spec, q);
        Set<String> seen = new HashSet<>();
        // "uniq": one row per value of that field, as a picker of numbers lists each once
        if (spec.has("uniq")) rows.removeIf(r -> !seen.add(str(r, str(spec, "uniq"))));
        int size = num(q.get("pageSize"), rows.size());
        size = size <= 0 ? Math.max(1, rows.size()) : size;
        int from = Math.min(rows.size(), (Math.max(1, num(q.get("pageNo"), 1)) - 1) * size);
        JsonArray out = new JsonArray();
        for (JsonObject r : rows.subList(from, Math.min(rows.size(), from + size))) out.add(out(spec, r));
        JsonObject a = ok("ok");
        a.add("list", out);
        a.add("page", obj("{\"count\":" + rows.size() + "}"));
        a.addProperty("totalPage", (rows.size() + size - 1) / size);
        return a;
    }

    private JsonObject one(JsonObject spec, Map<String, String> q) {
        List<JsonObject> found = pick(spec, q);
        if (found.isEmpty()) return fail(spec.has("msg") ? str(spec, "msg") : "No such record");
        JsonObject r = out(spec, found.get(0));
        if (spec.has("join")) {
            List<JsonObject> extra = pick(spec.getAsJsonObject("join"), q);
            if (!extra.isEmpty()) for (Map.Entry<String, JsonElement> e : extra.get(0).entrySet()) r.add(e.getKey(), e.getValue());
        }
        JsonObject a = ok("ok");
        if (spec.has("key")) {
            a.add(str(spec, "key"), r);
        } else {
            for (Map.Entry<String, JsonElement> e : r.entrySet()) a.add(e.getKey(), e.getValue());
        }
        return a;
    }

    private JsonObject set(JsonObject spec, Map<String, String> q) {
        List<JsonObject> found = pick(spec, q);
        for (JsonObject r : found) apply(spec, q, r);
        return done(found.isEmpty() ? null : spec.has("msg") ? str(spec, "msg") : "Saved");
    }

    private JsonObject add(JsonObject spec, Map<String, String> q) {
        List<JsonObject> found = spec.has("m") ? pick(spec, q) : new ArrayList<JsonObject>();
        JsonObject r = found.isEmpty() ? new JsonObject() : found.get(0);
        for (Map.Entry<String, String> p : q.entrySet()) if (!p.getKey().equals("token")) r.addProperty(p.getKey(), p.getValue());
        apply(spec, q, r);
        if (!r.has("id")) r.addProperty("id", "n" + ++serial);
        if (found.isEmpty()) {
            JsonArray rows = new JsonArray();
            rows.add(r);
            rows.addAll(coll(str(spec, "c")));
            data.add(str(spec, "c"), rows);
        }
        return done(spec.has("msg") ? str(spec, "msg") : "Saved");
    }

    /** Writes the spec's "v" into a record: "*" copies every parameter, "=name" a parameter, "[name]" a
        comma-joined parameter as a list, "$now" the time. */
    private void apply(JsonObject spec, Map<String, String> q, JsonObject r) {
        JsonObject v = spec.has("v") ? spec.getAsJsonObject("v") : new JsonObject();
        if (v.has("*")) for (Map.Entry<String, String> p : q.entrySet()) if (!p.getKey().equals("token")) r.addProperty(p.getKey(), p.getValue());
        for (Map.Entry<String, JsonElement> e : v.entrySet()) {
            String s = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
            if (e.getKey().equals("*")) continue;
            if (s.startsWith("=")) {
                if (q.containsKey(s.substring(1))) r.addProperty(e.getKey(), q.get(s.substring(1)));
            } else if (s.matches("\\[\\w+]")) {
                String p = q.get(s.substring(1, s.length() - 1));
                if (p != null) r.add(e.getKey(), new GsonBuilder().create().toJsonTree(p.split(",")));
            } else {
                r.add(e.getKey(), eval(e.getValue().deepCopy()));
            }
        }
    }

    /** Items grouped by one field into "data" (or into data.itemsMap under the head record). */
    private JsonObject group(JsonObject spec, Map<String, String> q) {
        List<JsonObject> rows = find(spec, q);
        JsonObject groups = new JsonObject();
        JsonArray all = new JsonArray();
        for (JsonObject r : rows) {
            String key = str(r, str(spec, "by"));
            if (!groups.has(key)) groups.add(key, new JsonArray());
            groups.getAsJsonArray(key).add(r.deepCopy());
            all.add(r.deepCopy());
        }
        JsonObject a = ok("ok");
        if (spec.has("head")) {
            JsonObject head = byField(str(spec, "head"), "id", q.get("recordId"));
            head = head == null ? new JsonObject() : out(spec, head);
            head.add("itemsMap", groups);
            a.add("data", head);
        } else {
            a.add("data", groups);
        }
        a.add("list", all);
        a.add("page", obj("{\"count\":" + groups.size() + "}"));
        return a;
    }

    /** A floor plan: the floor ("cad"), the spec collections' records on it ("list"), and the record named by "info". */
    private JsonObject cad(JsonObject spec, Map<String, String> q) {
        JsonObject floorSpec = spec.deepCopy();
        floorSpec.addProperty("c", "floors");
        List<JsonObject> floors = pick(floorSpec, q);
        String floorId = floors.isEmpty() ? null : str(floors.get(0), "id");
        if (floorId == null) {
            List<JsonObject> rows = find(spec, q);
            floorId = rows.isEmpty() ? null : str(rows.get(0), "belongFloor");
        }
        JsonObject floor = byField("floors", "id", floorId);
        if (floor == null) return fail("No floor plan");
        JsonObject a = ok("ok");
        a.add("cad", floor.deepCopy());
        if (floor.has("topic")) a.add("topic", floor.get("topic"));
        JsonArray list = new JsonArray();
        for (String c : str(spec, "c").split(",")) {
            for (JsonElement e : coll(c)) if (floorId.equals(str(e.getAsJsonObject(), "belongFloor"))) list.add(out(spec, e.getAsJsonObject()));
        }
        a.add("list", list);
        if (spec.has("info")) {
            JsonObject info = new JsonObject();
            info.add("m", spec.get("info"));
            info.add("c", spec.get("c"));
            List<JsonObject> found = pick(info, q);
            if (!found.isEmpty()) a.add("info", found.get(0).deepCopy());
        }
        return a;
    }

    /** Binds an NFC tag to a device; a tag bound elsewhere is only moved when the caller asks to cover it. */
    private JsonObject nfc(Map<String, String> q) {
        JsonObject device = byField("devices", "id", q.get("equipmentId"));
        String code = q.get("nfcCode");
        if (device == null || code == null || code.isEmpty()) return fail("No such device");
        JsonObject other = byField("devices", "nfcCode", code);
        if (other != null && other != device) {
            if (!"true".equals(q.get("isCoverNFCCode")) && !"true".equals(q.get("isCoverEquipment"))) {
                JsonObject a = fail("This tag is already bound to another device");
                a.add("info", other.deepCopy());
                return a;
            }
            other.remove("nfcCode");
        }
        device.addProperty("nfcCode", code);
        return done("NFC tag bound");
    }

    /**
     * Analog collection on a simulated point: "receive" opens a session on a channel (its recordId), "switch" starts
     * or ends it, "pause" and "resume" act on the collecting points of a transmission device, "state" answers the
     * point's state (0 idle, 1 collecting, 2 paused) and "point" one reading: an integer within the point's limits,
     * computed from the point, the channel, the time and the count of readings, so that it changes from poll to poll.
     */
    private JsonObject analog(String op, Map<String, String> q) {
        if (op.equals("pause") || op.equals("resume")) {
            String from = op.equals("pause") ? "1" : "2";
            for (JsonElement e : coll("simulates")) {
                JsonObject p = e.getAsJsonObject();
                if (from.equals(str(p, "collectState")) && q.getOrDefault("transmissionId", "").equals(str(p, "deviceCode"))) {
                    p.addProperty("collectState", op.equals("pause") ? "2" : "1");
                }
            }
            return ok(op.equals("pause") ? "Collection paused" : "Collection resumed");
        }
        String[] by = op.equals("point") ? new String[]{"recordId", "recordId"} : op.equals("state") ? new String[]{"id", "partId"} : new String[]{"id", "id"};
        JsonObject p = byField("simulates", by[0], q.get(by[1]));
        if (p == null) return fail("No such record");
        String state = p.has("collectState") ? str(p, "collectState") : "0";
        switch (op) {
            case "receive": {
                p.addProperty("recordId", "collect-" + ++serial);
                p.addProperty("passNo", q.get("passNo"));
                p.addProperty("reads", 0);
                JsonObject a = ok("Receiving");
                a.add("recordId", p.get("recordId"));
                return a;
            }
            case "switch":
                p.addProperty("collectState", q.containsKey("startreciveTimeFlag") ? "1" : "0");
                return ok(q.containsKey("startreciveTimeFlag") ? "Collection started" : "Collection ended");
            case "state":
                return ok(state);
            default: {
                if (!state.equals("1")) return fail("The point is not collecting");
                int reads = num(str(p, "reads"), 0) + 1;
                p.addProperty("reads", reads);
                int low = num(str(p, "lowLimit"), 0);
                int span = num(str(p, "upLimit"), 100) - low + 1;
                int seed = str(p, "id").hashCode() + 31 * num(str(p, "passNo"), 1) + (int) (System.currentTimeMillis() / 1000);
                JsonObject reading = new JsonObject();
                reading.addProperty("analogquantityhL", String.valueOf(low + Math.floorMod(seed + 7 * reads, span)));
                reading.addProperty("receiveTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                for (String k : new String[]{"upLimit", "lowLimit", "analogquantitytypeString"}) reading.add(k, p.get(k));
                JsonObject a = ok("ok");
                a.add("fyAnalogquantity", reading);
                return a;
            }
        }
    }

    // ---- records ----

    /** One collection's records as JSON, as they stand now. */
    synchronized String records(String name) {
        return coll(name).toString();
    }

    private JsonArray coll(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    private JsonObject byField(String c, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : coll(c)) if (value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        return null;
    }

    /** Records of the spec's collections that pass its fixed filter "w" and the parameters that name their fields
        (for a networked unit, only those of its company). */
    private List<JsonObject> find(JsonObject spec, Map<String, String> q) {
        JsonObject w = spec.has("w") ? spec.getAsJsonObject("w") : new JsonObject();
        JsonObject f = spec.has("f") ? spec.getAsJsonObject("f") : new JsonObject();
        List<JsonObject> out = new ArrayList<>();
        for (String c : str(spec, "c").split(",")) {
            next:
            for (JsonElement e : coll(c)) {
                JsonObject r = e.getAsJsonObject();
                for (String k : new String[]{"dataPower", "belongCompany"}) if (unit != null && r.has(k) && !unit.equals(str(r, k))) continue next;
                for (Map.Entry<String, JsonElement> x : w.entrySet()) if (!x.getValue().getAsString().equals(str(r, x.getKey()))) continue next;
                for (Map.Entry<String, String> p : q.entrySet()) {
                    String field = f.has(p.getKey()) ? str(f, p.getKey()) : p.getKey();
                    JsonElement v = r.get(field);
                    if (PAGING.contains(p.getKey()) || p.getValue().isEmpty() || v == null || !v.isJsonPrimitive()) continue;
                    if (!passes(p.getKey(), v.getAsString(), p.getValue())) continue next;
                }
                out.add(r);
            }
        }
        return out;
    }

    /**
     * One parameter's test of a field (a route's "f" names the field): like.. holds the text, ids.. lists it
     * (comma-joined), min../start../..Min is a lower bound, max../end../..Max an upper one, else the same value.
     * Numbers compare as numbers, a date at the parameter's length, so that a day takes in its times.
     */
    private static boolean passes(String param, String have, String want) {
        if (param.matches("like[A-Z].*")) return have.contains(want);
        if (param.matches("ids[A-Z].*")) return Arrays.asList(want.split(",")).contains(have);
        int c;
        try {
            c = Double.compare(Double.parseDouble(have), Double.parseDouble(want));
        } catch (NumberFormatException e) {
            c = have.substring(0, Math.min(have.length(), want.length())).compareTo(want);
        }
        if (param.matches("(min|start)[A-Z].*|.*Min")) return c >= 0;
        if (param.matches("(max|end)[A-Z].*|.*Max")) return c <= 0;
        return want.matches("\\d{4}-.*") ? c == 0 : have.equals(want);
    }

    /** Records whose fields equal the parameters named by "m" (field -> parameter, default id -> id). */
    private List<JsonObject> pick(JsonObject spec, Map<String, String> q) {
        JsonObject m = spec.has("m") ? spec.getAsJsonObject("m") : BY_ID;
        List<JsonObject> out = new ArrayList<>();
        for (String c : str(spec, "c").split(",")) {
            next:
            for (JsonElement e : coll(c)) {
                JsonObject r = e.getAsJsonObject();
                for (Map.Entry<String, JsonElement> x : m.entrySet()) {
                    String want = q.get(x.getValue().getAsString());
                    if (spec.has("via")) {
                        String[] via = str(spec, "via").split(":");
                        JsonObject hop = byField(via[0], "id", want);
                        want = hop == null ? want : str(hop, via[1]);
                    }
                    if (want == null || !want.equals(str(r, x.getKey()))) continue next;
                }
                out.add(r);
            }
        }
        return out;
    }

    /** A copy for output: without the "hide" fields, with the "as" aliases (name -> source field). */
    private static JsonObject out(JsonObject spec, JsonObject r) {
        JsonObject o = r.deepCopy();
        if (spec.has("hide")) for (String h : str(spec, "hide").split(",")) o.remove(h);
        if (spec.has("as")) for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("as").entrySet()) {
            if (r.has(e.getValue().getAsString())) o.add(e.getKey(), r.get(e.getValue().getAsString()));
        }
        return o;
    }

    /** Fills in "$now", "#coll?f=v&.." (a count) and "@coll/field/name?f=v&.." (counts grouped by field). */
    private JsonElement eval(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(eval(x.getValue()));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.equals("$now")) return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            if (!s.matches("[#@]\\w+.*")) return e;
            String[] head = s.substring(1).split("\\?", 2);
            JsonObject spec = new JsonObject();
            JsonObject w = new JsonObject();
            if (head.length > 1) for (String kv : head[1].split("&")) w.addProperty(kv.split("=")[0], kv.split("=")[1]);
            String[] name = head[0].split("/");
            spec.addProperty("c", name[0]);
            spec.add("w", w);
            List<JsonObject> rows = find(spec, new HashMap<String, String>());
            if (s.charAt(0) == '#') return new JsonPrimitive(rows.size());
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject r : rows) counts.merge(str(r, name[1]), 1, Integer::sum);
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> c : counts.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("count", c.getValue());
                o.addProperty(name[2], c.getKey());
                out.add(o);
            }
            return out;
        }
        return e;
    }

    // ---- answers ----

    private JsonObject done(String msg) {
        if (msg == null) return fail("No such record");
        changed.run();
        return ok(msg);
    }

    private JsonObject ok(String msg) {
        JsonObject a = new JsonObject();
        a.addProperty("success", true);
        a.addProperty("msg", msg);
        return a;
    }

    private static JsonObject fail(String msg) {
        JsonObject a = new JsonObject();
        a.addProperty("success", false);
        a.addProperty("msg", msg);
        return a;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonObject obj(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static int num(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return fallback;
        }
    }
}
