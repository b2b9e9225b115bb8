/*
 * Builds an ad record from one JSON object. Each text field is read with optString and passed
 * through TextSanitizer.sanitize, the ad type is parsed from a numeric string, and the tracking
 * list comes from JsonArrays.parseList. The keys come from StringFog.decrypt calls.
 */
package unnamed;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Ad data read from a JSON object.
 */
public final class AdQualityAdResponse {
    public final String adId;
    public ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    public final String title;
    public final String description;
    public final JSONObject extras;
    public final ArrayList trackingUrls;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public AdQualityAdResponse(JSONObject json) {
        adId = TextSanitizer.sanitize(json.optString(StringFog.decrypt("", "")));
        String adTypeString = TextSanitizer.sanitize(json.optString(StringFog.decrypt("", "")));
        if (!TextUtils.isEmpty(adTypeString)) {
            // Integer.parseInt throws NumberFormatException if the sanitized text is not a decimal
            // integer; empty text leaves the type as UNKNOWN.
            adType = ISAdQualityAdType.fromInt(Integer.parseInt(adTypeString));
        }
        extras = json.optJSONObject(StringFog.decrypt("", ""));
        String urlsKey = StringFog.decrypt("", "");
        ArrayList urls = new ArrayList<>();
        String tag = JsonArrays.TAG;
        JSONArray array = json.optJSONArray(urlsKey);
        // A missing or non-array value yields an empty list, never null, while extras above is
        // null when absent.
        trackingUrls = array != null ? JsonArrays.parseList(array) : urls;
        title = TextSanitizer.sanitize(json.optString(StringFog.decrypt("", "")));
        description = TextSanitizer.sanitize(json.optString(StringFog.decrypt("", "")));
    }
}
