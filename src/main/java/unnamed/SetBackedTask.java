/*
 * Wraps a Set through ItemSetBase; startTask dispatches SignatureCache.START_ACTION through the
 * inherited dispatch.
 */
package unnamed;

import java.util.Set;

public final class SetBackedTask
extends ItemSetBase
implements ItemSetListener {
    public SetBackedTask(Set set) {
        super(set);
    }

    @Override
    public final void startTask() {
        this.dispatch(SignatureCache.START_ACTION);
    }
}
