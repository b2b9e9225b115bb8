/*
 * Subscribes to an upstream stream by running the subscription as work on a WorkScheduler. The
 * observer is wrapped together with the upstream before that work is scheduled.
 */
package unnamed;

public final class ComposedObservable extends BaseStream {
    public final BaseStream upstream;
    public final WorkScheduler transformer;

    public ComposedObservable(BaseStream upstream, WorkScheduler transformer) {
        this.upstream = upstream;
        this.transformer = transformer;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        SubscriberWrapper wrapper = new SubscriberWrapper(observer, this.upstream);
        // The observer receives the wrapper before any work is scheduled, so it holds the wrapper
        // from the start.
        observer.onSubscribe(wrapper);
        Cancellable2 scheduleDirect = this.transformer.scheduleDirect(wrapper);
        // Stores the scheduler's returned handle in the wrapper's resource slot through
        // SubscriptionHolder.assign.
        SubscriptionHolder.assign(wrapper.resource, scheduleDirect);
    }
}
