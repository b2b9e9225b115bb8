/*
 * Adapts JSON responses to a ResponseListener: a parsed object goes to onSuccess and errors go to
 * onFailure. The releaser is released after every response, whatever the outcome.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCallback implements JsonResponseCallback {
   public final Releaser releaser;
   public final JsonConverter converter;
   public final ResponseListener listener;

   public JsonCallback(Releaser releaser, JsonConverter converter, ResponseListener listener) {
      this.converter = (JsonConverter)Objects.requireNonNull(converter);
      this.releaser = releaser;
      this.listener = listener;
   }

   @Override
   public final void onJson(JSONObject args) {
      Releaser h = this.releaser;
      ResponseListener v = this.listener;

      // An IllegalStateException from parsing or from the listener is swallowed without notifying
      // the listener, though release still runs.
      try {
         v.onSuccess(this.converter.parser.parse(args));
      } catch (IllegalStateException e) {
      } catch (JSONException e) {
         v.onFailure(e);
      } finally {
         h.release();
      }
   }

   @Override
   public final void onError(String arg) {
      Releaser h = this.releaser;
      ResponseListener v = this.listener;

      try {
         // A null message yields a ResponseError that carries no text.
         if (arg == null) {
            v.onFailure(new ResponseError());
         } else {
            v.onFailure(new ResponseError(arg));
         }
      } catch (IllegalStateException e) {
      } finally {
         h.release();
      }
   }
}
