/*
 * Runs a token fetch as a coroutine state machine. The result is fetched on the IO dispatcher and
 * handed to the listener through TokenResultTask on the main dispatcher. Any throwable from the
 * fetch, from casting its result or from delivery goes to the listener through TokenFailureTask,
 * also on the main dispatcher. create copies client, request and listener into a fresh instance,
 * so each invoke starts its own run at state 0.
 */
package unnamed

import com.microsoft.identity.client.AuthenticationResult

class AcquireTokenCoroutine2(
    @JvmField val client: AuthClient,
    @JvmField val request: String,
    @JvmField val listener: TokenListener,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?>
{
    @JvmField var state: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as AcquireTokenCoroutine2).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return AcquireTokenCoroutine2(client, request, listener, completion)
    }

    override fun invokeSuspend(data: Any?): Any? {
        var value: Any? = data
        val coroutineSuspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED

        val tokenListener = listener

        // State 1 resumes after the token fetch, 2 after delivering it, 3 after reporting a failure.
        if (state != 0 && state != 1 && state != 2) {
            // State 3 sits outside the try, so a failure raised while reporting a failure is
            // rethrown to the caller instead of being reported again.
            if (state != 3) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            StdlibHelpers.throwOnFailure(data)
            return Unit
        }
        if (state == 0) {
            // This check is also outside the try, so a failure handed in at the very start never
            // reaches the listener.
            StdlibHelpers.throwOnFailure(data)
        }

        try {
            if (state == 0) {
                // State is set before the call because a suspended withContext resumes through
                // invokeSuspend, which must then go straight to the result branch.
                state = 1
                value = CoroutineBuilders.withContext(IoDispatcher.instance, AcquireTokenTask(client, request, null), this)
                if (value === coroutineSuspended) {
                    return coroutineSuspended
                }
            } else if (state == 1) {
                StdlibHelpers.throwOnFailure(data)
            } else {
                StdlibHelpers.throwOnFailure(data)
                return Unit
            }
            // A result of another type fails here with a ClassCastException, which the catch
            // reports to the listener.
            val authenticationResult = value as AuthenticationResult

            state = 2
            value = CoroutineBuilders.withContext(MainDispatcherHolder.dispatcher, TokenResultTask(tokenListener, authenticationResult, null), this)

            return if (value === coroutineSuspended) coroutineSuspended else Unit

        } catch (th: Throwable) {
            state = 3
            value = CoroutineBuilders.withContext(MainDispatcherHolder.dispatcher, TokenFailureTask(tokenListener, th, null), this)
            return if (value === coroutineSuspended) coroutineSuspended else Unit
        }
    }
}
