package unnamed;

/**
 * kotlin.Result's failure value (kotlin.ResultKt.createFailure under the name its callers use).
 */
public final class ResultHelpers {
    private ResultHelpers() {
    }

    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
