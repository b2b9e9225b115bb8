/*
 * Zero-argument action that, by classId, calls a() on a z51 target for 0 or c() on a do3 target
 * for any other value, and returns Unit in both cases.
 */
package unnamed;

import kotlin.Unit;

public final class ThunkAction extends tp2 implements uy1 {

    // Selects which call on target invoke() performs
    public final int classId;
    public final Object target;

    public ThunkAction(Object target, int i) {
        super(0);
        this.classId = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target must be of the class that classId selects, or the cast throws ClassCastException.
        switch (classId) {
            case 0:
                ((z51) target).a();
                return Unit.INSTANCE;
            default:
                ((do3) target).c();
                return Unit.INSTANCE;
        }
    }
}
