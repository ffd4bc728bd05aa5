/*
 * Test helper: one replacement server per test JVM on 127.0.0.1, to which the app's addresses
 * point before the app first reads them; its data goes back to the seed for every test. login
 * also stores a seeded user as the login screen does, photo writes an image as the picker hands
 * it back, and await (and awaitFinish) run the main looper until the app's asynchronous calls have
 * answered.
 */
package elsatra.com.agricultural_report;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.Gson;

import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.bean.UserBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import stubserver.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

public final class TestServer {

    private static ReplacementServer server;

    private TestServer() {
    }

    public static synchronized ReplacementServer start() {
        try {
            if (server == null) {
                server = ReplacementServer.start(0);
                System.setProperty("api.server.url", server.getBaseUrl());
                System.setProperty("image.url", server.getBaseUrl() + "upload/");
            }
            server.reset();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** start(), with the seeded user uname stored as a login stores it. */
    public static ReplacementServer login(String uname) {
        ReplacementServer s = start();
        UserInfo.setUser(new Gson().fromJson(s.getStore().user(uname), UserBean.class));
        return s;
    }

    /** A small readable image file in the app's cache, and its Uri, as the picker hands it back. */
    public static Uri photo(Context context, String name) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** await until the activity is finishing, as a screen does once its job is done. */
    public static void awaitFinish(final Activity activity) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the app");
    }
}
