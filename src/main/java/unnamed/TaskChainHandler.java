/*
 * Acts both as an ad-event listener and as a task continuation, with a mode and three untyped
 * operands deciding behavior. onAdEvent ignores the mode and reads an activity, an ad session and
 * an app-open manager from the operands. then() either decides whether a newly fetched
 * AdRequestKey must be stored or relays a finished result into a TaskCompletionSource.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskChainHandler
implements Cancellable, Continuation2
{
    public final int mode;
	public final Object first;
	public final Object second;
	public final Object third;

	public TaskChainHandler(int mode, Object first, Object second, Object third) {
        this.mode = mode;
		this.first = first;
		this.second = second;
		this.third = third;
	}

    /**
     * Fixes the mode at 1; the boolean only selects this overload and is not stored.
     */
    public TaskChainHandler(Activity activity, AdSession2 adSession2, AppOpenAdManager appOpenAdManager, boolean ignored) {
        this.mode = 1;
		this.first = activity;
		this.second = adSession2;
		this.third = appOpenAdManager;
    }

	@Override
	public final void onAdEvent(AdDisplayContext adDisplayContext) {
		// Logs under the fixed "APP_OPEN" label with the session's ad unit id and the manager's
		// last screen name.
		AdEventReporter.logAdEvent(
                (Activity) first,
                ((AdSession2) second).getAd().adUnitId,
                adDisplayContext,
                "APP_OPEN",
                ((AppOpenAdManager) this.third).lastScreenName
		);
	}

	@Override
	public final Object then(FetchContinuation result) {
        switch (this.mode) {
            // Every mode except 2, including the 1 set by the app-open constructor, takes this
            // path and never reads the result argument.
            default:
                TaskRunner2 taskRunner2 = (TaskRunner2) this.first;
                FetchContinuation currentResult = (FetchContinuation) this.second;
                // Trace: if both results succeeded with keys whose id is "a", FALSE is returned
                // without touching the cache. If the previous result failed or its id differs, the
                // current key is put into the cache and the follow-up task runs on the runner's
                // executor. A failed or null current result also yields FALSE.
                FetchContinuation previousResult = (FetchContinuation) this.third;
                // A null runner fails here with NullPointerException before either result is read.
                taskRunner2.getClass();
                // An unchanged key needs no new request.
                return (currentResult.isSuccessful() && currentResult.getResult() != null) ? (previousResult.isSuccessful() && previousResult.getResult() != null && ((AdRequestKey) currentResult.getResult()).id.equals(((AdRequestKey) previousResult.getResult()).id)) ? TaskResults.forResult(Boolean.FALSE) : taskRunner2.cache
                        .put((AdRequestKey) currentResult.getResult())
                        .onSuccessTask(taskRunner2.executor, new MergedLibraryCallbacks2(taskRunner2, 4)) : TaskResults.forResult(Boolean.FALSE);
            case 2:
                TaskCompletionSource completionSource = (TaskCompletionSource) this.first;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
                ObfuscatedHolder holder = (ObfuscatedHolder) this.third;
                // Success copies the value and a failure with an exception copies that exception
                // into the completion source.
                if (result.isSuccessful())
                    completionSource.setResult(result.getResult());
                else if (result.getException() != null)
                    completionSource.setException(result.getException());
                else {
                    // getAndSet returns the old flag, so the HttpRequest is completed with null
                    // only when the flag was already true; a first call that finds it false just
                    // sets it. The completion source is left unset on this branch.
                    if (atomicBoolean.getAndSet(true))
                        ((HttpRequest) ((WebMessageBridge) holder.target).target).complete(null);
                }
                // An already finished task holding null is returned whichever branch ran.
                return TaskResults.forResult(null);
        }
	}
}
