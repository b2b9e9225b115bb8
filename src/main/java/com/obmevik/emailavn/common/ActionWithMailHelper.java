/*
 * Runs the user's mail actions (toggle read, toggle flag, spam, move, delete) on a list of emails.
 * `onAction` filters out rapid repeat taps and rebuilds the shared static callbacks. It then
 * either updates status directly or goes through a confirm dialog or folder picker before moving
 * or deleting. Each path tells the caller's `ActionWithMailListener` about the emails, then hands
 * them to `LocalMailActions`, `DatabaseHolder` or `MailServerManager`. The static start time lets
 * other code ask whether an action began within the last ten seconds.
 */
package com.obmevik.emailavn.common;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.h0_2;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.AccountRepository;
import unnamed.DatabaseHolder;
import com.obmevik.emailavn.ui.dialog.FolderSelectorDialogFragment;
import com.obmevik.emailavn.utils.Logger;
import com.obmevik.emailavn.utils.ToastHelper;
import com.obmevik.emailavn.utils.Utils;
import com.core.adslib.sdk.openbeta.AppContext;
import com.emailonline.officemail.amoemail.R;

import f3.OperationCallback;

import g3.MailServerManager;

import i3.LocalMailActions;

import java.util.List;

import z3.DeleteConfirmDialog;
import z3.SpamConfirmDialog;

public class ActionWithMailHelper {

    /**
     * Static callbacks passed to the local and server operations; `initListener` replaces all six
     * at the start of every non-rejected `onAction` call.
     */
    private static OperationCallback maskMessageServerListener;
    private static OperationCallback maskMessageListener;
    private static OperationCallback deleteMessageServerListener;
    private static OperationCallback deleteMessageListener;
    private static OperationCallback moveMessageServerListener;
    private static OperationCallback moveMessageListener;
    /**
     * Time of the previous `onAction` call in milliseconds; it is updated even when that call was
     * rejected as too fast.
     */
    private static long lastClick;
    /**
     * Set when an action actually starts running, not when a dialog opens; it stays 0 until the
     * first action, which keeps `isActionWithMailProcessing` false.
     */
    private static long startTimePerformingAction;

    /**
     * Milliseconds that must pass between two `onAction` calls for the second to run.
     */
    private static final long MIN_PERIOD_BETWEEN_ACTION = 500;


    public static void onAction(Context context, h0_2 fragmentManager, View vRoot, ActionEvent actionType, List<Email> emails,
                                @NonNull ActionWithMailListener listener) {
        onAction(context, fragmentManager, vRoot, actionType, emails, false, listener);
    }

    /**
     * `isSendSpamDirectly` only affects SPAM and skips its confirm dialog; the other action types
     * ignore it.
     */
    public static void onAction(Context context, h0_2 fragmentManager, View vRoot, ActionEvent actionType, List<Email> emails, boolean isSendSpamDirectly, @NonNull ActionWithMailListener listener) {
        if (isFastClick())
            return;

        Logger.log("ActionWithMailHelper doAction", actionType);
        // Runs before any branch, so dialogs opened below use the callbacks built by this call.
        initListener();

        // From here on every step, including dialog lambdas, works on the list returned by
        // `Utils.copyEmails`, not on the caller's list.
        emails = Utils.copyEmails(emails);
        switch (actionType) {
            case READ:
                startTimePerformingAction = System.currentTimeMillis();
                Utils.toggleUnread(emails);
                // The listener hears about the toggled emails before `updateStatus` is called, so
                // the UI can reflect the new state first.
                listener.onPrepareToPerformAction(emails);
                LocalMailActions.updateStatus(emails, maskMessageListener, maskMessageServerListener);
                break;

            case FLAGGED:
                startTimePerformingAction = System.currentTimeMillis();
                Utils.toggleFlagged(emails);
                listener.onPrepareToPerformAction(emails);
                LocalMailActions.updateStatus(emails, maskMessageListener, maskMessageServerListener);
                break;

            case SPAM:
                // SPAM, MOVE and DELETE may wait on a dialog, so their work and timestamp happen
                // later, inside the confirm or selection callbacks.
                confirmOnActionSpam(context, fragmentManager, emails, isSendSpamDirectly, listener);
                break;

            case MOVE:
                handleOnActionMove(fragmentManager, vRoot, emails, listener);
                break;

            case DELETE:
                confirmOnActionDelete(fragmentManager, vRoot, emails, listener);
                break;
        }
    }

