/*
 * Part of the replacement server (a stand-in for the app's real server, not the real one): the
 * bills that every kind of form shares. A bill lives in the "bills" section as one JSON object:
 * code, uname (its owner), billType (the list number: 1 seal and e-proof, 2 capital, 3 income,
 * 4 contract, 5 request), applyTypeName, pname, cname, capitalFlag (A 待提交, B 审批中, C 退回修改,
 * N 审批退回, Y 审批通过), rocordTime and recordTime, details (its approval steps) and the fields
 * of its kind's detail bean under their JSON keys. Files of a code live in the "files" section
 * ({code, File_name, File_path}), so uploads work before the bill is saved. Processes and
 * business types are seeded per kind: {code, name, kind} and, for processes, steps (names).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class Bills {

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The bill with that code, or null. */
    public static JsonObject bill(Store st, String code) {
        for (JsonElement e : st.section("bills")) {
            if (code.equals(str(e.getAsJsonObject(), "code"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** A fresh code with the kind's prefix, e.g. "ZJ1001". */
    public static String newCode(Store st, String prefix) {
        return prefix + st.nextId();
    }

    /** The seeded entries of a section ("processes", "businessTypes", ...) that belong to kind. */
    public static JsonArray ofKind(Store st, String section, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.section(section)) {
            if (kind.equals(str(e.getAsJsonObject(), "kind"))) out.add(e);
        }
        return out;
    }

    /** The answer of every addPage: a fresh code, pname, and the kind's business types and processes. */
    public static Map<String, Object> addPage(Store st, JsonObject user, String kind, String prefix) {
        Map<String, Object> page = new LinkedHashMap<String, Object>();
        page.put("code", newCode(st, prefix));
        page.put("pname", str(user, "orgname"));
        page.put("businessTypes", ofKind(st, "businessTypes", kind));
        page.put("processes", ofKind(st, "processes", kind));
        return page;
    }

    /**
     * Saves (state A) or submits (state B, with the approval steps of process flowerCode) the bill
     * of that code for the user, recording the user's orgname as pname and cname (社区) and the
     * process's code and name: a known code updates that bill, keeping its files. The caller then
     * puts its kind's fields on the returned bill.
     */
    public static JsonObject save(Store st, JsonObject user, String code, String billType,
                                  String applyTypeName, boolean submit, String flowerCode) {
        JsonObject b = bill(st, code);
        if (b == null) {
            b = new JsonObject();
            b.addProperty("code", code);
            st.section("bills").add(b);
        }
        String time = now();
        b.addProperty("uname", str(user, "uname"));
        b.addProperty("billType", billType);
        b.addProperty("applyTypeName", applyTypeName);
        b.addProperty("pname", str(user, "orgname"));
        b.addProperty("cname", str(user, "orgname"));
        b.addProperty("createByName", str(user, "realname"));
        b.addProperty("capitalFlag", submit ? "B" : "A");
        b.addProperty("rocordTime", time);
        b.addProperty("recordTime", time);
        JsonObject process = null;
        for (JsonElement e : st.section("processes")) {
            if (flowerCode.equals(str(e.getAsJsonObject(), "code"))) process = e.getAsJsonObject();
        }
        b.addProperty("processCode", flowerCode);
        b.addProperty("processName", str(process, "name"));
        JsonArray steps = new JsonArray();
        if (submit) {
            if (process != null && process.has("steps")) {
                int order = 1;
                for (JsonElement name : process.getAsJsonArray("steps")) {
                    JsonObject step = new JsonObject();
                    step.addProperty("auditOrder", order);
                    step.addProperty("auditName", name.getAsString());
                    step.addProperty("auditbyName", "");
                    step.addProperty("auditstartTime", order == 1 ? time : "");
                    step.addProperty("auditTime", "");
                    step.addProperty("opinion", "");
                    step.addProperty("auditFlag", order == 1 ? "B" : "A");
                    steps.add(step);
                    order++;
                }
            }
        }
        b.add("details", steps);
        return b;
    }

    /** The files recorded for a code, as FilesBean objects (never null). */
    public static JsonArray files(Store st, String code) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.section("files")) {
            JsonObject f = e.getAsJsonObject();
            if (code.equals(str(f, "code"))) {
                JsonObject file = new JsonObject();
                file.addProperty("File_name", str(f, "File_name"));
                file.addProperty("File_path", str(f, "File_path"));
                out.add(file);
            }
        }
        return out;
    }

    public static void addFile(Store st, String code, String name) {
        JsonObject f = new JsonObject();
        f.addProperty("code", code);
        f.addProperty("File_name", name);
        f.addProperty("File_path", name);
        st.section("files").add(f);
    }

    /** Removes the file of that code named name; false when there is none. */
    public static boolean removeFile(Store st, String code, String name) {
        for (Iterator<JsonElement> it = st.section("files").iterator(); it.hasNext(); ) {
            JsonObject f = it.next().getAsJsonObject();
            if (code.equals(str(f, "code")) && (name.equals(str(f, "File_name")) || name.equals(str(f, "File_path")))) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** The flat detail bean of a code: the bill's fields with its files and steps (never null). */
    public static JsonObject details(Store st, String code) {
        JsonObject b = bill(st, code);
        JsonObject d = b == null ? new JsonObject() : b.deepCopy();
        if (b == null) {
            d.addProperty("code", code);
            d.add("details", new JsonArray());
        }
        d.add("files", files(st, code));
        return d;
    }

    /** A string field, "" when absent. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e instanceof JsonPrimitive ? e.getAsString() : e.toString();
    }
}
