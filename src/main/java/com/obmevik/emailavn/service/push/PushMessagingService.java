/*
 * Handles Firebase Cloud Messaging callbacks and acts on two message types, only for the account
 * that is currently open. onNewToken stores a non-blank token under "fcm_token" in the
 * "push_link_prefs" preferences, then runs PushTokenSync, catching any throwable and logging only
 * its class name. onMessageReceived logs delivery metadata. For new_email it then records the push
 * time and starts a sync. For auth_required it clears the linked flag, refreshes sync and reports.
 * Both callbacks first put the application context into AppContextHolder, and every logged address
 * goes through maskEmail.
 */
package com.obmevik.emailavn.service.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Locale;
import java.util.Map;

import unnamed.AccountTypeCompanion;
import unnamed.AppContextHolder;
import unnamed.ContextGuard;
import unnamed.EmailSyncUtils;
import unnamed.Logger;
import unnamed.MailUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ProcessHelper;
import unnamed.SyncType;
import unnamed.PushTokenSync;
import unnamed.StringUtils;
import unnamed.StringUtils3;
import unnamed.SyncScheduler;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Handles FCM data messages of type {@code new_email} and {@code auth_required}
 * and FCM token refreshes.
 */
public final class PushMessagingService extends FirebaseMessagingService {
    public static final int DEFAULT_VALUE;

