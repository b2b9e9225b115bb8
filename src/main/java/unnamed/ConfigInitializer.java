/*
 * Initializes settings with a debug flag, context and listener, then exposes the loaded
 * AdResponse2.
 */
package unnamed;

import android.content.Context;

public interface ConfigInitializer {
    void initialize(boolean debug, Context context, InitializationListener listener) throws InitializationException;

    AdResponse2 getSettings();
}
