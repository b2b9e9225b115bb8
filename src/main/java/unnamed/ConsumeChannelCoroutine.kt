/*
 * Runs one of two coroutine bodies, chosen by mode. Mode 0 starts AsyncBodyTask with async in the
 * invoking scope, awaits it and hands the value to the sink. Mode 1 wraps the body in a QueuedCall
 * with a fresh completion, the executor's current state and the scope's context, sends it to the
 * actor's channel, starts the consumer loop when nothing was pending, and returns what the
 * completion yields. create copies the constructor arguments and stores invoke's scope, so each
 * invoke runs a fresh instance from state 0.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class ConsumeChannelCoroutine : SuspendLambda, Function2<Any?, Any?, Any?>
{
    @JvmField var state: Int = 0
    /**
     * Set by create from invoke's first argument; mode 0 clears it once the deferred exists.
     */
    @JvmField var scope: Any? = null

    // Selects which of the two bodies this instance runs.
    @JvmField val mode: Int
    @JvmField val block: Any?
    @JvmField var target: Any? = null

    constructor(sink: AsyncResultSink, completion: Continuation<Any?>?) : super(2, completion)
    {
        this.mode = 0
        this.block = sink
    }

    constructor(executor: SerialExecutor, body: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion)
    {
        this.mode = 1
        this.target = executor
        this.block = body as SuspendLambda
    }

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?>
    {
        when (mode)
        {
            0 ->
            {
                val coroutine = ConsumeChannelCoroutine(block as AsyncResultSink, completion)
                coroutine.scope = value
                return coroutine
            }
            else ->
            {
                val coroutine = ConsumeChannelCoroutine(
                    target as SerialExecutor,
                    block as SuspendLambda as Function2<Any?, Any?, Any?>,
                    completion
                )
                coroutine.scope = value
                return coroutine
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any?
    {
        return (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as ConsumeChannelCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any?
    {
        var outcome: Any? = result

        when (mode)
        {
            0 ->
            {
                var sink = block as AsyncResultSink
                val coroutineScope = scope as CoroutineScope?
                val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED

                if (state != 0)
                {
                    if (state != 1)
                    {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // State 1 means the await suspended, and the awaited value arrives as outcome.
                    sink = target as AsyncResultSink
                    StdlibHelpers.throwOnFailure(outcome)
                }
                else
                {
                    StdlibHelpers.throwOnFailure(outcome)
                    val deferred = CoroutineBuilders.async(coroutineScope, null, AsyncBodyTask(sink, null, 0), 3)
                    scope = null
                    target = sink
                    state = 1
                    outcome = deferred.await(this)
                    if (outcome === suspended)
                    {
                        return suspended
                    }
                }

                sink.deliver(outcome)
                return Unit
            }
            else ->
            {
                val executor = target as SerialExecutor
                val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED

                if (state != 0)
                {
                    if (state != 1)
                    {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibHelpers.throwOnFailure(outcome)
                }
                else
                {
                    StdlibHelpers.throwOnFailure(outcome)
                    val coroutineScope = scope as CoroutineScope
                    val completion = CompletableValues.create()
                    val callerState = executor.stateSource.currentState()
                    val call = QueuedCall(
                        block as SuspendLambda as Function2<Any?, Any?, Any?>,
                        completion,
                        callerState,
                        coroutineScope.coroutineContext
                    )
                    val actor = executor.actor
                    // trySend never suspends. A closed channel throws its cause, or
                    // ChannelClosedException when it closed without one, and any other failure
                    // throws IllegalStateException.
                    val sendResult = (actor.channel as MessageChannel).trySend(call)

                    if (sendResult is ClosedResult)
                    {
                        val cause = sendResult.cause
                        throw cause ?: ChannelClosedException("Channel was closed normally")
                    }
                    if (sendResult is FailedResult)
                    {
                        throw IllegalStateException("Check failed.")
                    }

                    // Starts the consumer loop only for the first pending call.
                    if (((actor.pendingCounter as Callback4).value as AtomicInteger).getAndIncrement() == 0)
                    {
                        // A counter at 0 becomes 1 and launches the loop; at 1 it becomes 2 and
                        // launches nothing.
                        CoroutineBuilders.launch(actor.scope as CoroutineScope, null, null, ActorLoopTask(actor, null), 3)
                    }

                    // Set before awaiting so the resumed invokeSuspend takes the state-1 branch
                    // and returns the completed value.
                    state = 1
                    outcome = completion.await(this)
                    if (outcome === suspended)
                    {
                        outcome = suspended
                    }
                }

                // Either the completion's value or the suspension marker, which tells the caller
                // that the result comes later through resumption.
                return outcome
            }
        }
    }
}