    /**
     * Called with a new FCM token: caches it and registers the linked mailboxes again.
     */
    @Override
    public final void onNewToken(final String token) {
        AppContextHolder.setContext(getApplicationContext());
        final Context context = getApplicationContext();
        if (!StringUtils.isBlank(token)) {
            Context applicationContext = context.getApplicationContext();
            final SharedPreferences pushPrefs = applicationContext.getSharedPreferences("push_link_prefs", Context.MODE_PRIVATE);
            // apply() writes in the background; a blank token is not stored, yet PushTokenSync
            // still runs below.
            pushPrefs.edit().putString("fcm_token", token).apply();
        }
        // Only the length and both ends of the token are logged.
        Logger.log("PushMessagingService", "onNewToken: token moi, dang ky lai cac hop thu da lien ket", "len=" + token.length(), "token=" + StringsKt.take(token, 8) + "..." + StringsKt.takeLast(token, 4));
        Object result;
        // Mirrors Kotlin's runCatching: any throwable from PushTokenSync becomes a Result.Failure
        // instead of leaving this callback.
        try {
            new PushTokenSync(this).run();
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Only a Failure carries an exception; on success it is null and nothing more is logged.
        Throwable exception = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (exception != null) {
            Logger.log("PushMessagingService", "onNewToken loi:", exception.getClass().getSimpleName());
        }
    }

    /**
     * Called for an incoming push message; logs it and acts on its {@code type}.
     */
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        AppContextHolder.setContext(getApplicationContext());
        Map map = message.getData();
        String it1 = (String) map.get("type");
        // Type and account are trimmed; a missing key leaves the value null.
        String trim2 = it1 != null ? StringsKt.trim((CharSequence) it1).toString() : null;
        String str1 = (String) map.get("accountEmail");
        String accountEmail = null;
        if (str1 != null) {
            accountEmail = StringsKt.trim((CharSequence) str1).toString();
        }
        Map data2 = message.getData();
        Bundle bundle = message.bundle;
        long sentTime = message.getSentTime();
        // Milliseconds from send to now. For example, sent at 1,000 and read at 1,250 gives 250; a
        // sent time of 0 or less gives -1.
        long latencyMs = sentTime > 0 ? System.currentTimeMillis() - sentTime : -1L;
        String str2 = "type=" + trim2;
        String accountPart = "account=" + maskEmail(accountEmail);
        String provider = "provider=" + data2.get("provider");
        String it2 = bundle.getString("google.message_id");
        // Uses google.message_id, or message_id when that key is absent.
        String str5 = "msgId=" + (it2 == null ? bundle.getString("message_id") : it2);
        String str6 = "from=" + bundle.getString("from");
        String str7 = "sentTime=" + message.getSentTime();
        String str8 = "latencyMs=" + latencyMs;
        // Priority: 1 = high, 2 = normal, 0 = unknown.
        String it3 = bundle.getString("google.delivered_priority");
        // delivered_priority decides when present. Without it, a priority_reduced of "1" gives 2;
        // otherwise google.priority is mapped the same way, and its absence gives 0. Example: no
        // delivered_priority, priority_reduced "0" and google.priority "high" give 1.
        int priority = it3 == null ? "1".equals(bundle.getString("google.priority_reduced")) ? 2 : (it3 = bundle.getString("google.priority")) != null != true ? 0 : "high".equals(it3) ? 1 : "normal".equals(it3) ? 2 : 0 : "high".equals(it3) ? 1 : "normal".equals(it3) ? 2 : 0;

        String prefixedInt = "priority=" + priority;
        String it = bundle.getString("google.original_priority");
        if (it == null) {
            it = bundle.getString("google.priority");
        }
        // Uses the same mapping, taking original_priority first and google.priority when it is
        // absent.
        String prefixedInt2 = "originalPriority=" + ("high".equals(it) ? 1 : "normal".equals(it) ? 2 : 0);
        // The TTL may arrive as an Integer or a String: "60" gives 60, an unparsable "abc" logs a
        // warning and gives 0, and any other type gives 0.
        Object obj = bundle.get("google.ttl");
        int ttl;
        if (obj instanceof Integer) {
            ttl = (Integer) obj;
        } else if (obj instanceof String) {
            try {
                ttl = Integer.parseInt((String) obj);
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Invalid TTL: " + obj);
                ttl = 0;
            }
        } else {
            ttl = 0;
        }
        String prefixedInt3 = "ttl=" + ttl;
        // Reads the notification part once and caches the result on the message.
        message.getNotification();
        // True for a data-only message, one without a notification part.
        boolean z = message.notification == null;
        Logger.log("PushMessagingService", ">>> nhan push BE", str2, accountPart, provider, str5, str6, str7, str8, prefixedInt, prefixedInt2, prefixedInt3, "dataOnly=" + z, "dataKeys=" + data2.keySet());
        // A limit of -1 means every entry is joined, so the "..." truncation text is never used.
        Logger.log("PushMessagingService", "payload=" + CollectionsKt.joinToString(data2.entrySet(), ", ", "{", "}", -1, "...", null));
        // areEqual accepts null, so a message without a type falls to the last branch and is
        // logged as unknown.
        if (Intrinsics.areEqual(trim2, "new_email")) {
            String str12 = (String) map.get("provider");
            if (accountEmail == null || accountEmail.length() == 0) {
                Logger.log("PushMessagingService", "new_email bo qua: accountEmail rong");
            } else {
                // A provider with no matching account type is ignored before any account check.
                if (AccountTypeCompanion.findByProvider(str12) == null) {
                    Logger.log("PushMessagingService", StringUtils3.concat("new_email bo qua: provider khong ho tro (provider=", str12, ")"));
                } else {
                    // Only the account that is currently open is synced.
                    String str = null;
                    String trim = StringsKt.trim((CharSequence) accountEmail).toString();
                    if (trim != null) {
                        str = trim.toLowerCase(Locale.ROOT);
                        str = str.length() > 0 ? str : null;
                    }
                    if (str != null) {
                        // The current account is normalized the same way and must be non-empty and
                        // equal for the sync to start.
                        String str14 = MailUtils.getCurrentAccountEmail();
                        if (str14 != null && (trim = StringsKt.trim((CharSequence) str14).toString()) != null) {
                            str14 = trim.toLowerCase(Locale.ROOT);
                        } else {
                            str14 = null;
                        }
                        if (str14 != null && str14.length() != 0 && str14.equals(str)) {
                            Context context = getApplicationContext();
                            long currentTimeMillis = System.currentTimeMillis();
                            if (!StringUtils.isBlank(accountEmail)) {
                                Context applicationContext = context.getApplicationContext();
                                final SharedPreferences prefs = applicationContext.getSharedPreferences("push_link_prefs", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                String key = StringsKt.trim((CharSequence) accountEmail).toString().toLowerCase(Locale.ROOT);
                                editor.putLong("last_push_at_".concat(key), currentTimeMillis).apply();
                            }
                            Context applicationContext2 = getApplicationContext();
                            SyncScheduler.startSync(applicationContext2, true);
                            Logger.log("PushMessagingService", StringUtils3.concat("new_email: da kich hoat sync (", maskEmail(accountEmail), ", provider=", str12, ")"));
                            // Returning here skips the ignore log that follows.
                            return;
                        }
                    }
                    Logger.log("PushMessagingService", StringUtils3.concat("new_email bo qua: khong phai tai khoan dang mo (", maskEmail(accountEmail), ")"));
                }
            }
        } else if (Intrinsics.areEqual(trim2, "auth_required")) {
            // sentAt is read as epoch milliseconds.
            String str15 = (String) map.get("sentAt");
            if (accountEmail != null && accountEmail.length() != 0) {
                // Messages sent more than 24 hours ago are ignored.
                if (str15 != null) {
                    String sentAt = StringsKt.trim((CharSequence) str15).toString();
                    if (sentAt != null) {
                        Long longOrNull = StringsKt.toLongOrNull(sentAt);
                        if (longOrNull != null) {
                            long longValue = longOrNull;
                            // 86,400,000 ms is 24 hours. A missing, non-numeric, zero or negative
                            // sentAt is not checked for age and the message goes on.
                            if (longValue > 0 && System.currentTimeMillis() - longValue > 86400000L) {
                                Logger.log("PushMessagingService", StringUtils3.concat("auth_required bo qua: message qua han 24h (sentAt=", str15, ")"));
                                return;
                            }
                        }
                    }
                }
                String str = null;
                // Same normalization as in the new_email branch.
                String trim = StringsKt.trim((CharSequence) accountEmail).toString();
                if (trim != null) {
                    str = trim.toLowerCase(Locale.ROOT);
                    str = str.length() > 0 ? str : null;
                }
                if (str != null) {
                    String str18 = MailUtils.getCurrentAccountEmail();
                    if (str18 != null && (trim = StringsKt.trim((CharSequence) str18).toString()) != null) {
                        str18 = trim.toLowerCase(Locale.ROOT);
                    } else {
                        str18 = null;
                    }
                    if (str18 != null && str18.length() != 0 && str18.equals(str)) {
                        Context applicationContext3 = getApplicationContext();
                        SyncType source = SyncType.PUSH;
                        // The same SyncType value is passed to the report queued at the end.
                        ContextGuard.update(applicationContext3, accountEmail, source);
                        // The account is no longer linked, so periodic polling takes over again.
                        Context applicationContext4 = getApplicationContext();
                        ProcessHelper.setLinked(applicationContext4, accountEmail, false);
                        Context applicationContext5 = getApplicationContext();
                        EmailSyncUtils.refreshEmailSync(applicationContext5);
                        Logger.log("PushMessagingService", StringUtils3.concat("auth_required: ha co isLinked + ve lai periodic (", maskEmail(accountEmail), ")"));
                        Context applicationContext6 = getApplicationContext();
                        // Reported last, after the flag change, sync refresh and log, with the
                        // same source given to update.
                        ContextGuard.notifyAuthRequired(applicationContext6, accountEmail, source);
                        return;
                    }
                }
                Logger.log("PushMessagingService", StringUtils3.concat("auth_required bo qua: khong phai tai khoan dang mo (", maskEmail(accountEmail), ")"));
            } else {
                Logger.log("PushMessagingService", "auth_required bo qua: accountEmail rong");
            }
        } else {
            Logger.log("PushMessagingService", StringUtils3.concat("bo qua: type khong biet (type=", trim2, ")"));
        }
    }

    /**
     * Masks an address for logging: the first two characters of the local part, "***" and the domain.
     */
    public static String maskEmail(String string) {
        // Null or empty input yields the text "null".
        if (string == null || string.length() == 0) {
            return "null";
        }
        int indexOf = StringUtils.indexOfChar(string, 0, 6, '@');
        // A position of 0 or less leaves no local part to show, so only "***" is returned.
        if (indexOf <= 0) {
            return "***";
        }
        String substring = string.substring(0, indexOf);
        String firstChars = StringsKt.take(substring, 2);
        String substring2 = string.substring(indexOf);
        return firstChars + "***" + substring2;
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
