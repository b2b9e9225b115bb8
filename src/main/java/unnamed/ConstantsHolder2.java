/*
 * Holds one shared constant, a ContinuationInterceptorKey constructed with the argument 18.
 */
package unnamed;

public abstract class ConstantsHolder2 {
	public static final ContinuationInterceptorKey DEFAULT_CONFIG = new ContinuationInterceptorKey(18);
}
