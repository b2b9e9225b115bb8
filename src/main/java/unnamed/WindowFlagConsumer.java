/*
 * Sets flag 512 on each FlagTarget it receives; an item of any other type throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

public final class WindowFlagConsumer
        implements Consumer {
    @Override
    public final void accept(Object item) {
        ((FlagTarget) item).setFlag(512);
    }
}
