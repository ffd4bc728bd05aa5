/*
 * A named SharedPreferences store of strings and booleans.
 */
package elsatra.com.agricultural_report.utils;

import android.content.Context;
import android.content.SharedPreferences;

import elsatra.com.agricultural_report.app.MyApplication;

public class SPUtils {

    private final SharedPreferences sp;

    public SPUtils(String name) {
        sp = MyApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
