/*
 * Turns a native ad result into a FutureResult according to mode. Mode 0 chains a
 * NativeAdResponseStep onto the stored future on the shared executor. Any other mode returns the
 * stored future when the result is non-null, and otherwise an already-failed future carrying
 * AdResponseException with code 1.
 */
package unnamed;

public final class UnwrapNativeAd implements AsyncTransform {
    public final int mode;
    public final FutureResult future;

    public UnwrapNativeAd(int mode, FutureResult future) {
        this.mode = mode;
        this.future = future;
    }

    @Override // unnamed.AsyncTransform
    public final FutureResult unwrapRequired(Object result) {
        int i = this.mode;
        FutureResult future = this.future;
        switch (i) {
            case 0:
                NativeAdResponseStep responseStep = new NativeAdResponseStep(0, this, result);
                return DiffUtilHelper.transform(future, responseStep, ExecutorHolder.EXECUTOR);
            default:
                if (result != null) {
                    return future;
                }
                AdResponseException exception = new AdResponseException(1, "Retrieve required value in native ad response failed.");
                return DiffUtilHelper.immediateFailure(exception);
        }
    }
}
