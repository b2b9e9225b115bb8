package unnamed;

import java.util.ArrayList;

/** Views that listen for unhandled key events (androidx ViewCompat's manager). */
public final class UnhandledKeyEventManager {
    public static final ArrayList listeners = new ArrayList();
}
