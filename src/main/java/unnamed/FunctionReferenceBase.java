package unnamed;

/**
 * A bound function reference (kotlin.jvm.internal.FunctionReferenceImpl under its renamed name).
 */
public abstract class FunctionReferenceBase extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
