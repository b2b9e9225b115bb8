/*
 * Context element with a mutable `finished` flag, keyed by the ContextKey given at construction.
 */
package unnamed;

public final class ProtoFlagHolder extends ContextElementBase {
	public static final KeyHolder DEFAULT = new KeyHolder(11, (byte) 0);
	public boolean finished;

	public ProtoFlagHolder(ContextKey contextKey) {
		super(contextKey);
	}
}
