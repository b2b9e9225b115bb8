/*
 * One Comparator class whose kind picks the ordering. Kinds 0 and default order byte arrays by
 * length, 1 delegates Holder values to MiscUtils3.compareNullable, 2 compares the b fields of
 * Scope objects, and 3 orders TimedItem timestamps. longOrder is a shared kind-3 instance.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class MultiComparator implements Comparator {
    public final int kind;

    public static final MultiComparator longOrder = new MultiComparator(3);

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (kind) {
            // Both lengths are non-negative, so the difference cannot overflow. For example,
            // lengths 3 and 5 give -2.
            case 0: return ((byte[]) left).length - ((byte[]) right).length;
            case 1: return MiscUtils3.compareNullable(((Holder) left).value, ((Holder) right).value);
            case 2: return ((Scope) left).b.compareTo(((Scope) right).b);
            case 3: return Long.compare(((TimedItem) left).timestamp, ((TimedItem) right).timestamp);
            default: return ((byte[]) left).length - ((byte[]) right).length;
        }
    }
}
