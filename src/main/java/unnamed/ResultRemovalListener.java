/*
 * Each result removes this listener's key from the static PendingRegistry map and sets the shared
 * flag. Once the map is empty, it calls onAllCompleted.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ResultRemovalListener implements ResultCallback {
    public final String key;
    public final AtomicBoolean tracked;

    public ResultRemovalListener(String cacheKeyIdentity,AtomicBoolean isCacheHit){
        this.key = cacheKeyIdentity;
        this.tracked = isCacheHit;
    }
    @Override
    public void onResult(Object obj) {
        LoadResult frame = (LoadResult) obj;
        HashMap pending = PendingRegistry.pending;
        pending.remove(this.key);
        // Set on every result, even when the key was already gone.
        this.tracked.set(true);

        // Checked after every removal, so an absent key still triggers onAllCompleted if the map
        // is already empty.
        if(pending.size() == 0){
            PendingRegistry.onAllCompleted();
        }
    }
}
