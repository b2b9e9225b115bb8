/*
 * Function reference that registers a select clause for awaiting a Deferred5, taking the deferred
 * and the select instance; its third argument is unused. If the deferred's state is not a
 * WrappedValue, the outcome is handed to the select at once. Otherwise the deferred is started and
 * a completion handler is attached, and the handle is stored on the select.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnAwaitRegFunction extends FunctionReferenceImpl implements lz1 {

    public static final OnAwaitRegFunction INSTANCE = new OnAwaitRegFunction(3, Deferred5.class, "onAwaitInternalRegFunc",
            "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        final Deferred5 deferred = (Deferred5) object;
        final bl4 select = (bl4) object2;
        AtomicReferenceFieldUpdater updater = Deferred5.stateUpdater;
        // The state is read again on every pass, and a negative tryStart result sends the loop
        // back for a fresh read.
        while (true) {
            Object state = Deferred5.stateUpdater.get(deferred);
            if (!(state instanceof WrappedValue)) {
                // An ErrorWrapper state is passed through unchanged, so the select receives the
                // failure itself; any other state is unwrapped to its value first.
                Object result = !(state instanceof ErrorWrapper) ? PushLinkNotifier.unwrap(state) : state;
                ((SelectPending) select).value = result;
            } else {
                if (deferred.tryStart(state) < 0) {
                    continue;
                }
                CompletionHandle handle = CoroutineChecks.start(deferred, new SelectRegistration(deferred, select));
                ((SelectPending) select).job = handle;
            }
            return Unit.INSTANCE;
        }
    }

    public OnAwaitRegFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
