/*
 * Implements three coroutine bodies in one resumable class, each following the same pattern. Label
 * 0 does the first step and may suspend, label 1 finishes after resumption, and any other label is
 * an error. create makes a fresh copy for each invocation. For kinds 0 and 2, it also stores the
 * coroutine scope argument in result so invokeSuspend can read it. The two operands are cast
 * according to kind, so callers must pass matching types.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

// kind selects the body: 0 collects a buffered flow through a producer channel,
// 1 stores a loaded value into a holder, 2 completes a deferred with the block's result.
class SuspendLambdaTask(
    @JvmField val firstOperand: Any?,
    @JvmField val secondOperand: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    @JvmField
    var label = 0
    @JvmField
    var result: Any? = null

    /**
     * Builds a kind 2 task from a deferred and a block; the block must actually be a SuspendLambda
     * or the cast throws.
     */
    constructor(
        completable: DeferredCompletion,
        block: Function2<CoroutineScope, Continuation<Any?>, Any?>,
        completion: Continuation<Any?>?
    ) : this(completable, block as SuspendLambda, completion, 2)

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (kind) {
            0 -> {
                val task = SuspendLambdaTask(firstOperand, secondOperand, completion, 0)
                task.result = value
                task
            }
            // Kind 1 needs no scope, so the argument is dropped.
            1 -> SuspendLambdaTask(firstOperand, secondOperand, completion, 1)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val task = SuspendLambdaTask(
                    firstOperand as DeferredCompletion,
                    secondOperand as Function2<CoroutineScope, Continuation<Any?>, Any?>,
                    completion
                )
                task.result = value
                task
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resuming at label 1 means emitAll has finished, so only a failure is
                    // rethrown.
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val scope = this.result as CoroutineScope
                    val collector = firstOperand as ValueCollector
                    val flow = secondOperand as BufferedFlow
                    val context = flow.context
                    val capacity = flow.capacity
                    // an optional capacity (-3) is produced with the buffered capacity (-2)
                    val produceCapacity = if (capacity == -3) -2 else capacity
                    val overflow = flow.overflow
                    val start = CoroutineStart.ATOMIC
                    val block = FlowProducerBlock(flow, null)
                    // The channel is created with the adjusted capacity and the flow's overflow
                    // setting; its producer runs in a context that merges the scope with the
                    // flow's own context.
                    val channel = ChannelFactory.create(produceCapacity, 4, overflow)
                    val producerContext = ContextSupport.newCoroutineContext(scope, context)
                    val producer = ProducerJob(producerContext, channel)
                    // An ATOMIC start means the producer begins running its block even if it is
                    // cancelled before starting.
                    producer.start(start, producer, block)
                    // label is set before emitAll so that, if emitAll suspends, resumption enters
                    // the label 1 branch instead of starting a second producer.
                    this.label = 1
                    if (ChannelEmitter.emitAll(collector, producer, true, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                var value = result
                val holder: ValueHolder
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // After resumption the holder is read back from result, where it was parked
                    // before suspending.
                    holder = this.result as ValueHolder
                    ResultSupport.throwOnFailure(value)
                } else {
                    ResultSupport.throwOnFailure(value)
                    holder = firstOperand as ValueHolder
                    val source = secondOperand as SuspendSupplier
                    this.result = holder
                    this.label = 1
                    val loaded = source.load(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                    value = loaded
                }
                // Both paths end here: the loaded value, whether returned directly or delivered on
                // resume, is written to the holder.
                holder.value = value
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                var outcome = result
                val completable: CompletableValue
                if (label == 0) {
                    ResultSupport.throwOnFailure(outcome)
                    val scope = this.result as CoroutineScope
                    val deferred = firstOperand as DeferredCompletion
                    val block = secondOperand as SuspendLambda
                    completable = deferred
                    // Anything the block throws becomes a failure value, so it completes the
                    // deferred instead of escaping this coroutine.
                    try {
                        this.result = deferred
                        this.label = 1
                        @Suppress("UNCHECKED_CAST")
                        outcome = (block as Function2<CoroutineScope, Continuation<Any?>, Any?>).invoke(scope, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        outcome = ResultSupport.createFailure(e)
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the deferred is recovered from result; a failed outcome is turned
                    // into a failure value rather than rethrown.
                    completable = this.result as CompletableValue
                    try {
                        ResultSupport.throwOnFailure(outcome)
                    } catch (e: Throwable) {
                        outcome = ResultSupport.createFailure(e)
                    }
                }
                // A success completes the deferred with the outcome itself; a failure completes it
                // with a FailedCompletion wrapping the exception.
                val failure = ResultFailures.exceptionOrNull(outcome)
                val job: JobCore = completable as DeferredCompletion
                if (failure == null) {
                    job.makeCompleting(outcome)
                } else {
                    job.makeCompleting(FailedCompletion(failure, false))
                }
                return Unit
            }
        }
    }

    /**
     * Each call runs a fresh copy made by create with the scope, starting at label 0 with Unit as
     * the initial result.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>) =
        (create(p1, p2) as SuspendLambdaTask).invokeSuspend(Unit)
}
