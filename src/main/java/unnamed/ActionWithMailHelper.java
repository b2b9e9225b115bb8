/*
 * Carries out user mail actions (delete, mark read, flag, spam, move) and also holds unrelated
 * static helpers for theme checks, WebView and emoji reflection, process name lookup and small
 * argument checks. doAction is the entry point for mail actions. It drops taps that come less than
 * 500 ms apart, builds fresh static callbacks that the later steps read, and copies the selected
 * emails. It then either applies the change at once or shows a confirm or folder dialog whose
 * listener receives the copies. Each mail path stamps processingStartTime, which
 * isActionWithMailProcessing reads to report a busy window of 10 seconds. Moves and deletes
 * combine a local change with a server change through ImapSession.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.obmevik.emailavn.common.ActionEvent;
import com.obmevik.emailavn.common.BaseApplication;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.ui.base.inapp_update.UpdateVersion;
import com.obmevik.emailavn.ui.dialog.FolderSelectorDialogFragment;
import com.obmevik.emailavn.utils.EmailUtils;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.core.support.baselib.R;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import androidx.core.util.Pools;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActionWithMailHelper {
    /**
     * These callback objects are replaced with new instances on every accepted doAction call, and
     * the move, delete and update helpers pass whichever instances were created last.
     */
    public static UpdateEmailsCallback cache;
    public static DeleteEmailsCallback folderCache;
    public static LocalMoveCallback mailCache;
    public static ServerMoveCallback settings;
    /**
     * Time of the last doAction call in milliseconds, used by the 500 ms double-tap guard; it is
     * updated even when a call is dropped.
     */
    public static long lastActionTime = 0;
    public static final int NONE = 0;
    /**
     * Set to the current time when a mail action starts; 0 means no action has started, so
     * isActionWithMailProcessing returns false.
     */
    public static long processingStartTime = 0L;
    /**
     * Cached result of getProcessName; it stays null until a lookup succeeds.
     */
    public static String processName = null;
    /**
     * Cached pid for the pre-P lookup; NONE (0) means it has not been read yet.
     */
    public static int processId = NONE;
    public static Boolean isActionWithMailProcessingFlag = null;
    public static boolean initialized = false;
    public static long confirmTimeoutMillis = 3 * 1000L;
    public static long actionTimeoutMillis = 30 * 1000L;
    public static int retryCount = 3;
    public static volatile boolean enabled = true;

    /**
     * The single permission that hasContactsPermission checks for the current process.
     */
    public static final String[] contactsPermissions = {"android.permission.READ_CONTACTS"};
    public static final int[] themeAttrs = {R.attr.colorPrimary};
    public static final int[] materialThemeAttrs = {com.emailonline.officemail.amoemail.R.attr.colorPrimaryVariant};
    public static final Pools.SynchronizedPool lock = new Pools.SynchronizedPool(3);

    public static void checkThemeAttributes(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // ThemeEnforcement values are resolved from the view's attributes, falling back to the
        // default style attribute and the default style resource.
        TypedArray a = context.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.ThemeEnforcement, defStyleAttr, defStyleRes);
        // Index 1 of ThemeEnforcement read as a boolean; when false, only the AppCompat check below runs.
        boolean isMaterialTheme = a.getBoolean(1, false);
        a.recycle();
        if (isMaterialTheme) {
            TypedValue value = new TypedValue();
            boolean didResolve = context.getTheme()
                    .resolveAttribute(
                            com.emailonline.officemail.amoemail.R.attr.isMaterialTheme,
                            value,
                            true);
            // True when the theme lacks the attribute or sets it to boolean false. For example,
            // type TYPE_INT_BOOLEAN with data 0 gives true, while data 1 skips the
            // MaterialComponents check.
            boolean isMaterialDefined = !didResolve
                    || (value.type == TypedValue.TYPE_INT_BOOLEAN && value.data == 0);

            if (isMaterialDefined) {
                checkStyleAttributes(context, materialThemeAttrs, "Theme.MaterialComponents");
            }
        }
        // The AppCompat check runs in every case, so a theme without colorPrimary throws even when
        // the MaterialComponents check passed.
        checkStyleAttributes(context, themeAttrs, "Theme.AppCompat");
    }

    /**
     * Throws IllegalArgumentException when the style turns on text appearance enforcement
     * (ThemeEnforcement index 2) but the required text appearance is not set, and returns quietly
     * otherwise. Each value in checkedAttributes is an index into the attributes array, not an
     * attribute id.
     */
    public static void checkTextAppearance(
            Context context,
            AttributeSet attrs,
            int[] attributes,
            int defStyleAttr,
            int defStyleRes,
            int... checkedAttributes) {
        TypedArray a = context.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.ThemeEnforcement, defStyleAttr, defStyleRes);
        boolean isMaterialThemeFinal = a.getBoolean(2, false);
        // Enforcement is off, so the array is recycled here, because the recycle further down is
        // never reached on this path.
        if (!isMaterialThemeFinal) {
            a.recycle();
            return;
        }

        boolean textAppearanceAfault;
        // With explicit attributes, every one must resolve to a resource; the first missing one
        // fails the check. Without them, index 0 of ThemeEnforcement must resolve instead.
        if (checkedAttributes.length != 0) {
            // Every requested attribute must point to a resource
            TypedArray checked = context.obtainStyledAttributes(attrs, attributes, defStyleAttr, defStyleRes);
            // For example, with indices {0, 2}, a resource at index 0 and none at index 2 leave
            // this false after the second pass, so the exception below is thrown.
            textAppearanceAfault = true;
            for (int checkedAttr : checkedAttributes) {
                if (checked.getResourceId(checkedAttr, -1) == -1) {
                    textAppearanceAfault = false;
                    break;
                }
            }
            checked.recycle();
        } else {
            // Index 0 of ThemeEnforcement must hold a resource; -1 is the default returned when it
            // does not.
            textAppearanceAfault = a.getResourceId(0, -1) != -1;
        }
        a.recycle();
        if (!textAppearanceAfault) {
            throw new IllegalArgumentException(
                    "This component requires that you specify a valid TextAppearance attribute. Update "
                            + "your app theme to inherit from Theme.MaterialComponents (or a descendant).");
        }
    }

    /**
     * Reads the attributes from the context's theme and throws IllegalArgumentException naming
     * parent at the first attribute without a value. The array is recycled on both the throwing
     * path and the normal path.
     */
    public static void checkStyleAttributes(
            Context context, int[] expectedAttributes, String parent) {
        TypedArray a = context.obtainStyledAttributes(expectedAttributes);
        int i = 0;
        while (i < expectedAttributes.length) {
            if (!a.hasValue(i)) {
                a.recycle();
                throw new IllegalArgumentException(
                        "The style on this component requires your app theme to be "
                                + parent
                                + " (or a descendant).");
            }
            i++;
        }
        a.recycle();
    }

    /**
     * Returns the WebView provider's support-library factory as an InvocationHandler. It loads a
     * glue class through the provider's class loader and calls that class's static factory method.
     */
    public static InvocationHandler getWebViewProviderFactory()
            throws ClassNotFoundException,
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        ClassLoader classLoader;
        // From API 28 the provider class loader is public. Earlier releases reach it through the
        // hidden static getFactory method, and reflection errors there are wrapped in
        // RuntimeException instead of being declared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            classLoader = WebView.getWebViewClassLoader();
        } else {
            try {
                Method method = WebView.class.getDeclaredMethod("getFactory");
                method.setAccessible(true);
                classLoader = method.invoke(null).getClass().getClassLoader();
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        Class<?> supportLibReflectionUtilClass =
                Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, classLoader);
        Method createWebViewProviderFactoryMethod =
                supportLibReflectionUtilClass.getDeclaredMethod("createWebViewProviderFactory");
        Object providerFactory = createWebViewProviderFactoryMethod.invoke(null);
        // The cast throws ClassCastException if the factory object does not implement
        // InvocationHandler.
        return (InvocationHandler) providerFactory;
    }

    /**
     * Calls the static EmojiConsistency.getEmojiConsistencySet by reflection and returns its set
     * only when every element is an int array. A missing class or method, any thrown error, a null
     * result or any other element type yields an empty set.
     */
    public static Set getEmojiConsistencySet() {
        try {
            Class emojiConsistencyCalss = Class.forName("android.text.EmojiConsistency");
            Method method =
                    emojiConsistencyCalss.getMethod("getEmojiConsistencySet");
            Object result = method.invoke(null);
            if (result == null) {
                return Collections.emptySet();
            }
            Set resultSet = (Set) result;
            for (Object item : resultSet) {
                if (!(item instanceof int[])) {
                    return Collections.emptySet();
                }
            }
            return resultSet;
        } catch (Throwable t) {
            return Collections.emptySet();
        }
    }

    /**
     * Gets the name of this app's process, or null if it could not be read.
     */
    public static String getProcessName() {
        // The name is cached, and after a failed lookup the field stays null, so the next call
        // tries again.
        if (processName == null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                int pid = processId;
                if (pid == 0) {
                    // The pid is read once and cached in processId for later calls.
                    pid = processId = android.os.Process.myPid();
                }
                String name = null;
                if (pid > 0) {
                    // The capacity is 14 characters for "/proc/" and "/cmdline" plus the pid
                    // digits; for example, pid 1234 gives "/proc/1234/cmdline" at 18 characters.
                    String fileName = new StringBuilder(14 + String.valueOf(pid).length())
                            .append("/proc/")
                            .append(pid)
                            .append("/cmdline")
                            .toString();
                    BufferedReader reader = null;
                    try {
                        // Disk reads are allowed only while the file is opened, and the previous
                        // thread policy is restored in finally even when opening fails.
                        StrictMode.ThreadPolicy savedPolicy = StrictMode.allowThreadDiskReads();
                        try {
                            reader = new BufferedReader(new FileReader(fileName));
                        } finally {
                            StrictMode.setThreadPolicy(savedPolicy);
                        }
                        String line = reader.readLine();
                        Intrinsics.checkNotNull(line);
                        // Only the first line is kept, and trim also removes the NUL characters
                        // that end entries in cmdline, since it strips every leading and trailing
                        // character at or below a space.
                        name = line.trim();
                    } catch (IOException ignore) {
                    } finally {
                        // Runs on every path, including when opening failed and reader is still
                        // null.
                        AbstractDecoder.closeQuietly(reader);
                    }
                }
                processName = name;
            }
        }
        return processName;
    }

    /**
     * Reads cached update info stored as JSON under KEY_VERSION_UPDATE_DATA. A missing or empty
     * value returns null; otherwise Gson parses it into UpdateVersion.
     */
    public static UpdateVersion getUpdateVersion() {
        SharedPreferences sharedPreferences = AppPrefs.prefs;
        String jsonString = sharedPreferences.getString("KEY_VERSION_UPDATE_DATA", "");
        if (jsonString != null && jsonString.length() != 0) {
            return new Gson().fromJson(jsonString, UpdateVersion.class);
        } else {
            return null;
        }
    }

    /**
     * Moves the emails in the local store and then on the server, sending only the first email's
     * folder as the source, so the list must not be empty. The callback is notified before either
     * move starts.
     */
    public static void moveEmailsToFolder(String targetFolderName, ArrayList emails, ItemConsumer callback) {
        processingStartTime = System.currentTimeMillis();

        callback.onActionPerformed();
        LocalMailActions.moveEmailsLocally(emails, targetFolderName, mailCache);
        ImapSession.getInstance()
                .updateEmailList(
                        emails,
                        ((Email) emails.get(0)).folderName,
                        targetFolderName,
                        settings
                );
    }

    /**
     * Folder type 4 is handled as the spam folder: emails there are moved back to the inbox and
     * their senders unmarked. Emails in any other folder go to the account's spam folder and their
     * senders are marked. Unlike moveEmailsToFolder, the server update starts before the local
     * move and the callback runs last.
     */
    public static void markSpam(ArrayList emails, ItemConsumer callback, int folderType) {
        processingStartTime = System.currentTimeMillis();
        if (folderType != 4) {
            String spamFolder = AccountRepository.getCurrentAccount()
                    .getFolderNameSpam();
            String folderName = ((Email) emails.get(0)).folderName;
            ImapSession.getInstance()
                    .updateEmailList(
                            emails,
                            folderName,
                            spamFolder,
                            settings
                    );
            LocalMailActions.moveEmailsLocally(emails, spamFolder, mailCache);
            ArrayList blackContacts = EmailUtils.toBlackContacts(emails);
            DatabaseHolder database = DatabaseHolder.getInstance();
            MarkSpamContactsAction action = new MarkSpamContactsAction(database, blackContacts);
            // The contact change runs on the io scheduler, and subscribe is called without any
            // handlers, so nothing here waits for it.
            Completable observable = Completable.fromAction(action).subscribeOn(Schedulers.io());
            observable.observeOn(AndroidSchedulers.mainThread()).subscribe();
            callback.onActionPerformed();
        } else {
            String inboxFolder = AccountRepository.getCurrentAccount()
                    .getFolderNameInbox();
            String folderName = ((Email) emails.get(0)).folderName;
            ImapSession.getInstance()
                    .updateEmailList(
                            emails,
                            folderName,
                            inboxFolder,
                            settings
                    );
            LocalMailActions.moveEmailsLocally(emails, inboxFolder, mailCache);
            ArrayList blackContacts = EmailUtils.toBlackContacts(emails);
            DatabaseHolder database = DatabaseHolder.getInstance();
            UnmarkSpamContactsAction action = new UnmarkSpamContactsAction(database, blackContacts);
            Completable observable = Completable.fromAction(action).subscribeOn(Schedulers.io());
            observable.observeOn(AndroidSchedulers.mainThread()).subscribe();
            callback.onActionPerformed();
        }
    }

    /**
     * Checks READ_CONTACTS for this process's own pid and uid.
     */
    public static boolean hasContactsPermission(Context context) {
        String permission = contactsPermissions[0];
        int pid = android.os.Process.myPid();
        int pkgUid = android.os.Process.myUid();
        return context.checkPermission(permission, pid, pkgUid) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isActionWithMailProcessing() {
        // Busy for 10 seconds after the last action start. With a start at 1,000 ms and now at
        // 9,000 ms the gap is 8,000 and this returns true; at 11,000 ms it returns false.
        boolean isProcessing = processingStartTime > 0 && System.currentTimeMillis() - processingStartTime < 10000L;
        Logger.log("ActionWithMailHelper", "isActionWithMailProcessing: ", isProcessing);
        return isProcessing;
    }

    public static boolean hasSource(MotionEvent event, int source) {
        // True only when every bit of source is set in the event's source; with source 0x3, an
        // event source of 0x7 matches and 0x5 does not.
        return (event.getSource() & source) == source;
    }

    /**
     * Merges two strings character by character, starting with first. first must be as long as
     * second or one character longer, so "ace" and "bd" give "abcde", while "ab" and "abc" throw.
     */
    public static String interleave(String first, String second) {
        int lengthDifference = first.length() - second.length();

        if (lengthDifference < 0 || lengthDifference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }

        StringBuilder resultBuilder = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            resultBuilder.append(first.charAt(i));
            if (second.length() > i) {
                resultBuilder.append(second.charAt(i));
            }
        }

        return resultBuilder.toString();
    }

    /**
     * Runs both theme checks, which throw on failure, before reading the attributes; the caller
     * owns the returned TypedArray and must recycle it.
     */
    public static TypedArray obtainStyledAttributesChecked(Context context, AttributeSet attrs, int[] attrResAttrs, int defStyleAttr, int defStyleRes, int... checkedAttributes) {
        checkThemeAttributes(context, attrs, defStyleAttr, defStyleRes);
        checkTextAppearance(context, attrs, attrResAttrs, defStyleAttr, defStyleRes, checkedAttributes);
        TypedArray finalObtainStyledAttributes = context.obtainStyledAttributes(attrs, attrResAttrs, defStyleAttr, defStyleRes);
        return finalObtainStyledAttributes;
    }

    /**
     * Folder types 5 and 6 delete the emails outright, both locally and on the server; every other
     * type moves them to the account's trash folder. The folder type is read from the first email,
     * so the list must be non-empty.
     */
    public static void deleteEmails(ArrayList emails, ItemConsumer callback) {
        processingStartTime = System.currentTimeMillis();
        Account currentAccount = AccountRepository.getCurrentAccount();

        int folderType = ((Email) emails.get(0)).getFolderType();
        if (folderType == 5 || folderType == 6) {
            // The callback runs before either delete starts, so the caller is notified ahead of
            // the outcome.
            callback.onActionPerformed();

            DatabaseHolder database = DatabaseHolder.getInstance();
            DeleteLocalEmailsAction localAction = new DeleteLocalEmailsAction(database, emails);
            Completable localDelete = Completable.fromAction(localAction);
            // One io scheduler is shared by the local and server deletes, which are separate
            // subscriptions with no ordering between them.
            Scheduler ioScheduler = Schedulers.io();
            Completable localObservable = localDelete.subscribeOn(ioScheduler);
            localObservable.observeOn(AndroidSchedulers.mainThread()).subscribe();

            ImapSession session = ImapSession.getInstance();
            DeleteEmailsCallback deleteCallback = folderCache;
            DeleteServerEmailsAction serverAction = new DeleteServerEmailsAction(session, emails);
            Observable serverDelete = Observable.create(serverAction).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread());
            // Server results are delivered on the main thread to ServerDeleteObserver, together
            // with the delete callback created by the last doAction.
            serverDelete.subscribe(new ServerDeleteObserver(0, session, deleteCallback, emails));
        } else {
            String trashFolder = currentAccount.getFolderNameTrash();
            // moveEmailsToFolder stamps processingStartTime again and notifies the callback
            // itself.
            moveEmailsToFolder(trashFolder, emails, callback);
        }
    }

    /**
     * Entry point for a mail action from the UI. Every path works on copies of the given emails,
     * and each case either acts at once or hands the copies to a dialog listener.
     */
    public static void doAction(Context context, androidx.fragment.app.FragmentManager fragmentManager, View view, ActionEvent eventType, List emails, boolean isShowConfirmCheck, ItemConsumer listener) {
        long currentTime = System.currentTimeMillis();
        // Double-tap guard: with the previous call at 10,000 ms and this one at 10,300 ms, the gap
        // is 300, so this call returns without acting.
        boolean isDoubleClick = currentTime - lastActionTime < 500;
        lastActionTime = currentTime;
        if (isDoubleClick) {
            return;
        }
        Logger.log("ActionWithMailHelper doAction", eventType);
        // New callbacks are created before the switch, so every helper below passes the instances
        // tied to this action.
        cache = new UpdateEmailsCallback();
        folderCache = new DeleteEmailsCallback();
        mailCache = new LocalMoveCallback();
        settings = new ServerMoveCallback();

        ArrayList clonedEmails = new ArrayList();
        Iterator iterator = emails.iterator();

        while (iterator.hasNext()) {
            Email email = (Email) iterator.next();
            // Each email is rebuilt through the Email constructor, so the field changes in READ
            // and FLAGGED are made on these new objects rather than on the caller's list items.
            clonedEmails.add(new Email(email));
        }
        switch (eventType) {
            case DELETE:
                if (clonedEmails.size() == 0) {
                    return;
                }
                // When the don't-ask preference is set, deletion runs at once without a dialog.
                if (AbstractDecoder.getBooleanPref(BaseApplication.Companion.getContext(), "KEY_DONT_ASK_CONFIRM_DELETE", Boolean.FALSE)) {
                    deleteEmails(clonedEmails, listener);
                    return;
                }
                String confirmDeleteAccountMessage = view.getContext()
                        .getString(com.emailonline.officemail.amoemail.R.string.str_delete_this_account);
                DeleteConfirmDialog confirmCheckDialog = new DeleteConfirmDialog();
                Bundle deleteBundle = new Bundle();
                deleteBundle.putString("BUNDLE_KEY_TITLE", confirmDeleteAccountMessage);
                confirmCheckDialog.setArguments(deleteBundle);
                confirmCheckDialog.confirmListener = new DeleteConfirmListener(0, view, clonedEmails, listener);
                confirmCheckDialog.show(fragmentManager, "");
                return;
            case READ: {
                processingStartTime = System.currentTimeMillis();
                // The new state is the opposite of the first email's state and is applied to all
                // of them: a list of one unread and one read email becomes entirely read. This
                // case has no empty check, so the list must hold at least one email.
                boolean isUnRead = !((Email) clonedEmails.get(0)).isUnRead;
                Iterator readIterator = clonedEmails.iterator();

                while (readIterator.hasNext()) {
                    Email email = (Email) readIterator.next();
                    email.isUnRead = isUnRead;
                }

                // The listener is notified before the local update starts.
                listener.onActionPerformed();
                LocalMailActions.updateEmails(clonedEmails, cache);
                return;
            }
            case FLAGGED: {
                processingStartTime = System.currentTimeMillis();
                // Same rule as READ: the first email's flag is inverted and set on every email,
                // and the list must hold at least one email.
                boolean isFlagged = !((Email) clonedEmails.get(0)).isFlagged;
                Iterator flagIterator = clonedEmails.iterator();

                while (flagIterator.hasNext()) {
                    Email email = (Email) flagIterator.next();
                    email.isFlagged = isFlagged;
                }

                listener.onActionPerformed();
                LocalMailActions.updateEmails(clonedEmails, cache);
                return;
            }
            case SPAM:
                if (clonedEmails.isEmpty()) {
                    return;
                }

                int folderType = ((Email) clonedEmails.get(0)).getFolderType();
                // The dialog is skipped when the don't-ask preference is set or when the caller
                // passes isShowConfirmCheck as true.
                if (AbstractDecoder.getBooleanPref(BaseApplication.Companion.getContext(), "KEY_DONT_ASK_CONFIRM_SPAM", Boolean.FALSE) || isShowConfirmCheck) {
                    markSpam(clonedEmails, listener, folderType);
                    return;
                }
                SpamConfirmDialog confirmSpamDialog = new SpamConfirmDialog();
                String confirmMessage;
                // Folder type 4 gets the un-spam prompt, matching the branch markSpam takes for
                // that type.
                if (folderType == 4) {
                    confirmMessage = BaseApplication.Companion.getContext().getString(com.emailonline.officemail.amoemail.R.string.confirm_un_spam);
                } else {
                    confirmMessage = BaseApplication.Companion.getContext().getString(com.emailonline.officemail.amoemail.R.string.confirm_marking_spam);
                }

                Bundle spamBundle = new Bundle();
                spamBundle.putString("BUNDLE_KEY_TITLE", confirmMessage);
                confirmSpamDialog.setArguments(spamBundle);
                confirmSpamDialog.confirmListener = new SpamConfirmListener(context, clonedEmails, listener, folderType);
                confirmSpamDialog.show(fragmentManager, "");
                return;
            case MOVE:
                if (clonedEmails.size() == 0) {
                    return;
                }
                // The first email's current folder name is passed to the folder picker.
                String folderName = ((Email) clonedEmails.get(0)).folderName;
                FolderSelectorDialogFragment folderDialog = new FolderSelectorDialogFragment();
                Bundle folderArgs = new Bundle();
                folderArgs.putString("BUNDLE_KEY_FOLDER_NAME", folderName);
                folderDialog.setArguments(folderArgs);
                folderDialog.listener = new FolderSelectedListener(view, clonedEmails, listener);
                folderDialog.show(fragmentManager, null);
                return;
        }
    }

    /**
     * Throws when value is negative; for example, value -1 with name "count" gives the message
     * "count (-1) must be >= 0".
     */
    public static void checkNonNegative(long value, String valueName) {
        if (value < 0) {
            throw new IllegalArgumentException(valueName + " (" + value + ") must be >= 0");
        }
    }

    /**
     * Throws ArithmeticException when condition is false, with a message about the UNNECESSARY
     * rounding mode.
     */
    public static void checkNecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
