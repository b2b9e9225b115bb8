/*
 * On each response, passes the fixed app-index message with AppIndexer's tag under APP_EVENTS to
 * com.facebook.internal.q.c; the response itself is ignored.
 */
package unnamed;

public final class AppIndexListener implements com.facebook.n0 {

    @Override
    public final void a(com.facebook.x0 response) {
        com.facebook.internal.q logger = com.facebook.internal.f0.c;
        String tag = AppIndexer.getTag();
        com.facebook.internal.q.c(com.facebook.z0.APP_EVENTS, tag, "App index sent to FB!");
    }
}
