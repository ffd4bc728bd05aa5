/*
 * Part of the replacement server (a stand-in for the app's real server, not the real one): the
 * contract calls, contract.asmx/addPage, saveNew, saveAndSubmitNew, details and savesoncontract.
 * Contracts and sub-contracts are bills of list type 4 named "合同申请"; their fields are
 * HeTongDetailBean's JSON keys. Contract types and processes are seeded with kind "contract".
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ContractService {
    static final String KIND = "contract";

    static void register(final ReplacementServer s) {
        // username, password -> a fresh code, pname, the contract types and processes
        s.route("contract.asmx/addPage", f -> {
            JsonObject u = s.getStore().checkUser(f);
            if (u == null) return ReplacementServer.fail("用户名或密码错误");
            return ReplacementServer.ok(Bills.addPage(s.getStore(), u, KIND, "HT"));
        });
        s.route("contract.asmx/saveNew", f -> save(s, f, false));
        s.route("contract.asmx/saveAndSubmitNew", f -> save(s, f, true));
        // username, password, applycode -> the flat HeTongDetailBean
        s.route("contract.asmx/details", f -> {
            if (s.getStore().checkUser(f) == null) return ReplacementServer.fail("用户名或密码错误");
            return Bills.details(s.getStore(), f.get("applycode"));
        });
        // a sub-contract, submitted at once under a fresh code: contractcode (its number),
        // contractname, contractstartdate, contractenddate, contracttext, contracta, contractb,
        // contractAMT, contracttype (收入 or 支出) and imagestr (a JSON array of PicBean)
        s.route("contract.asmx/savesoncontract", f -> {
            Store st = s.getStore();
            JsonObject u = st.checkUser(f);
            if (u == null) return ReplacementServer.fail("用户名或密码错误");
            String code = Bills.newCode(st, "HT");
            JsonObject b = Bills.save(st, u, code, "4", "合同申请", true, "");
            b.addProperty("contractCode", f.get("contractcode"));
            b.addProperty("businessName", f.get("contracttype"));
            b.addProperty("name", f.get("contractname"));
            b.addProperty("account", f.get("contractAMT"));
            b.addProperty("startTime", f.get("contractstartdate"));
            b.addProperty("endTime", f.get("contractenddate"));
            b.addProperty("contractA", f.get("contracta"));
            b.addProperty("contractB", f.get("contractb"));
            b.addProperty("content", f.get("contracttext"));
            SharedService.storePhotos(st, code, f.get("imagestr"));
            return ReplacementServer.ok(new JsonObject());
        });
    }

    /**
     * saveNew and saveAndSubmitNew: code, flower_code (the process), contracttype (a contract
     * type's code, or its name when an edited bill is saved again), Contract_name, amt,
     * startDate, endDate, contractA, contractB, content. filename and imagestr name photos that
     * were uploaded before, so they are already files of the code.
     */
    private static Object save(ReplacementServer s, Form f, boolean submit) {
        Store st = s.getStore();
        JsonObject u = st.checkUser(f);
        if (u == null) return ReplacementServer.fail("用户名或密码错误");
        JsonObject b = Bills.save(st, u, f.get("code"), "4", "合同申请", submit, f.get("flower_code"));
        b.addProperty("businessName", name(st, "businessTypes", f.get("contracttype")));
        b.addProperty("name", f.get("Contract_name"));
        b.addProperty("account", f.get("amt"));
        b.addProperty("startTime", f.get("startDate"));
        b.addProperty("endTime", f.get("endDate"));
        b.addProperty("contractA", f.get("contractA"));
        b.addProperty("contractB", f.get("contractB"));
        b.addProperty("content", f.get("content"));
        return ReplacementServer.ok(new JsonObject());
    }

    /** The name of the contract type whose code or name is key; key itself when none. */
    private static String name(Store st, String section, String key) {
        for (JsonElement e : Bills.ofKind(st, section, KIND)) {
            JsonObject o = e.getAsJsonObject();
            if (key.equals(Bills.str(o, "code")) || key.equals(Bills.str(o, "name"))) return Bills.str(o, "name");
        }
        return key;
    }
}
