/*
 * Casts each received object to EventPayload and reads the default registry entry.
 */
package unnamed;

public final class IgnoringConsumer implements ErrorListener {
	@Override
	public final void invoke(Object obj) {
		EventPayload payload = (EventPayload) obj;
		RegistryEntry entry = EventRegistry.defaultEntry;
	}
}
