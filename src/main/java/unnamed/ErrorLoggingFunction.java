/*
 * Logs a received Throwable with code 15309 through the StringProvider and returns an empty byte
 * array in place of a result.
 */
package unnamed;

public final class ErrorLoggingFunction implements ApplyFunction {
  public final StringProvider logger;

  public ErrorLoggingFunction(StringProvider logger) {
    this.logger = logger;
  }

  @Override
  public Object apply(Object t) {
    Throwable throwable = (Throwable) t;
    logger.logError(15309, throwable);
    return new byte[0];
  }
}
