package cn.jiguang.a.a.a;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import cn.jiguang.g.a_2;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Network reporting gate for the class named a. The static state moves between 2 (idle) and 1
 * (busy), so only one report runs at a time.
 */
public final class c {
   // 2 = idle, 1 = report in progress
   private static AtomicInteger state = new AtomicInteger(2);

   // Formats an address stored in little-endian int order as dotted IPv4 text
   static String intToIp(int address) {
      return new StringBuffer().append(address & 0xff).append('.').append(address >> 8 & 0xff).append('.')
            .append(address >> 16 & 0xff).append('.').append(address >> 24 & 0xff).toString();
   }

   // Formats the first four bytes as dotted IPv4 text
   static String bytesToIp(byte[] bytes) {
      // Needs at least four bytes, or it throws ArrayIndexOutOfBoundsException. Anything past
      // index 3 is ignored.
      return new StringBuffer().append(bytes[0] & 0xff).append('.').append(bytes[1] & 0xff).append('.')
            .append(bytes[2] & 0xff).append('.').append(bytes[3] & 0xff).toString();
   }

   // Low four bytes of the value, least significant first
   static byte[] longToBytes(long value) {
      // Bits above 32 are dropped, and the bytes come out least significant first, matching
      // intToIp.
      return new byte[]{(byte) (value & 0xffL), (byte) (value >> 8 & 0xffL),
            (byte) (value >> 16 & 0xffL), (byte) (value >> 24 & 0xffL)};
   }

   static void markIdle(int ignored) {
      setState(2);
   }

   static void setState(int value) {
      state.getAndSet(value);
   }

   /**
    * Does nothing unless the state is idle. Every rejected check puts the state back to 2. Only
    * the branch that starts h leaves it at 1, so something outside this method must call markIdle
    * or setState(2), or later calls stay blocked.
    */
   public static void a(Context context) {
      if(state.get() == 2) {
         setState(1);
         if(context == null) {
            setState(2);
         } else if(!a_2.e(context).toUpperCase().startsWith("WIFI")) {
            setState(2);
         } else if(!cn.jiguang.d.a.d.b(context, "arpinfo_report_enable", false)) {
            setState(2);
         } else if(!cn.jiguang.d.a.d.d(context)) {
            setState(2);
         } else {
            // Uses the application context so the system service is not tied to a short-lived
            // context.
            WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if(wifiManager == null) {
               setState(2);
            } else if(!a_2.a(context, "android.permission.ACCESS_WIFI_STATE")) {
               setState(2);
            } else {
               WifiInfo connectionInfo = wifiManager.getConnectionInfo();
               String bssid = "";
               String ssid = "";
               if(connectionInfo != null) {
                  ssid = cn.jiguang.g.i.c(connectionInfo.getSSID());
                  bssid = connectionInfo.getBSSID();
               }

               boolean hasBssid;
               if(TextUtils.isEmpty(bssid)) {
                  hasBssid = false;
               } else {
                  hasBssid = true;
               }

               // A null BSSID becomes "", so the h constructor never receives null for it.
               if(!hasBssid) {
                  bssid = "";
               }

               if(TextUtils.isEmpty(ssid)) {
                  ssid = "";
               }

               // Prefer the BSSID as the network key, fall back to the SSID
               String networkKey = hasBssid ? bssid : ssid;

               boolean allowed = a.a().b(context, networkKey);
               a.a();
               a.a(context);
               // Calls a.a() and a.a(context) whether or not the key was allowed.
               if(!allowed) {
                  setState(2);
               } else {
                  (new h(wifiManager, networkKey, bssid, ssid, context, 300, 2, (byte)0)).start();
               }
            }
         }
      }
   }

   /**
    * Returns null for an empty command or when exec throws. Otherwise it blocks until the process
    * exits and returns it. If interrupted, it returns the process, which may still be running.
    */
   static Process exec(String command) {
      if(TextUtils.isEmpty(command)) {
         return null;
      } else {
         Process process;
         try {
            process = Runtime.getRuntime().exec(command);
         } catch (IOException e) {
            return null;
         }

         try {
            process.waitFor();
         } catch (InterruptedException e) {
            return process;
         }

         return process;
      }
   }
}
