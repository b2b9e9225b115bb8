/*
 * Returns a value chosen by the id given at construction: 0 gives a SizedComponent of 8, 2 a
 * TaggedSource, 1 the empty set, and any other id an ExecutorClient over the shared executor. The
 * last two pass through ColorStateListLoader.checkProvided first.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class SwitchSupplier2 implements ValueProvider {
    public final int providerId;

    public SwitchSupplier2(int i) {
        this.providerId = i;
    }

    @Override
    public final Object get() {
        int i = this.providerId;
        if (i == 0) {
            return new SizedComponent(8);
        }
        if (i == 2) {
            return new TaggedSource("", DataCategory.SIGNALS);
        }
        if (i != 1) {
            BackgroundExecutor executor = ExecutorHolder.EXECUTOR;
            ColorStateListLoader.checkProvided(executor);
            return new ExecutorClient(executor);
        }
        Set set = Collections.EMPTY_SET;
        ColorStateListLoader.checkProvided(set);
        return set;
    }
}
