package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Base of a suspending lambda's state machine (kotlin.coroutines.jvm.internal.SuspendLambda under
 * its renamed name).
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
