/*
 * Forwards each emitted value to a wrapped collector through a helper, which also gets a context
 * value computed once at construction.
 */
package unnamed;

import kotlin.Unit;

public final class ChannelFlowCollector implements cs1 {
    public final EmitBlock collector;
    public final fp0 flow;
    public final Object slot;

    public ChannelFlowCollector(cs1 flowCollector, fp0 coroutineContext) {
        flow = coroutineContext;
        slot = CharUtils.captureContext(coroutineContext);
        collector = new EmitBlock(flowCollector, null, 3);
    }

    // Emits the value downstream inside the captured context.
    @Override
    public final Object emit(Object value, lo0 continuation) {
        Object result = ActionBarCompat.runWithContext(flow, value, slot, collector, continuation);
        // A suspension marker is returned unchanged so the caller suspends, and any other result
        // is reported as Unit.INSTANCE.
        return result == up0.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
