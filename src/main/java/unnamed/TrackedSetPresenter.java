/*
 * An item set over a caller-supplied set, whose refresh passes PresenterActions.REFRESH to the
 * inherited dispatchToAll.
 */
package unnamed;

import java.util.Set;

public final class TrackedSetPresenter extends ItemSetBase implements Refreshable {
    public TrackedSetPresenter(Set set) {
        super(set);
    }

    @Override
    public final void refresh() {
        dispatchToAll(PresenterActions.REFRESH);
    }
}
