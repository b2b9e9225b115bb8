/*
 * A completion handler that reacts to any failure in one of two ways. Kind 0 calls onCancel on a
 * CancelCallback, and any other kind resumes a ResumableContinuation with Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ContinuationCanceller extends CompletionHandlerNode {

    /**
     * Decides how target is cast in onFailure. canCancel returns false for every kind.
     */
    public final int kind;

    public final Object target;

    public ContinuationCanceller(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean canCancel() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        switch (this.kind) {
            case 0:
                ((CancelCallback) this.target).onCancel();
                return;
            default:
                ((ResumableContinuation) this.target).resumeWith(Unit.INSTANCE);
                return;
        }
    }
}
