/*
 * Adapts the IRunActivityHandler callback by passing the given handler straight to
 * ActivityHandler's static K method.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.IRunActivityHandler;

public final class ActivityHandlerRunner implements IRunActivityHandler {
    @Override
    public void run(ActivityHandler handler) {
        ActivityHandler.K(handler);
    }
}
