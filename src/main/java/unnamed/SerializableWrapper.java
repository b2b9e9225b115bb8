/*
 * Random source that forwards bit, int and raw long requests to AbstractRandom.implementation and
 * takes part in Java serialization only through a proxy. When an instance is written, writeReplace
 * puts SerializedSingleton.INSTANCE in its place. readObject rejects any stream that tries to
 * rebuild this class directly.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class SerializableWrapper extends AbstractRandom implements Serializable {
    @Override // unnamed.AbstractRandom
    public final int nextBits(int bitCount) {
        return AbstractRandom.implementation.nextBits(bitCount);
    }

    @Override // unnamed.AbstractRandom
    public final int nextInt() {
        return AbstractRandom.implementation.nextInt();
    }

    @Override // unnamed.AbstractRandom
    public final long nextLongInRange(long from, long until) {
        throw null;
    }

    @Override // unnamed.AbstractRandom
    public final long nextRawLong() {
        return AbstractRandom.implementation.nextRawLong();
    }

    /**
     * ObjectInputStream calls this when reading this class's own fields; throwing here means the
     * proxy is the only route to an instance during deserialization.
     */
    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    // Serialization goes through a shared proxy instance.
    private final Object writeReplace() {
        return SerializedSingleton.INSTANCE;
    }

    public SerializableWrapper() {
        super(0);
    }
}
