/*
 * Handles stream responses that carry a handle by running a render request through a SYN/ACK
 * message exchange and returning a future for the result. handle binds a result holder to a
 * listener holder and wraps the render request in a task that is sent through the scheduler. It
 * packages that task into a SYN envelope, sends the envelope through the transport to obtain an
 * ACK envelope, and maps the ACK body into the result. canHandle must return true before handle is
 * called, because handle reads response.stream without a null check.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class CustomRenderStreamHandler implements RenderStreamHandler {
    public final TransportFactory transport;
    public final Scheduler scheduler;
    public final Gate gate;
    public final Converter converter;

    public CustomRenderStreamHandler(TransportFactory transport,
                                     Scheduler scheduler,
                                     Gate gate,
                                     Converter converter) {
        this.transport = transport;
        this.scheduler = scheduler;
        this.gate = gate;
        this.converter = converter;
    }

    @Override
    public final boolean canHandle(StreamRequest request, StreamResponse response) {
        // Both a gate and a stream with a non-null handle are required; without a gate, every
        // response is rejected.
        if (this.gate != null) {
            StreamInfo stream = response.stream;
            if (stream != null && stream.handle != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ListenableFuture handle(StreamRequest request, StreamResponse response) {
        FutureHolder resultHolder = new FutureHolder();
        ListenerHolder listenerHolder = new ListenerHolder(3);
        PushRowBinding binding = new PushRowBinding(this, resultHolder, request, response, listenerHolder);
        // The binding is stored under the listener holder's own lock.
        synchronized (listenerHolder) {
            listenerHolder.listener = binding;
        }
        StreamInfo stream = response.stream;
        RenderRequest renderRequest = new RenderRequest(listenerHolder, stream.source, stream.handle);
        MessageType synType = MessageType.CUSTOM_RENDER_SYN;
        TransportFactory transport = this.transport;
        Objects.requireNonNull(transport);
        MixedHolder sendTask = new MixedHolder(21, this, renderRequest);
        Scheduler scheduler = this.scheduler;
        Wrapper wrapper = new Wrapper(sendTask, 4);
        // The scheduler is cast to RequestSender, so it must implement that type or this line
        // throws ClassCastException.
        Envelope synEnvelope = new Envelope(transport, synType, null, TransportFactory.DEFAULT_FUTURE, Collections.emptyList(), ((RequestSender) scheduler).send(wrapper));
        MessageType ackType = MessageType.CUSTOM_RENDER_ACK;
        Envelope ackEnvelope = ((TransportFactory) synEnvelope.transport).send(synEnvelope.toFuture(), ackType);
        FutureMapper mapper = new FutureMapper(resultHolder, 3);
        DirectExecutor executor = ExecutorHolder.executor;
        ListenableFuture body = (ListenableFuture) ackEnvelope.body;
        // Rebuilds the ACK envelope with the same transport, type, tag, future and headers. Only
        // its body is replaced, by the mapper's transform running on the direct executor, and the
        // rebuilt envelope is returned as a future.
        return new Envelope((TransportFactory) ackEnvelope.transport, ackEnvelope.type, (String) ackEnvelope.tag, (ListenableFuture) ackEnvelope.future, (List) ackEnvelope.headers, DiffUtilHelper.transform(body, mapper, executor)).toFuture();
    }
}
