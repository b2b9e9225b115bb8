/*
 * Value object that pairs a nullable session id and a timestamp with a non-null map of custom
 * keys. Equality and hashing cover all three fields, and the session id is compared null-safely.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class EventMetadata {

    public final String sessionId;

    public final long timestamp;

    public final Map additionalCustomKeys;

    public EventMetadata(String sessionId, Map additionalCustomKeys, long timestamp) {
        Intrinsics.checkNotNullParameter(additionalCustomKeys, "additionalCustomKeys");
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.additionalCustomKeys = additionalCustomKeys;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventMetadata)) {
            return false;
        }
        EventMetadata other = (EventMetadata) obj;
        return Intrinsics.areEqual(this.sessionId, other.sessionId) && this.timestamp == other.timestamp && Intrinsics.areEqual(this.additionalCustomKeys, other.additionalCustomKeys);
    }

    @Override
    public final int hashCode() {
        // A null session id hashes as 0. That value times 31 is combined with the timestamp by
        // LogFormatter.mixHash, and the map's hash is added. Equal objects get equal hashes only
        // while the map contents stay unchanged.
        return this.additionalCustomKeys.hashCode() + LogFormatter.mixHash((this.sessionId == null ? 0 : this.sessionId.hashCode()) * 31, 31, this.timestamp);
    }

    @Override
    public final String toString() {
        return "EventMetadata(sessionId=" + this.sessionId + ", timestamp=" + this.timestamp + ", additionalCustomKeys=" + this.additionalCustomKeys + ")";
    }
}
