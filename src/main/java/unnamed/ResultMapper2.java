/*
 * Function whose behaviour is chosen by mode. A non-zero mode treats the owner as a StringProvider
 * and the input as an error; mode 0 treats the owner as a ReadinessChecker and the input as a
 * ResultData to check.
 */
package unnamed;

public final class ResultMapper2 implements fn9 {
    public final int mode;
    public final Object owner;

    public ResultMapper2(final Object parameter, final int mode) {
        this.mode = mode;
        this.owner = parameter;
    }

    @Override
    public final Object apply(Object input) {
        int mode = this.mode;
        Object owner = this.owner;

        if (mode != 0) {
            final StringProvider resManager = (StringProvider) owner;
            final Throwable throwable = (Throwable) input;

            // The error is reported under code 20309 and replaced by an empty byte array, so
            // downstream receives a value instead of the failure.
            resManager.report(20309, throwable);
            return new byte[0];
        }

        final ReadinessChecker initializer = (ReadinessChecker) owner;
        final ResultData result2 = (ResultData) input;
        // Either a rejection by the validator or a null result records 15003 and throws
        // ApiRuntimeException(1); only a result that passes yields TRUE.
        if (!initializer.validator.validate(result2) || result2 == null) {
            initializer.metrics.record(15003);
            throw new ApiRuntimeException(1);
        }
        return Boolean.TRUE;
    }
}
