/*
 * Holds suspension state for MultiFeatureHelper.fetchFcmToken: a context, the last result and a
 * label.
 */
package unnamed;

import android.content.Context;

public final class ContextContinuation extends BaseContinuation {
    public Context context;
    public Object result;
    public int label;

    public ContextContinuation(lo0 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering fetchFcmToken with this same object.
        this.label |= Integer.MIN_VALUE;
        return MultiFeatureHelper.fetchFcmToken(null, this);
    }
}
