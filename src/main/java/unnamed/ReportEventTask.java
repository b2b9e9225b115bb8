/*
 * hzb task that builds one event JSON object and passes it on. a() updates the owb counters and
 * copies the params through n8c.d. It then adds the event type, a sequence number and a name taken
 * from extras or a fallback. Finally counters.a builds the payload, which is posted inside a vwb
 * through klb.b.
 */
package unnamed;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportEventTask extends hzb {
   public final in7 callback;
   public final owb counters;
   public final String eventType;
   public final JSONObject params;
   public final JSONObject extras;
   public final boolean sendImmediately;

   public ReportEventTask(owb counters, String eventType, JSONObject params, JSONObject extras, boolean sendImmediately, in7 callback) {
      this.counters = counters;
      this.eventType = eventType;
      this.params = params;
      this.extras = extras;
      this.sendImmediately = sendImmediately;
      this.callback = callback;
   }

   @Override
   public final void a() throws JSONException {
      String countedType = StringFog.decrypt("", "");
      String eventType = this.eventType;
      boolean isCounted = eventType.equals(countedType);
      owb counters = this.counters;
      if (isCounted) {
         // g counts only events of one fixed type. h numbers every event: the event gets the
         // current h, and then h goes up by one.
         counters.g++;
      }

      int sequence = counters.h++;
      JSONObject event = n8c.d(this.params, false);
      event.put(StringFog.decrypt("", ""), eventType);
      event.put(StringFog.decrypt("", ""), sequence);
      String name = StringFog.decrypt("", "");
      JSONObject extras = this.extras;
      if (extras != null) {
         // With extras, the name comes from the jdb.a key and jdb.U is copied across. If extras
         // lacks jdb.U, a null value is put, and JSONObject then leaves that key out.
         name = extras.optString(jdb.a);
         String key = jdb.U;
         event.put(key, extras.optString(key, (String)null));
      }

      // A missing name from extras comes back from optString as an empty string, so it falls back
      // to the fixed default here, as it does when extras is null.
      if (TextUtils.isEmpty(name)) {
         name = StringFog.decrypt("", "");
      }

      event.put(jdb.b, name);
      String fallbackKey = jdb.c;
      // jdb.c gets the name only when the copied params did not already contain that key.
      if (!event.has(fallbackKey)) {
         event.put(fallbackKey, name);
      }

      boolean isSpecial = eventType.equals(StringFog.decrypt("", ""));
      // counters.a receives the event, the send-immediately flag, true, and whether the type
      // matches a second fixed type.
      final JSONObject payload = counters.a(event, this.sendImmediately, true, isSpecial);
      klb.b(new vwb(this, payload));
   }
}
