/*
 * ProcessingFailure subtype offering message-only, message-with-cause and cause-only constructors,
 * each of which passes its arguments unchanged to the parent.
 */
package unnamed;

public final class ProcessingException2 extends ProcessingFailure
{
    private static final long serialVersionUID = 1L;

    public ProcessingException2( final String message )
    {
        super( message );
    }

    public ProcessingException2( final String message, final Throwable cause )
    {
        super( message, cause );
    }

    public ProcessingException2( final Throwable cause )
    {
        super( cause );
    }
}
