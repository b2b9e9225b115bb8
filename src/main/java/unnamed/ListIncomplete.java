/*
 * A WrappedValue state that is never active and returns, unchanged, the CompletedJob list given at
 * construction.
 */
package unnamed;

public final class ListIncomplete implements WrappedValue {
    public final CompletedJob list;

    public ListIncomplete(CompletedJob list) {
        this.list = list;
    }

    @Override // unnamed.WrappedValue
    public final boolean isActive() {
        return false;
    }

    @Override // unnamed.WrappedValue
    public final CompletedJob getList() {
        return this.list;
    }
}
