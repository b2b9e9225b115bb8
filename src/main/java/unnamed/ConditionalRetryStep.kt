/*
 * Runs as a resumable coroutine step that reads the store's current value, pairs it with a version
 * and wraps both in a SessionHashResult. When flag is false the version is fallbackVersion. When
 * flag is true, a second suspension loads the version from the store's coordinator. The label
 * field records where to resume: 0 starts, 1 resumes after the value read, and 2 resumes after the
 * version load, with the value parked in result across that second suspension.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ConditionalRetryStep(
    @JvmField val fallbackVersion: Int,
    completion: Continuation<Any?>?,
    @JvmField val store: StoreEngine
) : SuspendLambda(2, completion), Function2<Boolean, Continuation<Any?>, Any?> {
    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0
    @JvmField
    var flag: Boolean = false

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val step = ConditionalRetryStep(fallbackVersion, completion, store)
        // The Boolean argument of invoke becomes flag on a fresh copy, so each invocation runs
        // with its own state.
        step.flag = value as Boolean
        return step
    }

    override fun invoke(p1: Boolean, p2: Continuation<Any?>) =
        (create(p1, p2) as ConditionalRetryStep).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        val store = this.store
        var outcome = result
        val value: Any?
        val version: Int
        if (label == 2) {
            // On resume at label 2 the incoming outcome is the version, so the value comes from
            // the field saved before suspending.
            value = this.result
            ResultSupport.throwOnFailure(outcome)
            version = (outcome as Number).toInt()
        } else {
            val flag: Boolean
            if (label == 1) {
                flag = this.flag
                ResultSupport.throwOnFailure(outcome)
            } else if (label == 0) {
                ResultSupport.throwOnFailure(outcome)
                flag = this.flag
                this.label = 1
                outcome = store.readCurrentValue(this)
                if (outcome === suspended) {
                    return suspended
                }
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // the version is only read from the coordinator when the flag is set
            if (!flag) {
                version = fallbackVersion
                value = outcome
            } else {
                val coordinator = store.coordinator()
                this.result = outcome
                this.label = 2
                val loaded = coordinator.getVersion(this)
                if (loaded === suspended) {
                    return suspended
                }
                value = outcome
                version = (loaded as Number).toInt()
            }
        }
        // A null value hashes to 0; for example, a null value with flag false and fallbackVersion
        // 3 yields (0, 3, null).
        return SessionHashResult(value?.hashCode() ?: 0, version, value)
    }
}
