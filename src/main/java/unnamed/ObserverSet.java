/*
 * Sends each notification through forEachItem over the wrapped set, wrapping an argument in a
 * holder or using a shared callback when there is none.
 */
package unnamed;

import java.util.Set;

public final class ObserverSet
        extends ItemSetBase
        implements EventNotifier {
    public ObserverSet(Set set) {
        super(set);
    }

    @Override
    public final void notifyDetails(EventDetails details) {
        forEachItem(new ObfuscatedHolder(details, 24));
    }

    @Override
    public final void notifyListeners() {
        forEachItem(SignatureCache.CALLBACK);
    }

    @Override
    public final void notifyRequest(ParcelableRequest parcelableRequest) {
        forEachItem(new AtomicHolder(parcelableRequest, 17));
    }
}
