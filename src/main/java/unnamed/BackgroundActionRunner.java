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
    public final int taskId;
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
            case 1: {
                QuickResponseActivity activity = (QuickResponseActivity) target;
                Context context = (Context) first;
                String body = (String) second;
                long eventId = activity.eventId;
                String accountName;
                String ownerAccount;
                String title;
                String organizer;
                try (Cursor cursor = context.getContentResolver().query(
                        ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId),
                        AlertReceiver.EVENT_PROJECTION, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        accountName = cursor.getString(0);
                        ownerAccount = cursor.getString(1);
                        title = cursor.getString(2);
                        organizer = cursor.getString(3);
                    } else {
                        organizer = null;
                        accountName = null;
                        ownerAccount = null;
                        title = null;
                    }
                }
                if (TextUtils.isEmpty(title)) {
                    title = context.getResources().getString(R.string.no_title_label);
                }
                ArrayList<String> toEmails = new ArrayList<>();
                ArrayList<String> ccEmails = new ArrayList<>();
                try (Cursor attendees = AlertReceiver.getAttendeesCursor(context, eventId)) {
                    if (attendees != null && attendees.moveToFirst()) {
                        do {
                            int status = attendees.getInt(1);
                            String email = attendees.getString(0);
                            // Calendar-generated addresses and the calendar's own account are skipped
                            if (status == 2) {
                                if (email != null && !email.endsWith("calendar.google.com")
                                        && !email.equals(ownerAccount)) {
                                    ccEmails.add(email);
                                }
                            } else {
                                if (email != null && !email.endsWith("calendar.google.com")
                                        && !email.equals(ownerAccount)) {
                                    toEmails.add(email);
                                }
                            }
                        } while (attendees.moveToNext());
                    }
                }
                if (toEmails.size() == 0 && ccEmails.size() == 0 && organizer != null) {
                    if (!organizer.endsWith("calendar.google.com") && !organizer.equals(ownerAccount)) {
                        toEmails.add(organizer);
                    }
                }
                Intent intent;
                if (accountName != null && (toEmails.size() > 0 || ccEmails.size() > 0)) {
                    Resources resources = context.getResources();
                    if (toEmails.size() <= 0) {
                        if (ccEmails.size() <= 0) {
                            throw new IllegalArgumentException("Both toEmails and ccEmails are empty.");
                        }
                        toEmails = ccEmails;
                        ccEmails = null;
                    }
                    String subject;
                    if (title != null) {
                        subject = resources.getString(R.string.email_subject_prefix) + title;
                    } else {
                        subject = null;
                    }
                    Uri.Builder builder = new Uri.Builder();
                    builder.scheme("mailto");
                    // Recipients after the first one are passed as query parameters
                    if (toEmails.size() > 1) {
                        for (int index = 1; index < toEmails.size(); index++) {
                            builder.appendQueryParameter("", toEmails.get(index));
                        }
                    }
                    if (subject != null) {
                        builder.appendQueryParameter("subject", subject);
                    }
                    if (body != null) {
                        builder.appendQueryParameter("body", body);
                    }
                    if (ccEmails != null && ccEmails.size() > 0) {
                        for (String cc : ccEmails) {
                            builder.appendQueryParameter("cc", cc);
                        }
                    }
                    String uriString = builder.toString();
                    if (uriString.startsWith("mailto:")) {
                        // The first recipient goes right after the scheme
                        StringBuilder withRecipient = new StringBuilder(uriString);
                        withRecipient.insert(7, Uri.encode(toEmails.get(0)));
                        uriString = withRecipient.toString();
                    }
                    Uri uri = Uri.parse(uriString);
                    intent = new Intent("android.intent.action.SENDTO", uri);
                    intent.putExtra("fromAccountString", accountName);
                    if (body != null) {
                        intent.putExtra("android.intent.extra.TEXT", body);
                    }
                    ComposeSupport.prepare();
                    Uri data = intent.getData();
                    Intent composeIntent = new Intent("android.intent.action.SENDTO", data)
                            .setClass(context, ComposeFromOtherAppActivity.class);
                    intent.setComponent(composeIntent.getComponent());
                } else {
                    intent = null;
                }
                if (intent != null) {
                    intent.addFlags(268435456);
                }
                activity.runOnUiThread(new MainThreadAction(1, activity, intent, context));
                return;
            }
            default:
                Context context = (Context) target;
                String settingsKey = (String) first;
                String applicationId = (String) second;
                com.facebook.internal.d0 settingsManager = com.facebook.internal.d0.a;
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.internal.preferences.APP_SETTINGS", 0);
                String cached = sharedPreferences.getString(settingsKey, null);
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
                JSONObject settingsJson = com.facebook.internal.d0.a();
                com.facebook.internal.d0.e(applicationId, settingsJson);
                sharedPreferences.edit().putString(settingsKey, settingsJson.toString()).apply();
                if (appSettings != null) {
                    String message = appSettings.i;
                    if (!com.facebook.internal.d0.f && message.length() > 0) {
                        com.facebook.internal.d0.f = true;
                        Log.w("", message);
                    }
                }
                JSONObject gatekeepers = com.facebook.internal.z.a();
                Context sdkContext = com.facebook.j0.a();
                String gatekeepersKey = String.format("com.facebook.internal.APP_GATEKEEPERS.%s", Arrays.copyOf(new Object[]{applicationId}, 1));
                sdkContext.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit().putString(gatekeepersKey, gatekeepers.toString()).apply();
                com.facebook.internal.z.e(applicationId, gatekeepers);
                Context appContext = com.facebook.j0.a();
                String appId = com.facebook.j0.b();
                if (com.facebook.h1.c()) {
                    if (appContext instanceof Application) {
                        Application application = (Application) appContext;
                        if (!com.facebook.j0.o_2.get()) {
                            throw new com.facebook.b0("The Facebook sdk must be initialized before calling activateApp");
                        }
                        if (!com.facebook.appevents.c.c) {
                            if (com.facebook.appevents.l.b() == null) {
                                com.facebook.p0.j();
                            }
                            Executor executor = com.facebook.appevents.l.b();
                            if (executor == null) {
                                throw new IllegalStateException("Required value was null.");
                            }
                            executor.execute(new com.facebook.appevents.b());
                        }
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
                                    if (!com.facebook.internal.z.b("app_events_killswitch", com.facebook.j0.b(), false)) {
                                        com.facebook.j0.c().execute(new AppContextTask(7, applicationContext, appId));
                                    }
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
                            boolean inBackground = LifecycleTracker.foregroundActivityCount == 0;
                            UUID sessionId = LifecycleTracker.currentSessionId();
                            AppEvent appEvent = new AppEvent("unknown", "MOBILE_INSTALL_EVENT", null, null, false, inBackground, sessionId, null);
                            com.facebook.appevents.gps.ara.a.a.d(appId, appEvent);
                        }
                    } else {
                        Log.w("", "Automatic logging of basic events will not happen, because FacebookSdk.getApplicationContext() returns object that is not instance of android.app.Application. Make sure you call FacebookSdk.sdkInitialize() from Application class and pass application context.");
                    }
                }
                com.facebook.internal.d0.d.set(com.facebook.internal.d0.c.containsKey(applicationId)
                        ? com.facebook.internal.c0.SUCCESS : com.facebook.internal.c0.ERROR);
                settingsManager.j();
                return;
        }
    }
}
