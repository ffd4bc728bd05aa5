/*
 * Part of the replacement server (a stand-in for the app's real server, not the real one): the
 * monthly financial disclosure (财务公开申报). publicity.asmx/addPage hands out a fresh code;
 * photos go up by Service2.asmx/uploadimagestrforshenqing and come off by publicity.asmx/delfile
 * (SharedService); publicity.asmx/saveAndSubmitNew stores the disclosure of that code for a year
 * and month in state B; publicity.asmx/details answers a ShenBaoDetailBean with its files.
 * Disclosures are bills without a list billType, so they show in no bill list.
 */
package stubserver;

import com.google.gson.JsonObject;

public class PublicityService {

    static void register(final ReplacementServer s) {
        // fields username, password -> envelope with {code, pname, businessTypes, processes}
        s.route("publicity.asmx/addPage", f -> {
            JsonObject user = s.getStore().checkUser(f);
            if (user == null) return ReplacementServer.fail("用户名或密码错误");
            return ReplacementServer.ok(Bills.addPage(s.getStore(), user, "publicity", "GK"));
        });

        // fields imagestr (names of photos, comma-separated; the photos are already recorded as
        // files of the code by their upload), filename, username, password, code, yearno, monthno
        // -> envelope with data a string
        s.route("publicity.asmx/saveAndSubmitNew", f -> {
            JsonObject user = s.getStore().checkUser(f);
            if (user == null) return ReplacementServer.fail("用户名或密码错误");
            JsonObject b = Bills.save(s.getStore(), user, f.get("code"), "", "财务公开申报", true, "");
            b.addProperty("pTown", Bills.str(user, "town"));
            b.addProperty("yearNo", f.get("yearno"));
            b.addProperty("monthNo", f.get("monthno"));
            b.addProperty("recordMan", Bills.str(user, "uname"));
            b.addProperty("recordManName", Bills.str(user, "realname"));
            b.addProperty("recordDate", Bills.str(b, "recordTime"));
            b.addProperty("auditFlag", "B");
            return ReplacementServer.ok("提交成功");
        });

        // fields username, password, applycode -> the flat ShenBaoDetailBean (files never null)
        s.route("publicity.asmx/details", f -> {
            if (s.getStore().checkUser(f) == null) return ReplacementServer.fail("用户名或密码错误");
            return Bills.details(s.getStore(), f.get("applycode"));
        });
    }
}
