/*
 * Part of the replacement server (a stand-in for the app's real server, not the
 * real one): the user calls. Now only Service2.asmx/Login.
 */
package stubserver;

import com.google.gson.JsonObject;

public class UserService {
    static void register(final ReplacementServer s) {
        // fields username, password (MD5 hex of the typed password) -> envelope with the whole user
        s.route("Service2.asmx/Login", f -> {
            JsonObject u = s.getStore().checkUser(f);
            return u == null ? ReplacementServer.fail("用户名或密码错误") : ReplacementServer.ok(u);
        });
    }
}
