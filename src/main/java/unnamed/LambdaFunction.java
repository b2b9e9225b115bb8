/*
 * A Function1 whose behavior is chosen by the kind code stored with its target. Kind 1 looks up a
 * match group by index. Kind 2 answers whether the destination's key is absent from the
 * navigator's map. Any other kind stores the argument on the target and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class LambdaFunction implements Function1 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 1:
                return ((MatchGroupCollection) this.target).get((Integer) p1);
            case 2:
                oe3 navigator = (oe3) this.target;
                ve3 destination = (ve3) p1;
                Intrinsics.checkNotNullParameter(destination, "destination");
                // True means the destination's key is not yet present in the map.
                return Boolean.valueOf(!navigator.k.containsKey(destination.b.e));
            default:
                je4 database = (je4) this.target;
                x25 db = (x25) p1;
                Intrinsics.checkNotNullParameter(db, "db");
                database.h = db;
                return Unit.INSTANCE;
        }
    }

    /**
     * The argument order is target first, then kind.
     */
    public LambdaFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
