/*
 * Part of the replacement server (a stand-in for the app's real server, not the real one): the
 * capital applications (资金申请单, list billType 2) and the payee accounts their form picks from.
 * capital.asmx/addPage, saveNew, saveAndSubmitNew and Capital.asmx/details work on bills through
 * Bills; a bill keeps ZiJinDetailBean's keys (businessName, processCode, processName, apply_recode,
 * contractCode, content, account, cname, apply_pay parsed from the payaccount JSON).
 * Service2.asmx/getAccountType, getAcounts and getSearchAcounts read the seeded "accountTypes"
 * ({billtype}) and "accounts" (AccountDataBean keys) sections.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

public class CapitalService {
    static final String KIND = "capital";

    static void register(final ReplacementServer s) {
        // username, password -> a fresh code with pname, business types and processes
        s.route("capital.asmx/addPage", f -> {
            JsonObject u = s.getStore().checkUser(f);
            if (u == null) return ReplacementServer.fail("用户名或密码错误");
            return ReplacementServer.ok(Bills.addPage(s.getStore(), u, KIND, "ZJ"));
        });
        s.route("capital.asmx/saveNew", f -> save(s.getStore(), f, false));
        s.route("capital.asmx/saveAndSubmitNew", f -> save(s.getStore(), f, true));
        // username, password, applycode -> the flat ZiJinDetailBean (files and apply_pay never null)
        s.route("Capital.asmx/details", f -> {
            Store st = s.getStore();
            if (st.checkUser(f) == null) return ReplacementServer.fail("用户名或密码错误");
            JsonObject d = Bills.details(st, f.get("applycode"));
            if (!d.has("apply_pay")) d.add("apply_pay", new JsonArray());
            return d;
        });
        // no fields -> {"code":1,"msg":"","data":{"billType":[{"billtype":...}]}}
        s.route("Service2.asmx/getAccountType", f -> {
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("billType", s.getStore().section("accountTypes"));
            return ReplacementServer.ok(data);
        });
        // type, username, password, pageIndex (1-based), pageSize -> that page of the type's accounts
        s.route("Service2.asmx/getAcounts", f -> {
            Store st = s.getStore();
            if (st.checkUser(f) == null) return ReplacementServer.fail("用户名或密码错误");
            int size = number(f.get("pageSize"), 20);
            int from = (number(f.get("pageIndex"), 1) - 1) * size;
            JsonArray page = new JsonArray();
            int i = 0;
            for (JsonElement e : st.section("accounts")) {
                if (!f.get("type").equals(Bills.str(e.getAsJsonObject(), "accountType"))) continue;
                if (i >= from && i < from + size) page.add(e);
                i++;
            }
            return ReplacementServer.ok(page);
        });
        // type ("" = any), uname (the searched text) -> accounts whose name or number holds it
        s.route("Service2.asmx/getSearchAcounts", f -> {
            String type = f.get("type");
            String text = f.get("uname");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.getStore().section("accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (!type.isEmpty() && !type.equals(Bills.str(a, "accountType"))) continue;
                if (Bills.str(a, "payeeName").contains(text) || Bills.str(a, "payeeNo").contains(text)) found.add(a);
            }
            return ReplacementServer.ok(found);
        });
    }

    /**
     * saveNew / saveAndSubmitNew: code, fee_name (business type name), flower_code (process code),
     * apply_recode, contract_code, Apply_text, Apply_amt, payaccount (JSON array of payees, or "").
     */
    private static Object save(Store st, Form f, boolean submit) {
        JsonObject u = st.checkUser(f);
        if (u == null) return ReplacementServer.fail("用户名或密码错误");
        if (f.get("code").isEmpty()) return ReplacementServer.fail("单号不能为空");
        JsonObject b = Bills.save(st, u, f.get("code"), "2", "资金申请单", submit, f.get("flower_code"));
        b.addProperty("businessName", f.get("fee_name"));
        b.addProperty("apply_recode", f.get("apply_recode"));
        b.addProperty("contractCode", f.get("contract_code"));
        b.addProperty("content", f.get("Apply_text"));
        b.addProperty("account", f.get("Apply_amt"));
        String pay = f.get("payaccount");
        b.add("apply_pay", pay.trim().isEmpty() ? new JsonArray() : new JsonParser().parse(pay).getAsJsonArray());
        return ReplacementServer.ok(new JsonObject());
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
