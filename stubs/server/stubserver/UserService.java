/*
 * Part of the replacement server (a stand-in for the app's real server, not the
 * real one): the user calls: Service2.asmx/Login, updateUserInfo (a new phone
 * number, keyed by userid = the uname) and editUserPassword (a new password hash
 * for the user whose old one matches).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserService {
    static void register(final ReplacementServer s) {
        // fields username, password (MD5 hex of the typed password) -> envelope with the whole user
        s.route("Service2.asmx/Login", f -> {
            JsonObject u = s.getStore().checkUser(f);
            return u == null ? ReplacementServer.fail("用户名或密码错误") : ReplacementServer.ok(u);
        });
        // fields userid (the uname), usertel -> {"code":1,"msg":"…"}, the bean itself (OkGo)
        s.route("Service2.asmx/updateUserInfo", f -> {
            JsonObject u = s.getStore().user(f.get("userid"));
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            if (u == null) {
                m.put("code", 0);
                m.put("msg", "用户不存在");
            } else {
                u.addProperty("phone", f.get("usertel"));
                m.put("code", 1);
                m.put("msg", "修改成功");
            }
            return m;
        });
        // fields username, password (old MD5), newPassword (new MD5) -> envelope, data {}
        s.route("Service2.asmx/editUserPassword", f -> {
            JsonObject u = s.getStore().checkUser(f);
            if (u == null) return ReplacementServer.fail("原密码错误");
            u.addProperty("password", f.get("newPassword"));
            return ReplacementServer.ok(new JsonObject());
        });
    }
}
