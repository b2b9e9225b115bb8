/*
 * Watches a content URI only while it is active. On activation, if ColorResolver allows it, it
 * registers its observer for the URI and its descendants, then launches a ConsumeChannelCoroutine
 * in ProcessScope on the IO context. On deactivation it unregisters the same observer.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public abstract class ContentUriWatcher extends ValueWrapper {

    public final Context context;
    public final Uri uri;
    public final UriObserver observer;

    public ContentUriWatcher(Uri uri, Context context) {
        this.context = context;
        this.uri = uri;
        this.observer = new UriObserver(this);
    }

    @Override
    public final void onActivated() {
        Context context = this.context;
        // When observing is not allowed, nothing is registered and no job is launched.
        if (ColorResolver.canObserve(context)) {
            context.getContentResolver().registerContentObserver(this.uri, true, this.observer);
            CoroutineDispatcher2 dispatcher = LogDefaults.defaultLevel;
            CoroutineContext2 ioContext = IoDispatchers.io;
            ConsumeChannelCoroutine block = new ConsumeChannelCoroutine(this, null);
            Logger.launchJob(ProcessScope.INSTANCE, ioContext, null, block, 2);
        }
    }

    @Override
    public final void onDeactivated() {
        this.context.getContentResolver().unregisterContentObserver(this.observer);
    }
}
