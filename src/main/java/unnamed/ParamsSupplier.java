/*
 * Reports a fixed count of 31 and supplies, as an already-completed future, a NamedParams built
 * from its name.
 */
package unnamed;

public final class ParamsSupplier implements Countable {
	public final String name;

	public ParamsSupplier(String str) {
		this.name = str;
	}

	@Override
	public final int count() {
		return 31;
	}

	@Override
	public final FutureResult getChunk() {
		return DiffUtilHelper.immediateFuture(new NamedParams(this.name));
	}
}
