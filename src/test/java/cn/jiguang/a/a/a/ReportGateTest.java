/*
 * J33: c.a(Context), the Wi-Fi report gate. Each failed check (no context, not on Wi-Fi, report
 * setting off, no Wi-Fi permission) leaves the gate idle, so a later call with every check
 * passing still runs the report thread, keyed by the BSSID.
 */
package cn.jiguang.a.a.a;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportGateTest {

    // Robolectric's factory leaves out the type name that a device's NetworkInfo carries.
    private static NetworkInfo network(int type, String typeName) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0,
                true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        return info;
    }

    @Test
    public void failedChecksLeaveTheGateIdle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setBSSID("00:11:22:33:44:55");
        shadowOf(wifi).setSSID("\"farm\"");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        SharedPreferences record = app.getSharedPreferences("jpush_report", Context.MODE_PRIVATE);

        c.a(null);
        shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, "MOBILE"));
        c.a(app);
        shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, "WIFI"));
        c.a(app);
        app.getSharedPreferences("jpush_settings", Context.MODE_PRIVATE).edit()
                .putBoolean("arpinfo_report_enable", true).commit();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_WIFI_STATE);
        c.a(app);
        assertEquals("", record.getString("last_key", ""));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);
        c.a(app);
        for (int i = 0; i < 100 && record.getString("last_key", "").isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals("00:11:22:33:44:55", record.getString("last_key", ""));
    }
}
