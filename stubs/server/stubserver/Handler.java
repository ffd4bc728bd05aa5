/*
 * Part of the replacement server (a small stand-in for the app's real server,
 * used for runs and tests; not the real one): one endpoint. The returned object
 * is serialised with Gson and sent as JSON with status 200.
 */
package stubserver;

public interface Handler {
    Object handle(Form f) throws Exception;
}
