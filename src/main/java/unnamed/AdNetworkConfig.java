/*
 * Builds an ad network configuration from a JSONObject, filling its own final fields and the
 * BaseAdConfig fields it inherits. Each value is read with the lenient opt* accessors under a key
 * produced by StringFog.decrypt, so a missing key falls back to a default instead of throwing, and
 * the enabled initializer is always overwritten here.
 */
package unnamed;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdNetworkConfig extends BaseAdConfig {

    public boolean enabled = false;
    public final String title;
    public final String label;
    public final int priority;
    public final boolean required;

    public AdNetworkConfig(JSONObject json) {
        title = json.optString(
                StringFog.decrypt("", ""));
        label = json.optString(
                StringFog.decrypt("", ""));
        // A missing or non-numeric priority becomes -1.
        priority = json.optInt(
                StringFog.decrypt("", ""),
                -1);
        required = json.optBoolean(
                StringFog.decrypt("", ""));
        enabled = json.optBoolean(
                StringFog.decrypt("", ""));
        key = json.optString(
                StringFog.decrypt("", ""));
        // values stays null when the string is absent or empty; otherwise the string is split into
        // a fixed-size list from Arrays.asList.
        values = TextUtils.isEmpty(json.optString(
                StringFog.decrypt("", ""))
        ) ? null : Arrays.asList(json.optString(
                StringFog.decrypt("", "")
        ).split(
                StringFog.decrypt("", "")));
        primary = json.optBoolean(
                StringFog.decrypt("", ""));
        // visible defaults to true, unlike the other booleans here, which default to false.
        visible = json.optBoolean(
                StringFog.decrypt("", ""),
                true
        );
        // configured is true if one string is non-empty or either of two flags is set.
        configured = !TextUtils.isEmpty(json.optString(
                StringFog.decrypt("", ""))) || json.optBoolean(
                StringFog.decrypt("", "")) || json.optBoolean(
                StringFog.decrypt("", ""));
        blocking = json.optBoolean(StringFog.decrypt("", ""));
        logging = json.optBoolean(
                StringFog.decrypt("", ""));
        strict = json.optBoolean(
                StringFog.decrypt("", ""));
        reporting = json.optBoolean(
                StringFog.decrypt("", ""));
        debug = json.optBoolean(
                StringFog.decrypt("", ""));
        // When the array is absent, extras keeps whatever BaseAdConfig set; otherwise it gets the
        // array's non-null elements in order.
        JSONArray jsonArray = json.optJSONArray(
                StringFog.decrypt("", ""));
        if (jsonArray != null) {
            ArrayList list = new ArrayList<>();
            for (int index = 0; index < jsonArray.length(); index++) {
                Object object = jsonArray.opt(index);
                if (object != null) {
                    list.add(object);
                }
            }
            if (list != null) {
                extras = list;
            }
        }
    }
}
