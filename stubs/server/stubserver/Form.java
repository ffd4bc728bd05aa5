/*
 * Part of the replacement server (a stand-in for the app's real server, not the
 * real one): the fields of one form POST (application/x-www-form-urlencoded,
 * UTF-8). An absent field reads as "".
 */
package stubserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class Form {
    private final Map<String, String> fields = new LinkedHashMap<String, String>();

    /** Parses an urlencoded string ("a=1&b=2"); null or "" gives no fields. Later values win. */
    public static Form parse(String encoded) throws UnsupportedEncodingException {
        Form f = new Form();
        f.addAll(encoded);
        return f;
    }

    void addAll(String encoded) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** The field's value, or "" when absent. */
    public String get(String name) {
        String v = fields.get(name);
        return v == null ? "" : v;
    }

    public boolean has(String name) {
        return fields.containsKey(name);
    }

    public Map<String, String> all() {
        return fields;
    }

    @Override
    public String toString() {
        return fields.keySet().toString();
    }
}
