/*
 * The application: keeps its own instance for the helpers that need a context, the settings
 * store of the login screen, and the list of open activities.
 */
package elsatra.com.agricultural_report.app;

import android.app.Activity;
import android.app.Application;

import elsatra.com.agricultural_report.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    private static MyApplication instance;

    public static SPUtils spUtils;

    private final List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        spUtils = new SPUtils("config");
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity (log out); each leaves the list in its onDestroy. */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
