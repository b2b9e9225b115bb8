/*
 * One object serving several unrelated callback interfaces: it parses a JSON file entry, reports
 * the app's target SDK as text, forwards object construction and component creation to other
 * helpers, optionally builds and logs a GET request for cloudbridge settings, and ignores failure
 * and completion callbacks.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.abt.component.AbtRegistrar;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.io.IOException;

import org.json.JSONException;
import kotlin.jvm.internal.Intrinsics;

public final class MultiRoleHelper implements Hook,
        ErrorCallback,
        ObjectConstructor,
        ComponentRegistrar,
        Provider2,
        ReaderParser,
        com.facebook.internal.v {

    /**
     * Failures reported here are dropped without logging or rethrowing.
     */
    @Override
    public void onFailure(Exception e) {}

    @Override
    public Object readFileEntry(JsonReader reader) throws IOException {
        // Reads one JSON object into a FileEntry; names other than filename and contents are
        // skipped, and a repeated name keeps its last value.
        reader.beginObject();
        String filename = null;
        byte[] contents = null;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // getClass on the name throws NullPointerException if the reader returned null.
            name.getClass();
            if (!name.equals("filename")) {
                if (!name.equals("contents")) {
                    reader.skipValue();
                    continue;
                }
                // Contents arrive as Base64 text, decoded with flag 2, which is Base64.NO_WRAP.
                contents = Base64.decode(reader.nextString(), 2);
                if (contents == null) {
                    throw new NullPointerException("Null contents");
                }
                continue;
            }
            filename = reader.nextString();
            if (filename == null) {
                throw new NullPointerException("Null filename");
            }
        }
        reader.endObject();
        // Every missing field is named, so an object with only filename gives a message built from
        // the prefix and " contents".
        if (filename == null || contents == null) {
            StringBuilder builder = new StringBuilder();
            if (filename == null) {
                builder.append(" filename");
            }
            if (contents == null) {
                builder.append(" contents");
            }
            throw new IllegalStateException(StringConcatKt.withPrefix(builder, "Missing required properties:"));
        }
        return new FileEntry(filename, contents);
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.t();
    }

    @Override
    public String getTargetSdkVersion(Context context) {
        String targetSdkStr;
        ApplicationInfo appInfo = context.getApplicationInfo();
        if (appInfo != null) {
            // The target SDK level is returned as decimal text, so 34 becomes "34"; without
            // ApplicationInfo the result is an empty string.
            targetSdkStr = String.valueOf(appInfo.targetSdkVersion);
        } else {
            targetSdkStr = "";
        }
        return targetSdkStr;
    }

    @Override
    public Object getComponent(ComponentContainer container) {
        return AbtRegistrar.a(container);
    }

    @Override
    public void f(boolean enabled) {
        if (!enabled) {
            return;
        }
        int version = ColorStateListLoader.VERSION;
        com.facebook.z0 loggingBehavior = com.facebook.z0.APP_EVENTS;
        try {
            // the calls below do not declare JSONException; this keeps its handler valid
            if (false) {
                throw (JSONException) null;
            }
            Object[] args = new Object[1];
            GraphCallback callback = new GraphCallback();
            // The request path is the text from j0.b() with "/cloudbridge_settings" appended, sent
            // as GET with a GraphCallback; it is logged under the APP_EVENTS behavior before d()
            // is called on it.
            com.facebook.u0 request = new com.facebook.u0(null, com.facebook.j0.b().concat("/cloudbridge_settings"), null, com.facebook.y0.GET, callback);
            args[0] = request;
            com.facebook.internal.q logger = com.facebook.internal.f0.c;
            String tag = "ik";
            String message = " \n\nCreating Graph Request: \n=============\n%s\n\n ";
            com.facebook.internal.q.d(loggingBehavior, tag, message, args);
            request.d();
        } catch (JSONException e) {
            Object[] errorArgs = new Object[1];
            com.facebook.internal.q logger = com.facebook.internal.f0.c;
            // The logged error text comes from FontRequestCallback.describe applied to the
            // exception.
            String exceptionStr = FontRequestCallback.describe(e);
            errorArgs[0] = exceptionStr;
            String tag = "ik";
            String message = " \n\nGraph Request Exception: \n=============\n%s\n\n ";
            com.facebook.internal.q.d(loggingBehavior, tag, message, errorArgs);
        }
    }

    @Override
    public void onComplete(FetchContinuation it) {
        // Completion only checks that the continuation is non-null.
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
