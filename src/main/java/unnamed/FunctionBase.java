package unnamed;

/** Base of a Kotlin lambda object (kotlin.jvm.internal.Lambda under the name its subclasses use). */
public abstract class FunctionBase extends kotlin.jvm.internal.Lambda<Object> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
