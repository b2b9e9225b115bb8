/*
 * When invoked, passes the stored ad object and HandleInvocationsFromAdViewer to one of two static
 * methods on that class and returns that method's result. Argument order at construction fixes
 * which method runs: the (adObject, handler) constructor sets kind 1 and the (handler, adObject)
 * constructor sets kind 0.
 */
package unnamed;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import kotlin.jvm.functions.Function0;

public final class AdInvocationAction implements Function0 {
    public final int kind;


    public final AdObject adObject;
    public final HandleInvocationsFromAdViewer handler;

    public AdInvocationAction(AdObject adObject,
                              HandleInvocationsFromAdViewer handleInvocationsFromAdViewer) {
        this.kind = 1;
        this.adObject = adObject;
        this.handler = handleInvocationsFromAdViewer;
    }

    public AdInvocationAction(HandleInvocationsFromAdViewer handleInvocationsFromAdViewer,
                              AdObject adObject) {
        this.kind = 0;
        this.handler = handleInvocationsFromAdViewer;
        this.adObject = adObject;
    }

    @Override
    public final Object invoke() {
        HandleInvocationsFromAdViewer handleInvocationsFromAdViewer;
        // Kind 0 goes to a, and every other value, which here means 1, goes to e. The ad object is
        // passed first in both calls.
        switch (kind) {
            case 0:
                handleInvocationsFromAdViewer = this.handler;
                return HandleInvocationsFromAdViewer.a(this.adObject, handleInvocationsFromAdViewer);
            default:
                handleInvocationsFromAdViewer = this.handler;
                return HandleInvocationsFromAdViewer.e(this.adObject, handleInvocationsFromAdViewer);
        }
    }
}
