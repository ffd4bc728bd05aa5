/*
 * Part of the replacement server (a stand-in for the app's real server, not the real one): the
 * calls that every form and detail screen shares. General feedback (Service2.asmx/saveGRFK), the
 * problem report on a bill (service2.asmx/getResponse, code 0 on success), photo uploads
 * (Service2.asmx/uploadimagestrforshenqing: each photo is stored under "<town>/<image_name>" and
 * recorded as a file of the code), deleting a bill (Service2.asmx/delApply, only in A, C, N) and
 * deleting a file of a code (<svc>.asmx/delfile, whichever service path it comes by).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SharedService {

    /** delApply's billtype -> the bill's list billType (NOTES section 4). */
    private static final Map<String, String> DELETE_TYPES = new HashMap<String, String>();

    static {
        DELETE_TYPES.put("4", "1");
        DELETE_TYPES.put("2", "2");
        DELETE_TYPES.put("5", "3");
        DELETE_TYPES.put("3", "4");
        DELETE_TYPES.put("1", "5");
    }

    static void register(final ReplacementServer s) {
        // fields userid, usertel, content -> {"code":1,"msg":"…"}
        s.route("Service2.asmx/saveGRFK", f -> {
            JsonObject user = null;
            for (JsonElement e : s.getStore().section("users")) {
                if (f.get("userid").equals(Bills.str(e.getAsJsonObject(), "uid"))) user = e.getAsJsonObject();
            }
            if (user == null) return result(0, "用户不存在");
            JsonObject fb = new JsonObject();
            fb.addProperty("userid", f.get("userid"));
            fb.addProperty("usertel", f.get("usertel"));
            fb.addProperty("content", f.get("content"));
            fb.addProperty("recordTime", Bills.now());
            s.getStore().section("feedback").add(fb);
            return result(1, "提交成功");
        });

        // fields username, password, apply_code, Rtype, content, responseUser, bill_type
        // -> {"code":0,"msg":"…"} on success
        s.route("service2.asmx/getResponse", f -> {
            if (s.getStore().checkUser(f) == null) return result(-1, "用户名或密码错误");
            JsonObject r = new JsonObject();
            for (String key : new String[]{"username", "apply_code", "Rtype", "content", "responseUser", "bill_type"}) {
                r.addProperty(key, f.get(key));
            }
            r.addProperty("recordTime", Bills.now());
            s.getStore().section("responses").add(r);
            return result(0, "提交成功");
        });

        // fields imagestr (JSON array of {imageStr, image_name, p_town}), username, password,
        // applycode, billtype -> envelope with data {}
        s.route("Service2.asmx/uploadimagestrforshenqing", f -> {
            Store st = s.getStore();
            if (st.checkUser(f) == null) return ReplacementServer.fail("用户名或密码错误");
            storePhotos(st, f.get("applycode"), f.get("imagestr"));
            return ReplacementServer.ok(new JsonObject());
        });

        // fields applycode, billtype (delApply's numbers) -> {"code":1,"data":"…"}; a refusal
        // carries another code and its reason in data
        s.route("Service2.asmx/delApply", f -> {
            Store st = s.getStore();
            JsonObject b = Bills.bill(st, f.get("applycode"));
            if (b == null || !Bills.str(b, "billType").equals(DELETE_TYPES.get(f.get("billtype")))) {
                return deleteResult(0, "单据不存在");
            }
            if (!Arrays.asList("A", "C", "N").contains(Bills.str(b, "capitalFlag"))) {
                return deleteResult(0, "该单据正在审批或已通过，不能删除");
            }
            st.section("bills").remove(b);
            return deleteResult(1, "删除成功");
        });

        // fields applycode, imagestr (the file's name) -> envelope with data a string
        for (String svc : new String[]{"capital", "contract", "request", "seal", "publicity", "include"}) {
            s.route(svc + ".asmx/delfile", f -> Bills.removeFile(s.getStore(), f.get("applycode"), f.get("imagestr"))
                    ? ReplacementServer.ok("删除成功")
                    : ReplacementServer.fail("附件不存在"));
        }
    }

    /** Stores each photo of imagestr (a JSON array of PicBean) and records it as a file of code. */
    static void storePhotos(Store st, String code, String imagestr) {
        JsonArray pics = new JsonParser().parse(imagestr).getAsJsonArray();
        for (JsonElement e : pics) {
            JsonObject pic = e.getAsJsonObject();
            String name = Bills.str(pic, "image_name");
            st.images.put(Bills.str(pic, "p_town") + "/" + name,
                    Base64.getMimeDecoder().decode(Bills.str(pic, "imageStr")));
            Bills.addFile(st, code, name);
        }
    }

    private static Map<String, Object> result(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    private static Map<String, Object> deleteResult(int code, String data) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("code", code);
        m.put("data", data);
        return m;
    }
}
