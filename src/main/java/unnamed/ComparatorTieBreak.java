package unnamed;

import kotlin.jvm.functions.Function1;

/** Second sort key of a timeline event: of two starting together, the longer comes first. */
public final class ComparatorTieBreak implements Function1<Object, Comparable<?>> {
    public final int kind;

    public ComparatorTieBreak(int kind) {
        this.kind = kind;
    }

    @Override
    public final Comparable<?> invoke(Object event) {
        return -((CalendarEvent) event).endMillis;
    }
}
