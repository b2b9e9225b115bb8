/*
 * Completion node whose kind is 2 when its owner is a PrimaryTaskOwner and 3 otherwise; it records
 * one result and then notifies its listeners once.
 */
package unnamed;

import java.util.ArrayList;

public class ChainedTask extends CompletionNode {
    public int pendingCount;

    public ChainedTask(TaskOwner owner) {
        super(owner);
        if (owner instanceof PrimaryTaskOwner) {
            kind = 2;
        } else {
            kind = 3;
        }
    }

    @Override // unnamed.CompletionNode
    public final void markDone(int value) {
        // The done flag turns repeated calls into no-ops, so the first value wins and listeners
        // run at most once.
        if (done) {
            return;
        }
        done = true;
        this.result = value;
        ArrayList arrayList = this.listeners;
        // The size is read once, so listeners added during this loop are not visited in this pass.
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            CompletionListener listener = (CompletionListener) arrayList.get(index);
            listener.onComplete(listener);
        }
    }
}
