/*
 * Holds an authentication response JSON string and rejects, at construction, any string that is
 * empty or does not parse as a JSON object.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONObject;

public final class AuthResponse extends Logger {
	public final String responseJson;

	public AuthResponse(Bundle bundle, String str) {
		this.responseJson = str;
		if (str.length() != 0) {
			try {
				// The parse only validates the string; the parsed object is thrown away and the
				// raw string is kept.
				new JSONObject(str);
				return;
			} catch (Exception unused) {
			}
		}
		throw new IllegalArgumentException("authenticationResponseJson must not be empty, and must be a valid JSON");
	}
}
