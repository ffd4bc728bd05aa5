/*
 * A plain stand-in of the JPush Android client (not served by any registry), with only the
 * members this app calls (from c.java beside it): the report thread. It sends nothing (there is
 * no push service); it records the network in a's record and puts c's gate back to idle.
 */
package cn.jiguang.a.a.a;

import android.content.Context;
import android.net.wifi.WifiManager;

final class h extends Thread {
    private final String networkKey;
    private final String bssid;
    private final String ssid;
    private final Context context;

    // The wait (300) and tries (2) c passes are for sending, which this stand-in does not do.
    h(WifiManager wifiManager, String networkKey, String bssid, String ssid, Context context,
      int waitMillis, int tries, byte unused) {
        this.networkKey = networkKey;
        this.bssid = bssid;
        this.ssid = ssid;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            a.record(context).edit().putString(a.LAST_KEY, networkKey).putString("last_bssid", bssid)
                    .putString("last_ssid", ssid).commit();
        } finally {
            c.markIdle(0);
        }
    }
}
