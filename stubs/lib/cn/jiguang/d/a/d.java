/*
 * A plain stand-in of the JPush Android client (not served by any registry), with only the
 * members this app calls (from cn/jiguang/a/a/a/c.java): the client's stored settings, kept in
 * the app's SharedPreferences file "jpush_settings".
 */
package cn.jiguang.d.a;

import android.content.Context;
import android.content.SharedPreferences;

public final class d {
    static final String SETTINGS = "jpush_settings";

    // A stored on/off setting, or the given default when it was never stored.
    public static Boolean b(Context context, String key, Boolean defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        if (!settings.contains(key)) {
            return defaultValue;
        }
        return Boolean.valueOf(settings.getBoolean(key, defaultValue.booleanValue()));
    }

    // Whether push is on: false only when the setting "push_stopped" is stored as true.
    public static boolean d(Context context) {
        return !b(context, "push_stopped", Boolean.FALSE).booleanValue();
    }
}
