/*
 * Part of the replacement server (a stand-in for the app's real server, not the real one): the
 * request (请示单) calls request.asmx/addPage, saveNew, saveAndSubmitNew and details. A request is
 * a bill of list type 5 whose fields are QingShiDetailBean's keys: processCode, processName,
 * contractCode, account, content (and, for seeded ones, businessName).
 */
package stubserver;

import com.google.gson.JsonObject;

public class RequestService {
    static void register(final ReplacementServer s) {
        // username, password -> envelope with a fresh code, pname, business types and processes
        s.route("request.asmx/addPage", f -> {
            JsonObject u = s.getStore().checkUser(f);
            if (u == null) return ReplacementServer.fail("用户名或密码错误");
            return ReplacementServer.ok(Bills.addPage(s.getStore(), u, "request", "QS"));
        });
        s.route("request.asmx/saveNew", f -> save(s, f, false));
        s.route("request.asmx/saveAndSubmitNew", f -> save(s, f, true));
        // username, password, applycode -> the flat detail bean (no envelope)
        s.route("request.asmx/details", f -> {
            if (s.getStore().checkUser(f) == null) return ReplacementServer.fail("用户名或密码错误");
            return Bills.details(s.getStore(), f.get("applycode"));
        });
    }

    /**
     * Fields filename, imagestr (the photos' names, already recorded by the upload), username,
     * password, code, flower_code (the process), contractcode, requestAmt, content -> envelope
     * with {}; the bill goes to A, or to B with its process's steps when submitted.
     */
    private static Object save(ReplacementServer s, Form f, boolean submit) {
        Store st = s.getStore();
        JsonObject u = st.checkUser(f);
        if (u == null) return ReplacementServer.fail("用户名或密码错误");
        JsonObject b = Bills.save(st, u, f.get("code"), "5", "请示单", submit, f.get("flower_code"));
        b.addProperty("contractCode", f.get("contractcode"));
        b.addProperty("account", f.get("requestAmt"));
        b.addProperty("content", f.get("content"));
        return ReplacementServer.ok(new JsonObject());
    }
}
