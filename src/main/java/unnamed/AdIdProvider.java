/*
 * Supplies one signal chunk under the Countable contract, with behaviour fixed by kind. Kind 0
 * checks the AD_ID permission on a Context source and wraps the outcome in an already completed
 * future. Any other kind submits the shared SignalTask to a background executor source.
 */
package unnamed;

import android.content.Context;

public final class AdIdProvider implements Countable {
    public final int kind;
    public final Object source;

    public AdIdProvider(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // unnamed.Countable
    public final int count() {
        switch (this.kind) {
            case 0:
                return 2;
            default:
                return 20;
        }
    }

    @Override // unnamed.Countable
    public final ResultFuture getChunk() {
        switch (this.kind) {
            case 0:
                // A check result of 0 counts as granted.
                boolean hasPermission = ColorStateListLoader.checkSelfPermission((Context) this.source, "com.google.android.gms.permission.AD_ID") == 0;
                return DiffUtilHelper.completedFuture(new AdIdPermissionSignal(hasPermission));
            default:
                BackgroundExecutor executor = (BackgroundExecutor) this.source;
                SignalTask task = SignalTask.INSTANCE;
                return ((BackgroundExecutorImpl) executor).submitTask(task);
        }
    }
}
