package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * kotlin.LazyKt.lazy for the callers that cast the result to LazyValue.
 */
public final class Lazies {
    private Lazies() {
    }

    public static LazyValue lazyWithMode(LazyThreadSafetyMode mode, Function0 initializer) {
        return new Holder(LazyKt.lazy(mode, initializer));
    }

    public static SynchronizedLazyValue lazySynchronized(Function0 initializer) {
        return new Holder(LazyKt.lazy(initializer));
    }

    private static final class Holder implements SynchronizedLazyValue {
        private final kotlin.Lazy lazy;

        Holder(kotlin.Lazy lazy) {
            this.lazy = lazy;
        }

        @Override
        public Object getValue() {
            return lazy.getValue();
        }

        @Override
        public boolean isInitialized() {
            return lazy.isInitialized();
        }
    }
}
