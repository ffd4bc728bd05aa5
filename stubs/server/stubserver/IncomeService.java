/*
 * Part of the replacement server (a stand-in for the app's real server, not the real one): the
 * income declaration calls (收入申报单, list billType 3). include.asmx/addPage answers a fresh code
 * with the income types, processes, the seeded bank accounts ("bankList") and declareFlower_flag
 * (from the "declareFlower" section by the user's orgname: 1 hides the process choice, 2 shows
 * it; 1 when absent). saveNew keeps the bill in state A, saveAndSubmitNew puts it in B with the
 * steps of the chosen process (of the first income process when none was chosen). details
 * answers the flat ShouRuDetailBean.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class IncomeService {
    static final String KIND = "income";

    static void register(final ReplacementServer s) {
        s.route("include.asmx/addPage", f -> {
            Store st = s.getStore();
            JsonObject u = st.checkUser(f);
            if (u == null) return ReplacementServer.fail("用户名或密码错误");
            Map<String, Object> page = Bills.addPage(st, u, KIND, "SR");
            String flag = "1";
            for (JsonElement e : st.section("declareFlower")) {
                if (Bills.str(u, "orgname").equals(Bills.str(e.getAsJsonObject(), "orgname"))) {
                    flag = Bills.str(e.getAsJsonObject(), "declareFlower_flag");
                }
            }
            page.put("declareFlower_flag", Integer.parseInt(flag));
            page.put("bankList", st.section("bankList"));
            return ReplacementServer.ok(page);
        });
        // code, account, saveDate, bankid, type, otherbill, contractCode, content
        s.route("include.asmx/saveNew", f -> save(s.getStore(), f, false));
        // as saveNew, with flower_code (may be empty) and fee_name
        s.route("include.asmx/saveAndSubmitNew", f -> save(s.getStore(), f, true));
        // applycode -> the flat detail bean
        s.route("include.asmx/details", f -> {
            Store st = s.getStore();
            if (st.checkUser(f) == null) return ReplacementServer.fail("用户名或密码错误");
            return Bills.details(st, f.get("applycode"));
        });
    }

    private static Object save(Store st, Form f, boolean submit) {
        JsonObject u = st.checkUser(f);
        if (u == null) return ReplacementServer.fail("用户名或密码错误");
        String flower = f.get("flower_code");
        String steps = flower;
        if (submit && flower.isEmpty() && Bills.ofKind(st, "processes", KIND).size() > 0) {
            steps = Bills.str(Bills.ofKind(st, "processes", KIND).get(0).getAsJsonObject(), "code");
        }
        JsonObject b = Bills.save(st, u, f.get("code"), "3", "收入申报单", submit, steps);
        b.addProperty("businessCode", f.get("type"));
        b.addProperty("businessName", name(st, "businessTypes", "code", f.get("type"), "name"));
        b.addProperty("processCode", flower);
        b.addProperty("processName", name(st, "processes", "code", flower, "name"));
        b.addProperty("account", f.get("account"));
        b.addProperty("otherBill", f.get("otherbill"));
        b.addProperty("saveDate", f.get("saveDate"));
        b.addProperty("bankId", f.get("bankid"));
        b.addProperty("bank_name", name(st, "bankList", "id", f.get("bankid"), "account_name"));
        b.addProperty("contractCode", f.get("contractCode"));
        b.addProperty("content", f.get("content"));
        return ReplacementServer.ok(new JsonObject());
    }

    /** Field out of the entry of section whose field key is value; "" when none is. */
    private static String name(Store st, String section, String key, String value, String out) {
        for (JsonElement e : st.section(section)) {
            if (!value.isEmpty() && value.equals(Bills.str(e.getAsJsonObject(), key))) {
                return Bills.str(e.getAsJsonObject(), out);
            }
        }
        return "";
    }
}
