package unnamed;

import kotlin.jvm.functions.Function1;

/** Sort key of a timeline event: its start. */
public final class ComparatorField implements Function1<Object, Comparable<?>> {
    public final int kind;

    public ComparatorField(int kind) {
        this.kind = kind;
    }

    @Override
    public final Comparable<?> invoke(Object event) {
        return ((CalendarEvent) event).startMillis;
    }
}
