/*
 * Test helper: one replacement server per test JVM on 127.0.0.1, to which the app's addresses
 * point before the app first reads them; its data goes back to the seed for every test. await
 * runs the main looper until the app's asynchronous calls have answered.
 */
package elsatra.com.agricultural_report;

import android.os.Looper;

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
