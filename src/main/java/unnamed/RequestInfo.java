/*
 * Immutable record of a request's name, type, extra JSON data and enabled flag, plus the source
 * string taken from a SourceHolder at construction.
 */
package unnamed;

import org.json.JSONObject;

public final class RequestInfo {
    public final String source;
    public final JSONObject extras;
    public final String name;
    public final String type;
    public final boolean enabled;

    public RequestInfo(String name, SourceHolder sourceHolder, String type, JSONObject extras, boolean enabled) {
        // Only the holder's value at this moment is kept; later changes to the holder do not show
        // here.
        this.source = sourceHolder.value;
        this.extras = extras;
        this.name = name;
        this.type = type;
        this.enabled = enabled;
    }
}
