/*
 * Adds two string fields to a nested "pii" object, fetched or created by
 * CoroutineScopes.getOrCreate. A JSONException is logged and swallowed, so the caller continues
 * either way.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

// Writes the doritos values into the "pii" child object of the given JSONObject.
public final class PiiDataWriter implements JsonContributor {
    public final String doritos;
    public final String doritosV2;

    public PiiDataWriter(String doritos, String doritosV2) {
        this.doritos = doritos;
        this.doritosV2 = doritosV2;
    }

    @Override
    public final void contribute(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        try {
            JSONObject piiJson = CoroutineScopes.getOrCreate("pii", jsonObject);
            // With org.json, putting a null value removes the key instead of storing it. If the
            // second put throws, the first value stays written.
            piiJson.put("doritos", this.doritos);
            piiJson.put("doritos_v2", this.doritosV2);
        } catch (JSONException e) {
            Logger2.log("Failed putting doritos string.");
        }
    }
}
