/*
 * An IOException that carries an integer error code. The no-argument constructor uses 2008, and
 * every other constructor takes the code together with a message, a cause or both.
 */
package unnamed;

import java.io.IOException;

public class ErrorCodeException extends IOException {
    public final int errorCode;

    public ErrorCodeException() {
        super();
        this.errorCode = 2008;
    }

    public ErrorCodeException(String str, int code) {
        super(str);
        this.errorCode = code;
    }

    public ErrorCodeException(String str, Exception e, int code) {
        super(str, e);
        this.errorCode = code;
    }

    public ErrorCodeException(Exception e, int code) {
        super(e);
        this.errorCode = code;
    }
}
