/*
 * Runs one of three actions chosen by taskId, using the owner and two arguments whose types depend
 * on that id. Id 0 passes an Adjust event and a purchase verification listener to
 * ActivityHandler.S. Id 1 runs a QuickResponseMailer. Any other id writes fresh JSON into the
 * APP_SETTINGS and APP_GATEKEEPERS preferences for an application id, then runs the Facebook SDK
 * activateApp steps. Last, it records a SUCCESS or ERROR status. All four fields are fixed at
 * construction, so the caller must pair the id with arguments of matching types, or the casts in
 * run throw ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.OnPurchaseVerificationFinishedListener;
import com.quaridor.calendar.alerts.AlertReceiver;
import com.quaridor.calendar.alerts.QuickResponseActivity;
import com.obmevik.emailavn.ui.compose.ComposeFromOtherAppActivity;
import com.emailonline.officemail.amoemail.R;
import com.facebook.appevents.AppEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundActionRunner implements Runnable {
    /**
     * Selects the branch in run. Values 0 and 1 have their own cases, and every other value takes
     * the default branch.
     */
    public final int taskId;
    /**
     * In the default branch owner must be a Context, firstArg the key inside the APP_SETTINGS
     * preferences and secondArg the application id.
     */
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;

    public BackgroundActionRunner(int taskId, Object owner, Object firstArg, Object secondArg) {
        this.taskId = taskId;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        Object second = this.secondArg;
        Object first = this.firstArg;
        Object target = this.owner;
        com.facebook.internal.b0 appSettings = null;
        switch (i) {
            case 0:
                ActivityHandler.S((ActivityHandler) target, (AdjustEvent) first,
                        (OnPurchaseVerificationFinishedListener) second);
                return;
            case 1:
                new QuickResponseMailer(target, first, second).run();
                return;
            default:
                Context context = (Context) target;
                String settingsKey = (String) first;
                String applicationId = (String) second;
                com.facebook.internal.d0 settingsManager = com.facebook.internal.d0.a;
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.internal.preferences.APP_SETTINGS", 0);
                // Holds the JSON stored by an earlier run, or null when nothing was stored under
                // the key.
                String cached = sharedPreferences.getString(settingsKey, null);
                // The cached string is parsed only when u0.A returns false for it.
                if (!com.facebook.internal.u0.A(cached)) {
                    if (cached == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    JSONObject cachedJson;
                    try {
                        cachedJson = new JSONObject(cached);
                    } catch (JSONException e) {
                        cachedJson = null;
                    }
                    if (cachedJson != null) {
                        appSettings = com.facebook.internal.d0.e(applicationId, cachedJson);
                    }
                }
                // Settings from d0.a are passed to d0.e and written back under the same key. This
                // replaces the cache whether or not the old copy parsed.
                JSONObject settingsJson = com.facebook.internal.d0.a();
                com.facebook.internal.d0.e(applicationId, settingsJson);
                sharedPreferences.edit().putString(settingsKey, settingsJson.toString()).apply();
                // Only settings rebuilt from the earlier cached copy are checked. Once a non-empty
                // message is logged, d0.f is set to true, and later runs do not log again while it
                // stays true.
                if (appSettings != null) {
                    String message = appSettings.i;
                    if (!com.facebook.internal.d0.f && message.length() > 0) {
                        com.facebook.internal.d0.f = true;
                        Log.w("", message);
                    }
                }
                // Gatekeepers from z.a are saved under a key that includes the application id. For
                // example, id 123 gives com.facebook.internal.APP_GATEKEEPERS.123. The gatekeepers
                // are then passed to z.e.
                JSONObject gatekeepers = com.facebook.internal.z.a();
                Context sdkContext = com.facebook.j0.a();
                String gatekeepersKey = String.format("com.facebook.internal.APP_GATEKEEPERS.%s", Arrays.copyOf(new Object[]{applicationId}, 1));
                sdkContext.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit().putString(gatekeepersKey, gatekeepers.toString()).apply();
                com.facebook.internal.z.e(applicationId, gatekeepers);
                Context appContext = com.facebook.j0.a();
                String appId = com.facebook.j0.b();
                // The activation steps run only when h1.c() is true and the SDK context is an
                // Application. When the context is not an Application, only a warning is logged.
                if (com.facebook.h1.c()) {
                    if (appContext instanceof Application) {
                        Application application = (Application) appContext;
                        // Throws unless j0.o_2 is set, so this task must not run before the SDK
                        // has been initialized.
                        if (!com.facebook.j0.o_2.get()) {
                            throw new com.facebook.b0("The Facebook sdk must be initialized before calling activateApp");
                        }
                        if (!com.facebook.appevents.c.c) {
                            // When l.b() has no executor yet, p0.j() is called first. If l.b()
                            // still returns null after that, the task throws.
                            if (com.facebook.appevents.l.b() == null) {
                                com.facebook.p0.j();
                            }
                            Executor executor = com.facebook.appevents.l.b();
                            if (executor == null) {
                                throw new IllegalStateException("Required value was null.");
                            }
                            executor.execute(new com.facebook.appevents.b());
                        }
                        // Each block guarded by CrashShield is skipped when that class is reported
                        // as disabled. Any Throwable inside the block goes to handleThrowable
                        // instead of leaving run.
                        if (!CrashShield.isDisabled(com.facebook.appevents.t.class)) {
                            try {
                                if (!com.facebook.appevents.t.c.get()) {
                                    com.facebook.appevents.t.a.b();
                                }
                            } catch (Throwable e) {
                                CrashShield.handleThrowable(com.facebook.appevents.t.class, e);
                            }
                        }
                        if (!CrashShield.isDisabled(com.facebook.j0.class)) {
                            try {
                                Context applicationContext = application.getApplicationContext();
                                if (applicationContext != null) {
                                    // The AppContextTask is queued only when z.b returns false for
                                    // the app_events_killswitch gate of the current application
                                    // id.
                                    if (!com.facebook.internal.z.b("app_events_killswitch", com.facebook.j0.b(), false)) {
                                        com.facebook.j0.c().execute(new AppContextTask(7, applicationContext, appId));
                                    }
                                    // On-device event processing needs three things: the feature
                                    // flag, availability on the device, and a class that
                                    // CrashShield has not disabled.
                                    if (com.facebook.internal.y.b(com.facebook.internal.w.OnDeviceEventProcessing)
                                            && OnDeviceProcessing.isAvailable() && !CrashShield.isDisabled(OnDeviceProcessing.class)) {
                                        try {
                                            Context deviceContext = com.facebook.j0.a();
                                            com.facebook.j0.c().execute(new SdkContextTask(3, deviceContext, appId));
                                        } catch (Throwable e) {
                                            CrashShield.handleThrowable(OnDeviceProcessing.class, e);
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                CrashShield.handleThrowable(com.facebook.j0.class, e);
                            }
                        }
                        LifecycleTracker.startTracking(application, appId);
                        if (com.facebook.internal.y.b(com.facebook.internal.w.GPSPACAProcessing)) {
                            PacaProcessor paca = PacaProcessor.INSTANCE;
                            if (!CrashShield.isDisabled(paca)) {
                                try {
                                    // PacaProcessor is initialized on first use. The install event
                                    // is processed only if PacaProcessor is enabled after that.
                                    if (!PacaProcessor.initialized) {
                                        PacaProcessor.initialize();
                                    }
                                    if (PacaProcessor.enabled) {
                                        paca.process(appId, "fb_mobile_app_install");
                                    }
                                } catch (Throwable e) {
                                    CrashShield.handleThrowable(paca, e);
                                }
                            }
                        }
                        if (com.facebook.internal.y.b(com.facebook.internal.w.GPSARATriggers)) {
                            // The install event counts as background when foregroundActivityCount
                            // is zero. It carries the current session id.
                            boolean inBackground = LifecycleTracker.foregroundActivityCount == 0;
                            UUID sessionId = LifecycleTracker.currentSessionId();
                            AppEvent appEvent = new AppEvent("unknown", "MOBILE_INSTALL_EVENT", null, null, false, inBackground, sessionId, null);
                            com.facebook.appevents.gps.ara.a.a.d(appId, appEvent);
                        }
                    } else {
                        Log.w("", "Automatic logging of basic events will not happen, because FacebookSdk.getApplicationContext() returns object that is not instance of android.app.Application. Make sure you call FacebookSdk.sdkInitialize() from Application class and pass application context.");
                    }
                }
                // The status is SUCCESS only when d0.c has an entry for the application id, and
                // ERROR otherwise. It is set even when the activation steps were skipped.
                com.facebook.internal.d0.d.set(com.facebook.internal.d0.c.containsKey(applicationId)
                        ? com.facebook.internal.c0.SUCCESS : com.facebook.internal.c0.ERROR);
                settingsManager.j();
                return;
        }
    }
}
