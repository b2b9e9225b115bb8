/*
 * Registers a client id. It builds a nested message that carries the app's package name and the
 * id, each with mode 2. It then hands that message to a new connection helper, which is started at
 * most once under its lock.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientRegistrar {

    public final Context context;


    public final Looper looper;

    public ClientRegistrar(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
    }

    public final void registerClient(String id) {
        ForwardingDataSource protoBuilder = ProtoMessage.newBuilder();
        String appName = context.getPackageName();
        // ensureMutable must come before every write to a builder's instance, and each setter in
        // this method has one.
        protoBuilder.ensureMutable();
        ((ProtoMessage) protoBuilder.instance).setTitle(appName);
        protoBuilder.ensureMutable();
        ((ProtoMessage) protoBuilder.instance).setMode(2);
        ForwardingDataSource subMessageBuilder = PackageInfo2.newBuilder();
        subMessageBuilder.ensureMutable();
        ((PackageInfo2) subMessageBuilder.instance).setId(id);
        subMessageBuilder.ensureMutable();
        ((PackageInfo2) subMessageBuilder.instance).setMode(2);
        PackageInfo2 protoMessage = (PackageInfo2) subMessageBuilder.build();
        protoBuilder.ensureMutable();
        ((ProtoMessage) protoBuilder.instance).setSubMessage(protoMessage);
        ConnectionHelper connectionHelper = new ConnectionHelper(context, looper, (ProtoMessage) protoBuilder.build());
        // Checking and setting started under the helper's lock stops connect from being called
        // twice on the same helper.
        synchronized (connectionHelper.lock) {
            if (!connectionHelper.started) {
                connectionHelper.started = true;
                ((ServiceClient) connectionHelper.client).connect();
            }

        }

    }
}
