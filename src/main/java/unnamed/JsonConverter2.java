/*
 * Converts one input value and may fail with a JSON, sized-buffer or wrapped error.
 */
package unnamed;

import org.json.JSONException;

public interface JsonConverter2 {
    Object convert(Object input) throws JSONException, SizedBufferBase, WrappedException;
}