    private static void confirmOnActionDelete(h0_2 fragmentManager, View vRoot, List<Email> emails,
                                              @NonNull ActionWithMailListener listener) {
        // Returning here avoids `emails.get(0)` on an empty list further down the delete path.
        if (emails.size() == 0) {
            return;
        }

        boolean isDontAskAgain = Utils.isDontAskConfirmDelete();

        // When the user has chosen not to be asked again, the delete runs at once with no dialog.
        if (isDontAskAgain) {
            handleOnActionDelete(vRoot, emails, listener);
            return;
        }


        DeleteConfirmDialog dialogDeleteConfirm = DeleteConfirmDialog.newInstance(vRoot.getContext()
                .getString(R.string.str_delete_this_account));

        dialogDeleteConfirm.setOnConfirmListener(() -> handleOnActionDelete(vRoot, emails, listener));
        dialogDeleteConfirm.show(fragmentManager, "");
    }

    private static void confirmOnActionSpam(Context context, h0_2 fragmentManager, List<Email> emails,
                                            boolean isSendSpamDirectly,
                                            ActionWithMailListener listener) {

        if (emails.isEmpty()) {
            return;
        }
        boolean isDontAskAgain = Utils.isDontAskConfirmSpam();
        // The first email's folder type picks the route for the whole list, so mixed selections
        // all follow the first email.
        int fromFolderType = emails.get(0).getFolderType();
        if (isDontAskAgain || isSendSpamDirectly) {
            handleOnActionSpam(context, emails, listener, fromFolderType);
        } else {
            SpamConfirmDialog spamConfirmDialog = SpamConfirmDialog.newInstance(fromFolderType);
            spamConfirmDialog.setOnConfirmListener(() ->
                    handleOnActionSpam(context, emails, listener, fromFolderType));
            spamConfirmDialog.show(fragmentManager, "");
        }
    }

    private static void deleteEmails(View vRoot, List<Email> emails, @NonNull ActionWithMailListener listener) {
        // The listener is notified before the local removal and the server delete are started.
        listener.onPrepareToPerformAction(emails);
        DatabaseHolder.getInstance().removeEmails(emails);
        MailServerManager.getInstance().deleteEmails(
                emails, deleteMessageServerListener);
    }


    private static void handleOnActionDelete(View vRoot, List<Email> emails, @NonNull ActionWithMailListener listener) {
        startTimePerformingAction = System.currentTimeMillis();
        Account account = AccountRepository.getCurrentAccount();
        // The caller has already ruled out an empty list, so index 0 exists here.
        int typeOfCurrentFolder = emails.get(0).getFolderType();
        // Emails in folder types 5 and 6 are deleted for good, others go to trash
        boolean isCurrentlyTrashOrSpam = typeOfCurrentFolder == 5 ||
                typeOfCurrentFolder == 6;
        if (isCurrentlyTrashOrSpam) {
            deleteEmails(vRoot, emails, listener);
            return;
        }
        // Any other folder type is sent to the account's trash folder through the same path as a
        // manual move.
        String trashFolderName = account.getFolderNameTrash();
        moveEmailToFolder(vRoot, trashFolderName, emails, listener);
    }

    private static void handleOnActionMove(h0_2 fragmentManager, View vRoot, List<Email> emails,
                                           @NonNull ActionWithMailListener listener) {

        if (emails.size() == 0) {
            return;
        }
        // The picker is opened with the first email's folder, and a selected folder name moves the
        // whole list.
        String currentFolder = emails.get(0).folderName;
        FolderSelectorDialogFragment folderSelectorDialogFragment = FolderSelectorDialogFragment.newInstance(currentFolder);
        folderSelectorDialogFragment.setOnFolderSelectedListener(folderName -> moveEmailToFolder(
                vRoot, folderName, emails, listener));
        folderSelectorDialogFragment.show(fragmentManager, null);
    }

    private static void handleOnActionSpam(Context context, List<Email> emails, @NonNull ActionWithMailListener listener, int fromFolderType) {
        startTimePerformingAction = System.currentTimeMillis();
        // Folder type 4 takes the route back to the inbox; every other type is marked as spam.
        if (fromFolderType != 4) {
            markEmailsAsSpam(context, emails, listener);
        } else {
            removeEmailsFromSpam(context, emails, listener);
        }
    }

