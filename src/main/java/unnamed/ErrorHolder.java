/*
 * Base type for anything that can report a stored Throwable.
 */
package unnamed;

public abstract class ErrorHolder {
    public abstract Throwable getError();
}
