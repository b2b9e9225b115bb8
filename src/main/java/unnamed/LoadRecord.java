/*
 * Mutable record of a load's name, started and loaded flags, timestamp and pending request.
 */
package unnamed;

public final class LoadRecord {
	public boolean started = false;
	public boolean isLoaded = false;
	public String name;
	public long timestampMillis = 0;
	public PendingRequest pendingRequest = null;
}
