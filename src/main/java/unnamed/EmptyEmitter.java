/*
 * A shared no-op emit target: emit ignores the value and the continuation and returns
 * UnitResult.INSTANCE at once.
 */
package unnamed;

public final class EmptyEmitter implements EmitTarget {
    public static final EmptyEmitter INSTANCE = new EmptyEmitter();

    @Override // unnamed.EmitTarget
    public final Object emit(Object obj, SuspendContinuation continuation) {
        return UnitResult.INSTANCE;
    }
}
