/*
 * Runnable that, when it runs, passes its captured timestamp to the LongCallback given at
 * construction.
 */
package unnamed;

public final class DelayedCallback implements Runnable {

	public final long timestamp;
	public final Object callback;

	public DelayedCallback(long timestamp, LongCallback callback) {
		this.timestamp = timestamp;
		this.callback = callback;
	}

	@Override
	public final void run() {
		((LongCallback) this.callback).accept(this.timestamp);
	}
}
