/*
 * Forwards the outcome of a JSON request to a JsonResultSink: a JSON object is resolved, while a
 * string result, or a JSONException raised while resolving, becomes a rejection.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResultCallback implements JsonResponseListener {
    public final JsonResultSink listener;

    /**
     * The UnwrapNativeAd argument is not stored.
     */
    public JsonResultCallback(UnwrapNativeAd unwrap, JsonResultSink listener) {
        this.listener = listener;
    }

    @Override public final void onJsonResult(JSONObject jsonObject) {
        // An IllegalStateException thrown by the sink is caught and dropped, here and in
        // onStringResult.
        try {
            listener.resolve(jsonObject);
        } catch (JSONException e) {
            listener.reject(e);
        } catch (IllegalStateException e) {
        }
    }

    @Override public final void onStringResult(String string) {
        try {
            // A null string yields an exception built without a message.
            if (string == null) {
                listener.reject(new JsonRequestException());
            } else {
                listener.reject(new JsonRequestException(string));
            }
        } catch (IllegalStateException e) {
        }
    }
}
