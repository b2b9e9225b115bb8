/*
 * Adds an app set ID and its scope to a JSON object, under a nested "pii" object with the keys
 * "pvid" and "pvid_s". Nothing is written when the ID is null or empty, or when the scope is -1.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSetIdJsonWriter implements JsonContributor {
    public final String appSetId;
    public final int scope;

    public AppSetIdJsonWriter(String appSetId, int scope) {
        this.appSetId = appSetId;
        this.scope = scope;
    }

    @Override
    public final void contribute(Object object) {
        // The argument must be a JSONObject. Any other type throws ClassCastException before any
        // check runs.
        JSONObject json = (JSONObject) object;
        String appSetId = this.appSetId;
        int scope = this.scope;
        if (TextUtils.isEmpty(appSetId)) {
            return;
        }
        if (scope == -1) {
            return;
        }
        try {
            JSONObject orCreateObject = CoroutineScopes.getOrCreateObject("pii", json);
            orCreateObject.put("pvid", appSetId);
            orCreateObject.put("pvid_s", scope);
        } catch (JSONException e) {
            Logger2.error("Failed putting gms core app set ID info.", e);
        }
    }
}
