/*
 * Base class for one step of a pipeline. init attaches the node to its task, parent, input and
 * listener and assigns its pipeline id, subclasses do their work in execute, and the notify
 * methods forward lifecycle events to the listener. The pipe wrapper, listener and id are set only
 * in init, so init must run before the notify methods or getPipelineId are used. getResult returns
 * the package-visible output field as it stands.
 */
package com.bykv.vk.openvk.preload.pipeline;

import com.bykv.vk.openvk.preload.pipeline.exception.PipelineException;
import com.bykv.vk.openvk.preload.pipeline.listener.PipelineListener;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class PipelineNode<IN, OUT> {

    /**
     * Shared by every node in the process; each root node takes the next value, while children
     * copy their parent's id.
     */
    private static AtomicLong pipelineIdCounter = new AtomicLong();
    private long pipelineId;
    private PipelineListener listener;
    private PipeTask pipe;
    PipelineNode parent;
    IN input;
    OUT output;

    public void setArgs(Object... objArr) {
    }

    public final long getPipelineId() {
        return this.pipelineId;
    }

    public abstract Object execute(PipeTask<OUT> pipeTask, IN in) throws PipelineException, IOException, InterruptedException;

    /**
     * This method and every other notify method does nothing when no listener was given to init,
     * and passes the wrapped pipe rather than the raw task.
     */
    public final void notifyStarted() {
        if (this.listener != null) {
            this.listener.onStarted(this.pipe, this);
        }
    }

    public final void notifyFinished() {
        if (this.listener != null) {
            this.listener.onFinished(this.pipe, this);
        }
    }

    public final void init(PipeTask pipeTask, PipelineNode pipelineNode, IN in, PipelineListener listener, Object[] objArr) {
        // Listeners receive this PipeWrapper around the task, not the task object itself.
        this.pipe = new PipeWrapper(pipeTask);
        this.parent = pipelineNode;
        this.input = in;
        this.listener = listener;
        // Child nodes share the parent's pipeline id; root nodes draw a new one.
        if (pipelineNode != null) {
            this.pipelineId = pipelineNode.pipelineId;
        } else {
            // The first root node gets id 0. After Long.MAX_VALUE the counter wraps to
            // Long.MIN_VALUE, so that call stores a negative id and init throws.
            long andIncrement = pipelineIdCounter.getAndIncrement();
            this.pipelineId = andIncrement;
            if (andIncrement < 0) {
                throw new RuntimeException("Pipeline ID use up!");
            }
        }
        // Runs last, so an override such as BranchPipeline.setArgs sees the pipe, parent, input,
        // listener and id already set; an exception it throws propagates out of init.
        setArgs(objArr);
    }

    public final void notifyError(Throwable th) {
        if (this.listener != null) {
            this.listener.onError(this.pipe, this, th);
        }
    }

    public final void notifyCancelled(Throwable th) {
        if (this.listener != null) {
            this.listener.onCancelled(this.pipe, this, th);
        }
    }

    public final void notifyWarning(Throwable th) {
        if (this.listener != null) {
            this.listener.onWarning(this.pipe, this, th);
        }
    }

    public final void notifySuccess() {
        if (this.listener != null) {
            this.listener.onSuccess(this.pipe, this);
        }
    }

    public final OUT getResult() {
        return this.output;
    }
}
