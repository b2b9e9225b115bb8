/*
 * Exposes one integer error code through getErrorCode.
 */
package unnamed;

public interface ErrorCodeProvider {
  int getErrorCode();
}
