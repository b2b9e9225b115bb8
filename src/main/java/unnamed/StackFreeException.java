/*
 * Holds one shared instance, created at class load, whose stack trace is replaced with the empty
 * trace.
 */
package unnamed;

public final class StackFreeException extends ThrowableBase {

  public static final StackFreeException PREALLOCATED;

  static {
    PREALLOCATED = new StackFreeException();
    PREALLOCATED.setStackTrace(ThrowableBase.EMPTY_STACK_TRACE);
  }
}