    /**
     * The success handlers do nothing. The local failure handlers defer to `OperationCallback`,
     * while the delete and move server failures show a toast built from a string resource plus the
     * message.
     */
    private static void initListener() {
        maskMessageListener = new OperationCallback<List<Email>>() {

            @Override
            public void onSuccess(List<Email> newList) {
            }

            @Override
            public void onFailure(List<Email> emails, String message) {
            }
        };
        maskMessageServerListener = new OperationCallback<List<Email>>() {
            @Override
            public void onSuccess(List<Email> newList) {

            }

            @Override
            public void onFailure(List<Email> emails, String message) {
                super.onFailure(emails, message);
            }
        };
        deleteMessageListener = new OperationCallback<List<Email>>() {
            @Override
            public void onSuccess(List<Email> newList) {

            }

            @Override
            public void onFailure(List<Email> emails, String message) {
                super.onFailure(emails, message);
            }
        };
        deleteMessageServerListener = new OperationCallback<List<Email>>() {
            @Override
            public void onSuccess(List<Email> newList) {

            }

            @Override
            public void onFailure(List<Email> emails, String message) {
                ToastHelper.show(Utils.getString2(AppContext.get().getContext(),
                        R.string.str_failed_to_delete_email) + " " + message);
            }
        };
        moveMessageListener = new OperationCallback<List<Email>>() {
            @Override
            public void onSuccess(List<Email> newList) {

            }

            @Override
            public void onFailure(List<Email> emails, String message) {
                super.onFailure(emails, message);
            }
        };
        moveMessageServerListener = new OperationCallback<List<Email>>() {
            @Override
            public void onSuccess(List<Email> newList) {

            }

            @Override
            public void onFailure(List<Email> emails, String message) {
                // The toast is guarded so that a failure while building or showing it is only
                // printed, not thrown back into the server callback.
                try {
                    ToastHelper.show(Utils.getString2(AppContext.get().getContext(),
                            R.string.str_failed_to_delete_email) + " " + message);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        };
    }

    public static boolean isActionWithMailProcessing() {
        // Example: if an action started at T, a query at T+9999 gives true and one at T+10000
        // gives false.
        boolean result = startTimePerformingAction > 0
                && (System.currentTimeMillis() - startTimePerformingAction) < 10000;
        Logger.log("ActionWithMailHelper", "isActionWithMailProcessing: ", result);
        return result;
    }

    private static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Example: calls at 0, 400 and 800 ms; the second and third are both rejected because each
        // is only 400 ms after the one before.
        long timeD = time - lastClick;
        boolean isFast = timeD < MIN_PERIOD_BETWEEN_ACTION;
        lastClick = time;
        return isFast;
    }

    private static void markEmailsAsSpam(Context context, List<Email> emails, @NonNull ActionWithMailListener listener) {
        Account currentAccount = AccountRepository.getCurrentAccount();
        String currentFolder = emails.get(0).folderName;
        String spamFolder = currentAccount.getFolderNameSpam();
        // The move passes both the local and the server callbacks to
        // `LocalMailActions.moveEmails`, and `Utils.toBlackContacts` turns the emails into entries
        // for the black contact list.
        LocalMailActions.moveEmails(emails, spamFolder, currentFolder, moveMessageListener, moveMessageServerListener);
        LocalMailActions.addBlackContacts(Utils.toBlackContacts(emails));
        // Unlike the read, move and delete paths, the listener is told only after the move and the
        // contact update have been started.
        listener.onPrepareToPerformAction(emails);
    }

    private static void moveEmailToFolder(View vRoot, String folderName, List<Email> emails, @NonNull ActionWithMailListener listener) {
        startTimePerformingAction = System.currentTimeMillis();
        listener.onPrepareToPerformAction(emails);
        LocalMailActions.moveEmailsTo(emails, folderName, moveMessageListener);
        // The source folder for the server move is read from the first email, after the local move
        // has been started.
        MailServerManager.getInstance().moveEmails(
                emails, folderName, emails.get(0).folderName, moveMessageServerListener);
    }

    private static void removeEmailsFromSpam(Context context, List<Email> emails, @NonNull ActionWithMailListener listener) {
        Account currentAccount = AccountRepository.getCurrentAccount();
        String inboxFolderName = currentAccount.getFolderNameInbox();
        String currentFolder = emails.get(0).folderName;
        // This mirrors `markEmailsAsSpam`: it moves the emails to the account's inbox and removes
        // the derived contacts from the black list.
        LocalMailActions.moveEmails(emails, inboxFolderName, currentFolder, moveMessageListener, moveMessageServerListener);
        LocalMailActions.removeBlackContacts(Utils.toBlackContacts(emails));
        listener.onPrepareToPerformAction(emails);
    }



    /**
     * Both hooks default to no-ops, so subclasses override only the ones they need.
     */
    public abstract static class ActionWithMailListener {

        public void onPrepareToPerformAction(List<Email> emails) {

        }

        public void onUndoPerformed() {

        }
    }
}
