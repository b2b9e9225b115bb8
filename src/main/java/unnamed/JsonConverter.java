/*
 * Converts any object into a JSONObject, reporting failures as JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConverter {
    public JSONObject toJson(Object value) throws JSONException;
}
