/*
 * Holds one of two unrelated states, picked by the constructor, and each method casts the shared
 * fields to the types one constructor stores. Built from a Context, it drives a service session
 * whose onConnected sends one request carrying the message bytes and then disconnects. Built from
 * a ConnectionManager, it reads responses from a ConnectionSource, records failures on the
 * connection and reports finished exchanges back to the manager.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

final public class ConnectionHelper implements SessionCallbacks, SessionFailureListener {
    public final Object client;
    public final Object clientFactory;
    /**
     * Set by onConnectionFailure in the exchange form; in the session form onConnected sets it so
     * a later connect callback sends nothing.
     */
    public boolean failed;
    public final Object lock;
    public boolean started;

    public ConnectionHelper(Context context, Looper looper, ProtoMessage protoMessageData) {
        lock = new Object();
        started = false;
        failed = false;
        this.clientFactory = protoMessageData;
        this.client = new SessionHandler(12800000, this, this, context, looper);
    }

    public ConnectionHelper(ConnectionManager handler, RouteFinder finder, ConnectionSource source) {
        Intrinsics.checkNotNullParameter(finder, "finder");
        this.client = handler;
        this.clientFactory = finder;
        this.lock = source;
    }

    public static IOException closeConnection(ConnectionHelper helper, IOException exception, int flags) {
        boolean requestDone = true;
        // Bit 2 of flags clears responseDone and bit 4 clears requestDone: flags 0 gives (true,
        // true), 2 gives (true, false), 6 gives (false, false).
        boolean responseDone = (flags & 2) == 0;
        if ((flags & 4) != 0) {
            requestDone = false;
        }

        ConnectionManager manager = (ConnectionManager) helper.client;
        // A non-null exception is recorded on the connection before the manager learns the
        // exchange is complete.
        if (exception != null) {
            helper.onConnectionFailure(exception);
        }

        return manager.onExchangeComplete(helper, requestDone, responseDone, exception);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
    }

    public TunnelConnection getTunnelConnection() {
        ActiveConnection connection = ((ConnectionSource)this.lock).connection();
        TunnelConnection tunnel;
        // A null or non-tunnel connection ends in the IllegalStateException below.
        if (connection instanceof TunnelConnection) {
            tunnel = (TunnelConnection) connection;
        } else {
            tunnel = null;
        }

        if (tunnel != null) {
            return tunnel;
        }
        throw new IllegalStateException("no connection for CONNECT tunnels");
    }

    public ResponseHead acquireResponse(boolean expectContinue) throws IOException {
        try {
            ResponseHead head = ((ConnectionSource) this.lock).readResponse(expectContinue);
            // A null head is returned as is; an IOException is recorded as a connection failure
            // before it is rethrown.
            if (head != null) {
                head.owner = this;
            }

            return head;
        } catch (IOException e) {
            this.onConnectionFailure(e);
            throw e;
        }
    }

    public void onConnectionFailure(IOException e) {
        this.failed = true;
        ((ConnectionSource) this.lock).connection().trackFailure((ConnectionManager) this.client, e);
    }

    public void disconnectClient() {
        synchronized (this.lock) {
            ClientConnection c = (SessionHandler) this.client;
            // Only a connected or connecting client is disconnected; pending binder commands are
            // flushed either way, while the lock is held.
            if (c.isConnected() || c.isConnecting()) {
                c.disconnect();
            }
            Binder.flushPendingCommands();
        }
    }

    @Override
    public void onConnected() {
        synchronized (this.lock) {
            if (!this.failed) {
                this.failed = true;
                try {
                    BaseServiceProxy service = (SessionService) ((SessionHandler) this.client).getService();
                    ConnectRequest request = new ConnectRequest(1, ((ProtoMessage) this.clientFactory).toBytes());
                    Parcel parcel = service.obtainRequest();
                    ParcelWriter.writeParcelable(parcel, request);
                    // Any exception from the send is ignored and the finally block disconnects, so
                    // the session ends after a single attempt.
                    service.sendOneway(parcel, 2);
                } catch (Exception ignored) {
                } finally {
                    this.disconnectClient();
                }
                return;
            }
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }
}
