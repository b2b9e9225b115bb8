package unnamed;

/**
 * No-operation implementation of {@link ServicePairCallback}.
 */
public final class NoOpCallbacks implements ServicePairCallback {
    @Override
    public final void onServicePair(ServicePair2 servicePair) {
        // No-op
    }

    @Override
    public final void onTask(PendingTask task) {
        // No-op
    }
}
