/*
 * Contract for sending JSON-parameterized events and setting user id and properties.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonEventSink {

    void sendEvent(String name, JSONObject params);

    void setUserId(String userId);

    void setUserProperty(String name, String value);
}
