package unnamed;

import java.io.IOException;

/**
 * A DataStore file that cannot be read back (androidx.datastore CorruptionException under its
 * renamed name).
 */
public final class DataCorruptionException extends IOException {
    public DataCorruptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
