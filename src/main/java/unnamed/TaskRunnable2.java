/*
 * Runs one deferred action chosen by kind on a single stored target. kind 0 passes the target to
 * ActivityHandler.y, and kind 3 feeds a dispatcher's current value to its receiver while holding a
 * semaphore. kind 2 sets up Firebase messaging proxy notifications and syncs the proxy_retention
 * setting. Kinds 5 and 6 call into Toolbar and UnityAds. Any other kind, 1 and 4 included, casts
 * the target to com.facebook.p and calls a on it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.adjust.sdk.ActivityHandler;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.UnityAds;

import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.Semaphore;

public final class TaskRunnable2
        implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                ((com.facebook.p) this.target).a();
                return;
            }
            case 6: {
                UnityAds.f((IUnityAdsTokenListener) this.target);
                return;
            }
            case 5: {
                ((Toolbar) this.target).m();
                return;
            }
            case 3: {
                // Does nothing when the receiver is null; otherwise it holds a semaphore permit
                // while reading the source and delivering the value.
                GuardedDispatcher dispatcher = (GuardedDispatcher) this.target;
                Semaphore semaphore = dispatcher.semaphore;
                ValueReceiver receiver = dispatcher.receiver;
                if (receiver != null) {
                    try {
                        semaphore.acquire();
                        receiver.receive(dispatcher.source.current());
                    } catch (InterruptedException interruptedException) {
                        return;
                    } finally {
                        semaphore.release();
                    }
                }
                return;
            }
            case 2: {
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                Context context = messaging.b;
                ProxyNotificationSetup.init(context);
                CloudRpc cloudRpc = messaging.c;
                boolean retain = messaging.f();
                // Syncs retention only on API 29 and later, and only when no value is stored or
                // the stored value differs from messaging.f(); otherwise no request is sent.
                if (Build.VERSION.SDK_INT >= 29) {
                    SharedPreferences preferences = Preconditions.sharedPreferences(context);
                    if (!preferences.contains("proxy_retention")
                            || preferences.getBoolean("proxy_retention", false) != retain) {
                        IpcRpc ipcRpc = (IpcRpc) cloudRpc.rpc;
                        PendingTask task;
                        // Only newer service versions accept the retention request
                        if (ipcRpc.versionInfo.serviceVersion() >= 241100000) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("proxy_retention", retain);
                            // Request ids come from a counter incremented under the client's lock,
                            // so two sends do not take the same id.
                            IpcClient client = IpcClient.getInstance(ipcRpc.context);
                            int requestId;
                            synchronized (client) {
                                requestId = client.nextRequestId++;
                            }
                            task = client.send(new BundleRequest(requestId, 4, bundle));
                        } else {
                            // Older services get an already failed task carrying
                            // SERVICE_NOT_AVAILABLE instead of a request.
                            task = TaskUtils.failed(new IOException("SERVICE_NOT_AVAILABLE"));
                        }
                        // Registers a ProxyRetentionWriter holding the context and the value sent,
                        // to run on success through DirectExecutor.
                        task.addOnSuccess(new DirectExecutor(), new ProxyRetentionWriter(context, retain));
                    }
                }
                // Calls f() again instead of reusing retain, so this check sees its current
                // result.
                if (messaging.f()) {
                    messaging.e();
                }
                return;
            }
            case 0: 
        }
        ActivityHandler.y((ActivityHandler) this.target);
    }
}
