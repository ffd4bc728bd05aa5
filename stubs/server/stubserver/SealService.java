/*
 * Part of the replacement server (a stand-in for the app's real server, not the real one): seal
 * applications (公章申请单) and e-proofs (电子证明), seal.asmx. Both are bills of list type 1 named
 * "公章申请单"; addPage issues "GZ" codes and addPagezm "ZM" codes, and a bill whose code starts
 * with "ZM" is an e-proof (gbill_type "电子证明"). Proof types and their templates ('#' marks a
 * blank) are the seeded "proofTypes"; processes are seeded with kind "seal" and "proof".
 * (seal.asmx/delfile belongs to the shared file calls.)
 */
package stubserver;

import com.google.gson.JsonObject;

public class SealService {
    static final String PROOF = "电子证明";
    static final String SEAL = "公章申请";

    static void register(final ReplacementServer s) {
        // fields username, password -> envelope with a fresh code, pname, businessTypes, processes
        s.route("seal.asmx/addPage", f -> {
            JsonObject u = s.getStore().checkUser(f);
            return u == null ? fail() : ReplacementServer.ok(Bills.addPage(s.getStore(), u, "seal", "GZ"));
        });
        s.route("seal.asmx/addPagezm", f -> {
            JsonObject u = s.getStore().checkUser(f);
            return u == null ? fail() : ReplacementServer.ok(Bills.addPage(s.getStore(), u, "proof", "ZM"));
        });
        // fields username, password -> {"code":1,"msg":"","data":[{zhengming_type, zhengming_template}]}
        s.route("seal.asmx/detailszmtype", f -> {
            JsonObject u = s.getStore().checkUser(f);
            return u == null ? fail() : ReplacementServer.ok(s.getStore().section("proofTypes"));
        });
        // fields code, usedname, use_man_call, content, flower_code (and fixed ones the app sends)
        s.route("seal.asmx/saveNewNew", f -> answer(save(s, f, false), false));
        s.route("seal.asmx/saveAndSubmitNewNew", f -> answer(save(s, f, true), true));
        // as saveAndSubmitNewNew, with zmtype (proof type), kaijuname (issuer), applyamt (stamp count)
        s.route("seal.asmx/saveAndSubmitNewzm", f -> {
            JsonObject b = save(s, f, true);
            if (b != null) {
                b.addProperty("zmtype", f.get("zmtype"));
                b.addProperty("kaijuname", f.get("kaijuname"));
                b.addProperty("applyamt", f.get("applyamt"));
            }
            return answer(b, true);
        });
        // fields username, password, applycode -> the flat GongZhangDetailBean
        s.route("seal.asmx/details", f -> {
            JsonObject u = s.getStore().checkUser(f);
            return u == null ? fail() : Bills.details(s.getStore(), f.get("applycode"));
        });
    }

    /** Saves or submits the bill of field code with the form's fields; null when the user does not match. */
    private static JsonObject save(ReplacementServer s, Form f, boolean submit) {
        Store st = s.getStore();
        JsonObject u = st.checkUser(f);
        if (u == null) return null;
        String code = f.get("code");
        JsonObject b = Bills.save(st, u, code, "1", "公章申请单", submit, f.get("flower_code"));
        String kind = code.startsWith("ZM") ? PROOF : SEAL;
        b.addProperty("gbill_type", kind);
        b.addProperty("businessName", kind);
        b.addProperty("content", f.get("content"));
        b.addProperty("use_man", f.get("usedname"));
        b.addProperty("use_man_call", f.get("use_man_call"));
        return b;
    }

    private static Object answer(JsonObject bill, boolean submit) {
        return bill == null ? fail() : ReplacementServer.envelope(1, submit ? "提交成功" : "保存成功", new JsonObject());
    }

    private static Object fail() {
        return ReplacementServer.fail("用户名或密码错误");
    }
}
