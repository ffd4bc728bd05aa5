/*
 * Writes info lines to the Android log.
 */
package elsatra.com.agricultural_report.utils;

import android.util.Log;

public class LogTool {

    public static void iL(String tag, String message) {
        Log.i(tag, message);
    }
}
