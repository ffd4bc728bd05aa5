/*
 * A plain stand-in of the JPush Android client (not served by any registry), with only the
 * members this app calls (from c.java and h.java beside it): the record of Wi-Fi reports, kept
 * in the app's SharedPreferences file "jpush_report". A network is reported once until another
 * one is.
 */
package cn.jiguang.a.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class a {
    static final String RECORD = "jpush_report";
    static final String LAST_KEY = "last_key";

    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    // Whether a report on this network is due: it has a key and was not the last one reported.
    public boolean b(Context context, String networkKey) {
        return !TextUtils.isEmpty(networkKey) && !networkKey.equals(record(context).getString(LAST_KEY, ""));
    }

    // Notes the time of this check.
    public static void a(Context context) {
        record(context).edit().putLong("last_check", System.currentTimeMillis()).commit();
    }

    static SharedPreferences record(Context context) {
        return context.getSharedPreferences(RECORD, Context.MODE_PRIVATE);
    }
}
