/*
 * Maps results by kind: the string mapper wraps a String in a StringResult with flag 1, and both
 * error kinds take a Throwable and return null.
 */
package unnamed;

public final class ResultMapper3 implements ApplyFunction {
    public static final ResultMapper3 STRING_MAPPER = new ResultMapper3(0);
    public static final ResultMapper3 IGNORING_ERROR = new ResultMapper3(1);
    public static final ResultMapper3 IGNORING_FAILURE = new ResultMapper3(2);
    public final int kind;

    public ResultMapper3(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return new StringResult((String) obj, 1);
            case 1:
                // The cast still throws ClassCastException if obj is not a Throwable.
                Throwable th = (Throwable) obj;
                break;
            default:
                Throwable th2 = (Throwable) obj;
                break;
        }
        return null;
    }
}
