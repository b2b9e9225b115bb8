/*
 * Adds flag 256 to each FlagTarget it is given.
 */
package unnamed;

import java.util.function.Consumer;

public final class FlagConsumer implements Consumer {
    @Override
    public final void accept(Object t) {
        ((FlagTarget) t).addFlags(256);
    }
}
