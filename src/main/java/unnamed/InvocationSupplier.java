/*
 * Defers one of three static HandleInvocationsFromAdViewer calls on the stored viewer until invoke
 * runs: kind 0 calls E, kind 1 calls b, and any other value calls I.
 */
package unnamed;

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import kotlin.jvm.functions.Function0;

public final class InvocationSupplier
        implements Function0 {
    public final int kind;
    public final HandleInvocationsFromAdViewer viewer;

    public InvocationSupplier(HandleInvocationsFromAdViewer handleInvocationsFromAdViewer, int kind) {
        this.kind = kind;
        this.viewer = handleInvocationsFromAdViewer;
    }

    @Override
    public final Object invoke() {
        // Case 0 has no body and falls through to the call after the switch.
        switch (this.kind) {
            default: {
                return HandleInvocationsFromAdViewer.I(this.viewer);
            }
            case 1: {
                return HandleInvocationsFromAdViewer.b(this.viewer);
            }
            case 0: 
        }
        return HandleInvocationsFromAdViewer.E(this.viewer);
    }
}
