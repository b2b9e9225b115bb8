/*
 * Runtime exception built from a numeric code, a message with a cause, or a cause alone.
 */
package unnamed;

public final class ApiRuntimeException extends RuntimeException {
    public ApiRuntimeException(int i) {
        // The builder's capacity is the digit count plus the three prefix characters.
        super(StringHelpers.buildPrefixedNumber(i, "r: ", new StringBuilder(String.valueOf(i).length() + 3)));
    }

    public ApiRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiRuntimeException(Throwable cause) {
        super(cause);
    }
}
