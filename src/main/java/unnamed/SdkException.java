/*
 * Checked exception carrying an ErrorCode reason, created from either a message or a wrapped
 * cause.
 */
package unnamed;

public final class SdkException extends Exception
{
    public final ErrorCode reason;

    public SdkException(String s, ErrorCode errorcode)
    {
        super(s);
        reason = errorcode;
    }

    public SdkException(Exception exception, ErrorCode errorcode)
    {
        super(exception);
        reason = errorcode;
    }
}
