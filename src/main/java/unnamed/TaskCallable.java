/*
 * Callable that runs one of four background tasks chosen by an integer. The tasks fetch the Play
 * advertising id through Adjust's reflection helper, send a tracking request, build a
 * remote-config script object, or fetch a Bundle from a service. target and argument are untyped
 * and cast differently for each kind, so every kind must be given the matching objects.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.adjust.sdk.Reflection;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Fixes kind 3 and stores the request as target and the holder as argument.
     */
    public TaskCallable(ServiceHolder serviceHolder, BundleRequest bundleRequest) {
        this.kind = 3;
        this.target = bundleRequest;
        this.argument = serviceHolder;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return Reflection.getPlayAdId((Context) this.target, this.argument);
            // Builds a script object named internal.remoteConfig whose getValue member looks up
            // values for the given string in the config source.
            case 2:
                RemoteConfigSource remoteConfigSource = (RemoteConfigSource) this.target;
                String str = (String) this.argument;
                RemoteConfigLookup remoteConfigLookup = new RemoteConfigLookup(remoteConfigSource, str);
                ScriptObject scriptObject = new ScriptObject("internal.remoteConfig");
                ValueFunction valueFunction = new ValueFunction(scriptObject, remoteConfigLookup);
                scriptObject.members.put("getValue", valueFunction);
                return scriptObject;
            // The encoded payload is attached only when the payload flag is on and the checker
            // accepts the argument by either of its two checks. In every other case the request is
            // sent with a null map.
            case 1:
                RequestSender requestSender = ((TrackingSender) this.target).sender;
                BooleanFlag booleanFlag = Flags.payloadEnabled;
                FlagsProvider flagsProvider = FlagsProvider.instance;
                String str2 = null;
                if (((Boolean) flagsProvider.values.get(booleanFlag)).booleanValue()) {
                    AppServices appServices = AppServices.instance;
                    String str3 = (String) this.argument;
                    if (appServices.checker.accepts(str3) || appServices.checker.acceptsAlternate(str3)) {
                        BytePayload bytePayload = ((TrackingSender) this.target).payloadHolder.payload;
                        if (bytePayload != null) {
                            // Base64 flag 10 is NO_WRAP plus URL_SAFE (2 + 8), so the string has
                            // no line breaks and uses '-' and '_' in place of '+' and '/'.
                            str2 = Base64.encodeToString(bytePayload.toBytes(), 10);
                        }
                        // When the flag is on and the argument is accepted but there is no
                        // payload, an empty map is sent rather than null.
                        HashMap hashMap = new HashMap();
                        if (str2 != null) {
                            hashMap.put((String) flagsProvider.values.get(Flags.payloadKey), str2);
                        }
                        return requestSender.send(hashMap, str3);
                    }
                }
                return requestSender.send(null, (String) this.argument);
            // Covers kind 3 and any unknown kind. The service is prepared before it is asked for
            // the bundle under the request's key, and the bundle is returned wrapped in a
            // BundleResult.
            default:
                ServiceHolder serviceHolder = (ServiceHolder) this.argument;
                serviceHolder.service.prepare();
                Bundle bundle = serviceHolder.service.bundleFor(((BundleRequest) this.target).key);
                return new BundleResult(bundle);
        }
    }
}
