/*
 * A serializable singleton whose readResolve replaces any deserialized copy with
 * AbstractRandom.defaultRandom, so reading one back never creates a new object.
 */
package unnamed;

import java.io.Serializable;

public final class SerializedSingleton implements Serializable {
    public static final SerializedSingleton INSTANCE = new SerializedSingleton();
    private static final long serialVersionUID = 0;

    // Deserializes to the shared default instance.
    private final Object readResolve() {
        return AbstractRandom.defaultRandom;
    }
}
