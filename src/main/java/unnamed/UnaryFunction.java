package unnamed;

/**
 * A function of one argument (kotlin.jvm.functions.Function1 under the name its implementers use).
 */
public interface UnaryFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
