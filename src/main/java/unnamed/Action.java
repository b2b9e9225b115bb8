package unnamed;

/** A function of no arguments (kotlin.jvm.functions.Function0 under the name its implementers use). */
public interface Action extends kotlin.jvm.functions.Function0<Object> {
}
