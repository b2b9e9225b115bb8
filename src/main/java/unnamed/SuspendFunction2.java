package unnamed;

/**
 * A suspending function of one receiver and a continuation, as kotlinx.coroutines launches it.
 */
public interface SuspendFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object>, kotlin.coroutines.jvm.internal.SuspendFunction {
}
