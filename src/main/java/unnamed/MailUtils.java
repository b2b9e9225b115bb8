/*
 * Static helpers for the mail UI: they translate between folder keys 1 to 7 and the current
 * account's folder names, read and persist the current account, share one login observable per
 * account, and check and ask for the sync permissions. The current account always comes from
 * getCurrentAccount, so a failing lookup yields an empty Account rather than an exception. LOCK
 * guards sharedLoader and cachedEmail together, both in getCachedAccountLoader and in its
 * terminate callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import com.obmevik.emailavn.common.BaseApplication;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.EmailFolder;
import com.obmevik.emailavn.ui.base.BaseActivity;
import com.obmevik.emailavn.utils.EmailUtils;
import com.emailonline.officemail.amoemail.R;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class MailUtils {
    public static final Object LOCK = new Object();
    public static String cachedEmail;
    public static Observable<Object> sharedLoader;

    public static final Handler createMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public static String getFolderName(Account account, int folderKey, String folderName) {
        // Keys 1 to 5 pick inbox, sent, draft, spam and trash; any other key, including 6, which
        // folderTypeOf gives the outbox, returns folderName unchanged.
        switch (folderKey) {
            case 1:
                return account.getFolderNameInbox();
            case 2:
                return account.getFolderNameSent();
            case 3:
                return account.getFolderNameDraft();
            case 4:
                return account.getFolderNameSpam();
            case 5:
                return account.getFolderNameTrash();
            default:
                return folderName;
        }
    }

    public static Account getCurrentAccount() {
        try {
            return EmailUtils.getCurrentAccount();
        } catch (Exception e) {
            return new Account();
        }
    }

    public static String getCurrentAccountEmail() {
        // Reads the email that saveCurrentAccount stores; an unset preference gives the empty
        // default.
        return PrefUtils.getStringPref(BaseApplication.instance.getAppContext(), "CURRENT_ACCOUNT_EMAIL", "");
    }

    public static String getFolderDisplayName(String rawName) {
        Account activeAccount = getCurrentAccount();
        try {
            // A linear scan for the first folder whose apiName equals rawName; no match, or any
            // exception such as a null folder list, returns rawName itself.
            ArrayList<EmailFolder> customFolders = activeAccount.listAnotherFolder;
            int folderCount = customFolders.size();
            for (int index = 0; index < folderCount; ++index) {
                EmailFolder folder = (EmailFolder)customFolders.get(index);
                if (rawName.equals(folder.apiName)) {
                    return folder.displayName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rawName;
    }

    public static int folderTypeOf(String rawName) {
        // Checks run in the order inbox, sent, spam, draft, trash, outbox, so if two of those
        // names are equal the earlier one wins; a name matching none gives 7, and a null rawName
        // throws.
        Account currentAccount = getCurrentAccount();
        if (rawName.equals(currentAccount.getFolderNameInbox())) {
            return 1;
        }
        if (rawName.equals(currentAccount.getFolderNameSent())) {
            return 2;
        }
        if (rawName.equals(currentAccount.getFolderNameSpam())) {
            return 4;
        }
        if (rawName.equals(currentAccount.getFolderNameDraft())) {
            return 3;
        }
        if (rawName.equals(currentAccount.getFolderNameTrash())) {
            return 5;
        }
        return rawName.equals(currentAccount.getFolderNameOutbox()) ? 6 : 7;
    }

    /**
     * The current account's sign-in, shared: while one login (ImapSession, timing out after 90 s)
     * runs, every caller gets its account; once it has ended, or the account changed, the next
     * call signs in anew.
     */
    public static Observable<Object> getCachedAccountLoader() {
        // Read outside the lock; only the email comparison and the swap of the shared loader
        // happen under it.
        Account activeAccount = getCurrentAccount();
        synchronized (LOCK) {
            String currentEmail = activeAccount.getAccountEmail();
            if (sharedLoader == null || !TextUtils.equals(currentEmail, cachedEmail)) {
                // The terminate callback is built before the loader exists, so it learns its own
                // loader through this reference and clears sharedLoader only if no newer loader
                // has replaced it.
                AtomicReference<Observable<Object>> reference = new AtomicReference<>();
                // replay(1) with autoConnect starts the login at the first subscription and
                // replays the latest item to later subscribers.
                Observable<Object> loader = ImapSession.getInstance().login(activeAccount)
                        .timeout(90L, TimeUnit.SECONDS)
                        .doOnTerminate(() -> {
                            synchronized (LOCK) {
                                if (sharedLoader == reference.get()) {
                                    sharedLoader = null;
                                }
                            }
                        })
                        .replay(1)
                        .autoConnect();
                reference.set(loader);
                sharedLoader = loader;
                // Remembered so a call for a different account email builds a new loader;
                // TextUtils.equals also treats two nulls as equal.
                cachedEmail = currentEmail;
            }
            return sharedLoader;
        }
    }

    public static String buildSentFromSignature(BaseActivity baseActivity) {
        Locale locale = Locale.getDefault();
        // The string resource is used as a format with one argument, filled with a fixed label in
        // the default locale.
        String appLabel = baseActivity.getString(R.string.msg_sent_from_email_client_app);
        Object[] args = new Object[]{"Postbox.Demo"};
        return String.format(locale, appLabel, args);
    }

    public static final boolean hasRequiredPermissions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the first two entries are checked, so the array needs at least two; any result
        // other than 0 (PERMISSION_GRANTED) fails the check.
        String[] permissions = SyncScheduler.permissions;

        for (int index = 0; index < 2; ++index) {
            if (ContextCompat.checkSelfPermission(context, permissions[index]) != 0) {
                return false;
            }
        }

        return true;
    }

    public static void saveCurrentAccount(Account account) {
        if (account == null) {
            return;
        }
        // A null email skips the preference and EmailUtils, but the account is still inserted into
        // the database off the calling thread.
        if (account.getAccountEmail() != null) {
            PrefUtils.putStringPref(BaseApplication.instance.getAppContext(), "CURRENT_ACCOUNT_EMAIL", account.getAccountEmail());
            EmailUtils.saveCurrentAccount(account);
        }
        AsyncTask.execute(() -> DatabaseHolder.getInstance().database.accountDao().insert(account));
    }

    public static final void showPermissionDialog(Activity activity, Runnable onPositive, Runnable onCancelled) {
        // Nothing is shown for a finishing or destroyed activity, and neither callback runs then.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            String[] permissions = SyncScheduler.permissions;
            boolean showRationale = false;
            for (int index = 0; index < 2; index++) {
                String permission = permissions[index];
                int sdkInt = Build.VERSION.SDK_INT;
                boolean shouldShow;
                // POST_NOTIFICATIONS exists only from API 33, so below that shouldShow stays false
                // for it.
                if (sdkInt < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                    shouldShow = false;
                } else if (sdkInt >= 32) {
                    shouldShow = activity.shouldShowRequestPermissionRationale(permission);
                } else if (sdkInt == 31) {
                    // On API 31 the rationale flag is read from PackageManager via reflection
                    try {
                        PackageManager packageManager = activity.getApplication().getPackageManager();
                        Class[] parameterTypes = {String.class};
                        shouldShow = (Boolean) PackageManager.class.getMethod("shouldShowRequestPermissionRationale", parameterTypes)
                                .invoke(packageManager, permission);
                    } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                        // If the reflective call fails, the activity's own rationale check is
                        // used.
                        shouldShow = activity.shouldShowRequestPermissionRationale(permission);
                    }
                } else {
                    shouldShow = activity.shouldShowRequestPermissionRationale(permission);
                }
                // One permission needing a rationale is enough, so the loop stops there.
                if (shouldShow) {
                    showRationale = true;
                    break;
                }
            }

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setTitle(R.string.calendar_permission_title);
            // With a rationale the dialog asks to allow; otherwise it says the permission is
            // blocked and labels its button for opening settings, and the listener gets the same
            // flag.
            builder.setMessage(showRationale ? R.string.calendar_permission_rationale : R.string.calendar_permission_blocked);
            builder.setPositiveButton(showRationale ? R.string.calendar_permission_allow : R.string.push_link_action_open_settings,
                    new PermissionDialogListener(showRationale, onPositive, activity));
            // Both the cancel button and a cancel of the dialog are given onCancelled.
            builder.setNegativeButton(android.R.string.cancel, new DialogClickListener2(onCancelled, 0));
            PermissionCancelListener dismissListener = new PermissionCancelListener(onCancelled);
            builder.setOnCancelListener(dismissListener);
            builder.show();
        }
    }
}
