/*
 * A plain stand-in of the JPush Android client (not served by any registry), with only the
 * member this app calls (from cn/jiguang/a/a/a/c.java): a Wi-Fi SSID as plain text.
 */
package cn.jiguang.g;

public final class i {

    // WifiInfo.getSSID() puts the name in double quotes; this drops them. null becomes "".
    public static String c(String ssid) {
        if (ssid == null) {
            return "";
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
