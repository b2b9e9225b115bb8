/*
 * Funnels every change notification into onAnyChange and ignores positions, counts and payloads;
 * these overrides are final, so subclasses react only through onAnyChange.
 */
package unnamed;

public abstract class SingleUpdateAdapter extends DataObserver {
    @Override
    public final void onChanged() {
        onAnyChange();
    }

    @Override
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        onAnyChange();
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        onAnyChange();
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        onAnyChange();
    }

    @Override
    public final void onItemRangeMoved(int i, int i2) {
        onAnyChange();
    }
}
