/*
 * Shows short and long toasts with the application context.
 */
package elsatra.com.agricultural_report.utils;

import android.widget.Toast;

import elsatra.com.agricultural_report.app.MyApplication;

public class ToastUtil {

    public static void showShortToast(String message) {
        Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String message) {
        Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }
}
