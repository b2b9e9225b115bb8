/*
 * Holds a single Logger reference, set once at construction.
 */
package unnamed;

public final class ParamsHolder {
	public final Logger params;

	public ParamsHolder(Logger logger) {
		this.params = logger;
	}
}
