/*
 * Flow wrapper that collects its upstream through a DistinctCollector wrapping the downstream
 * collector. The collector shares a RefObject seeded with the NO_VALUE marker. If upstream
 * collection suspends, the suspension marker is passed back; otherwise Unit is returned.
 */
package unnamed;

public final class DistinctUntilChangedFlow implements ContextProvider {
    public final ContextProvider upstream;

    public DistinctUntilChangedFlow(ContextProvider contextProvider) {
        this.upstream = contextProvider;
    }

    @Override
    public final Object collect(ValueCollector collector, SuspendContinuation continuation) {
        RefObject refObject = new RefObject();
        Object obj = BundleUtils.NO_VALUE;
        refObject.element = obj;
        DistinctCollector distinctCollector = new DistinctCollector(this, refObject, collector);
        Object collect = this.upstream.collect(distinctCollector, continuation);
        return collect == SuspendMarker.COROUTINE_SUSPENDED ? collect : UnitResult.INSTANCE;
    }
}
