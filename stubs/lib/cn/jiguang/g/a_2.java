/*
 * A plain stand-in of the JPush Android client (not served by any registry), with only the
 * members this app calls (from cn/jiguang/a/a/a/c.java): the type of the active network and a
 * permission check. The class is named a_2 as c.java imports it.
 */
package cn.jiguang.g;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class a_2 {

    // The active network's type name ("WIFI", "MOBILE", ...), "" when there is none.
    public static String e(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || info.getTypeName() == null) {
            return "";
        }
        return info.getTypeName();
    }

    // Whether this app holds the permission.
    public static boolean a(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
