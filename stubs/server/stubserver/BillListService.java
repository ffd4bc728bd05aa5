/*
 * Part of the replacement server (a stand-in for the app's real server, not the real one): the
 * pending and history bill lists over the "bills" section. Service2.asmx/getApplys lists the
 * user's bills in states A, B, C, Service2.asmx/getHistoryApplys those in N and Y; both take the
 * list billType, a 1-based pageIndex and pageSize (20 when absent), newest first, and answer
 * {"apply":[{code, applyTypeName, rocordTime, pname, capitalFlag}]} in the envelope.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BillListService {

    static void register(final ReplacementServer s) {
        // fields username, password, billType, pageIndex, pageSize -> envelope with {"apply":[...]}
        s.route("Service2.asmx/getApplys", f -> list(s.getStore(), f, Arrays.asList("A", "B", "C")));
        s.route("Service2.asmx/getHistoryApplys", f -> list(s.getStore(), f, Arrays.asList("N", "Y")));
    }

    private static Object list(Store st, Form f, List<String> states) {
        JsonObject user = st.checkUser(f);
        if (user == null) return ReplacementServer.fail("用户名或密码错误");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        JsonArray bills = st.section("bills");
        // later entries first, so that of two bills with the same time the newer comes first
        for (int i = bills.size() - 1; i >= 0; i--) {
            JsonObject b = bills.get(i).getAsJsonObject();
            if (Bills.str(user, "uname").equals(Bills.str(b, "uname"))
                    && f.get("billType").equals(Bills.str(b, "billType"))
                    && states.contains(Bills.str(b, "capitalFlag"))) {
                rows.add(b);
            }
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return Bills.str(b, "rocordTime").compareTo(Bills.str(a, "rocordTime"));
            }
        });
        int size = f.get("pageSize").isEmpty() ? 20 : Integer.parseInt(f.get("pageSize"));
        int from = Math.max(0, (Integer.parseInt(f.get("pageIndex")) - 1) * size);
        JsonArray apply = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            JsonObject b = rows.get(i);
            JsonObject row = new JsonObject();
            for (String key : new String[]{"code", "applyTypeName", "rocordTime", "pname", "capitalFlag"}) {
                row.addProperty(key, Bills.str(b, key));
            }
            apply.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("apply", apply);
        return ReplacementServer.ok(data);
    }
}
