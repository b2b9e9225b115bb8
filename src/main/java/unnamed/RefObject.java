package unnamed;

/** A value a lambda may replace (kotlin.jvm.internal.Ref.ObjectRef). */
public final class RefObject {
    public Object value;
}
