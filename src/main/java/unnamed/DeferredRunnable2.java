/*
 * Runs one of several deferred jobs chosen by kind, casting target and argument to the types that
 * job needs. kind 0 hands a string to ActivityHandler, 2 delivers a ResultItem to an ItemReceiver,
 * 3 starts BillingTracker for the package under CrashGuard, 4 notifies completion listeners, and 5
 * walks two lists of pending calls. Every other kind records which SDK kits are on the classpath.
 * The constructor only stores its arguments, so a kind paired with the wrong objects fails with
 * ClassCastException when run.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;

import com.adjust.sdk.ActivityHandler;
import com.facebook.appevents.iap.InAppPurchaseUtils$BillingClientVersion;

import java.util.ArrayList;

public final class DeferredRunnable2
        implements Runnable {
    /**
     * Selects the branch of run; any value other than 0, 2, 3, 4 and 5 takes the default
     * classpath-scan branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredRunnable2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                Context context = (Context) this.target;
                com.facebook.appevents.l logger = (com.facebook.appevents.l) this.argument;
                Bundle bundle = new Bundle();
                // classNames and keys are parallel arrays: entry i of each names the same kit, and
                // that kit owns bit i of the mask.
                String[] classNames = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                        "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                        "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                        "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                        "com.android.billingclient.api.BillingClient",
                        "com.android.vending.billing.IInAppBillingService"};
                String[] keys = {"core_lib_included", "login_lib_included", "share_lib_included",
                        "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                        "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                        "billing_client_lib_included", "billing_service_lib_included"};
                // One bit per kit found on the classpath
                int bitmask = 0;
                // Probes each class by name; a ClassNotFoundException just leaves that kit's bit
                // and bundle key unset. Example: finding only the first and tenth classes gives a
                // mask of 1 | 1<<9 = 513.
                for (int index = 0; index < 11; index++) {
                    String className = classNames[index];
                    String key = keys[index];
                    try {
                        Class.forName(className);
                        bundle.putInt(key, 1);
                        bitmask |= 1 << index;
                    } catch (ClassNotFoundException classNotFoundException) {}
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                // Compares against the mask stored under kitsBitmask, which defaults to 0, so the
                // call below is made only when the set of kits found differs from the stored one;
                // with no kit found and nothing stored, nothing is sent.
                if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply();
                    logger.g(bundle, "fb_sdk_initialize");
                }
                return;
            }
            case 5: {
                ArrayList callbacks = (ArrayList) this.target;
                com.facebook.w0 requests = (com.facebook.w0) this.argument;
                int size = callbacks.size();
                int index = 0;
                int position = 0;
                // Each Pair's first element is handed its second element, in list order, and all
                // of these run before the argument's own list is walked.
                while (position < size) {
                    Object item = callbacks.get(position);
                    position++;
                    Pair pair = (Pair) item;
                    com.facebook.n0 callback = (com.facebook.n0) pair.first;
                    Object response = pair.second;
                    callback.a((com.facebook.x0) response);
                }
                ArrayList batchCallbacks = requests.d;
                int count = batchCallbacks.size();
                // Runs the Runnable held in field a of each entry of the argument's list, in
                // order.
                while (index < count) {
                    Object item = batchCallbacks.get(index);
                    index++;
                    ((com.facebook.j) item).a.run();
                }
                return;
            }
            case 4: {
                ListenerRegistry registry = (ListenerRegistry) this.target;
                TaskKey taskKey = (TaskKey) this.argument;
                // Notifies while holding the registry's lock, so additions or removals made under
                // that same lock wait until every listener has been called with the key and false.
                synchronized (registry.lock) {
                    ArrayList listeners = registry.listeners;
                    int size = listeners.size();
                    int index = 0;
                    while (index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((CompletionListener) listener).onCompleted(taskKey, false);
                    }
                }
                return;
            }
            case 3: {
                InAppPurchaseUtils$BillingClientVersion billingClientVersion = (InAppPurchaseUtils$BillingClientVersion) this.target;
                Context context = (Context) this.argument;
                // Skips the call while CrashGuard reports BillingTracker as crashing; any
                // Throwable from starting is passed to CrashGuard instead of propagating.
                if (!CrashGuard.isCrashing(BillingTracker.class)) {
                    try {
                        BillingTracker tracker = BillingTracker.INSTANCE;
                        String packageName = context.getPackageName();
                        tracker.startTracking(billingClientVersion, packageName);
                    } catch (Throwable throwable) {
                        CrashGuard.handleThrowable(BillingTracker.class, throwable);
                    }
                }
                return;
            }
            case 2: {
                ((ItemReceiver) this.target).receive((ResultItem) this.argument);
                return;
            }
            case 0: 
        }
        // Reached only by kind 0, whose empty case falls through past the switch.
        ActivityHandler handler = (ActivityHandler) this.target;
        ActivityHandler.d((String) this.argument, handler);
    }
}
