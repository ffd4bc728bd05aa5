/*
 * Part of the replacement server (a stand-in for the app's real server, not the
 * real one): its in-memory data. Each ReplacementServer gets a fresh Store,
 * parsed from the class-path resource /stubserver/seed.json. The seed is kept
 * generic: every top-level array ("users", later "bills", "accounts", ...) is a
 * section reachable through section(name). Users carry the MD5 (lower-case hex)
 * of their password. Uploaded images live in the images map, keyed "town/name".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Store {
    public static final String SEED = "/stubserver/seed.json";

    /** The whole seed, changed in place by the handlers. */
    public final JsonObject data;
    /** Stored images, key "town/name" (as in GET /upload/town/name). */
    public final Map<String, byte[]> images = new ConcurrentHashMap<String, byte[]>();
    private int lastId = 1000;

    public Store() {
        InputStream in = Store.class.getResourceAsStream(SEED);
        if (in == null) throw new IllegalStateException(SEED + " is not on the class path (add stubs/server)");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
    }

    /** The array named name in the data; an empty one is added when absent. */
    public synchronized JsonArray section(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            data.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** A fresh number, unique in this store (for new codes and ids). */
    public synchronized int nextId() {
        return ++lastId;
    }

    /** The user with that uname, or null. */
    public JsonObject user(String uname) {
        for (JsonElement e : section("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("uname") && u.get("uname").getAsString().equals(uname)) return u;
        }
        return null;
    }

    /** The user named by fields username and password (already the MD5 hex), or null. */
    public JsonObject checkUser(Form f) {
        JsonObject u = user(f.get("username"));
        if (u == null || !u.has("password")) return null;
        return u.get("password").getAsString().equalsIgnoreCase(f.get("password")) ? u : null;
    }

    /** MD5 of the UTF-8 text, lower-case hex. */
    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
