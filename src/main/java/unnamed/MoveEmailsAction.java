/*
 * Moves a list of emails from one IMAP folder to another and reports the outcome through a
 * callback. It reuses folders already open in the client's cache, or opens them read-write and
 * caches them. It then finds the messages whose Message-ID matches any given email, moves them and
 * expunges the source. Success emits true and then completes; an empty folder or no match reports
 * an error and still completes. A thrown exception instead records a pending MOVE action for the
 * current account and reports the error without completing.
 */
package unnamed;

import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.data.entity.ActionEmailEnum;
import com.obmevik.emailavn.data.entity.Email;
import com.sun.mail.imap.IMAPFolder;

import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.search.MessageIDTerm;
import jakarta.mail.search.OrTerm;
import jakarta.mail.search.SearchTerm;

import java.util.ArrayList;

public final class MoveEmailsAction implements MailSubscriber {
    public final MailClient store;
    public final String sourceFolder;
    public final String targetFolder;
    public final ArrayList emails;

    public MoveEmailsAction(MailClient store, String sourceFolder, String targetFolder, ArrayList emails) {
        this.store = store;
        this.sourceFolder = sourceFolder;
        this.targetFolder = targetFolder;
        this.emails = emails;
    }

    @Override
    public final void subscribe(Callback4 callback) {
        MailClient store = this.store;
        String sourceFolder = this.sourceFolder;
        String targetFolder = this.targetFolder;
        ArrayList emails = this.emails;
        try {
            // A cached folder is used only while it is still open; a closed or missing one is
            // fetched again and replaces the cache entry.
            IMAPFolder sourceFolderObj = (IMAPFolder) store.openFolders.get(sourceFolder);
            if (sourceFolderObj == null || !sourceFolderObj.isOpen()) {
                sourceFolderObj = (IMAPFolder) store.store.getFolder(sourceFolder);
                // Mode 2 is read-write in Jakarta Mail, which moving and expunging need.
                sourceFolderObj.open(2);
                store.openFolders.put(sourceFolder, sourceFolderObj);
            }

            IMAPFolder targetFolderObj = (IMAPFolder) store.openFolders.get(targetFolder);
            if (targetFolderObj == null || !targetFolderObj.isOpen()) {
                targetFolderObj = (IMAPFolder) store.store.getFolder(targetFolder);
                targetFolderObj.open(2);
                store.openFolders.put(targetFolder, targetFolderObj);
            }

            int messageCount = sourceFolderObj.getMessageCount();
            if (messageCount <= 0) {
                // An empty source folder skips the search entirely.
                MailClient.reportError(callback, "No message in folder");
            } else {
                IMAPFolder folder = sourceFolderObj;
                ArrayList terms = new ArrayList();
                int size = emails.size();
                int i = 0;
                while (i < size) {
                    Email email = (Email) emails.get(i);
                    i++;
                    // One term per email; the OR matches any message whose Message-ID equals one
                    // of them.
                    terms.add(new MessageIDTerm(email.emailId));
                }
                OrTerm orTerm = new OrTerm((SearchTerm[]) terms.toArray(new SearchTerm[0]));
                Message[] message = folder.search(orTerm);
                if (message != null && message.length > 0) {
                    // Only messages the server found are moved; emails with no match are left out
                    // without an error.
                    folder.moveMessages(message, targetFolderObj);
                    // Expunge removes messages flagged deleted from the source folder so they no
                    // longer appear there.
                    folder.expunge();
                    callback.emit(true);
                } else {
                    MailClient.reportError(callback, "No message was found");
                }
            }
            // Reached after success and after both non-exception error reports.
            callback.complete();
        } catch (MessagingException e) {
            // The move is recorded as a MOVE action with the current account and both folder
            // names; complete is not called on this path.
            MailClient.addEmailActions(ActionEmailEnum.MOVE, emails, AccountRepository.getCurrentAccount().getAccountEmail(), sourceFolder, targetFolder);
            MailClient.reportError(callback, "MessagingException :" + e);
        } catch (Exception e) {
            // Same handling for any other exception, with a different message prefix.
            MailClient.addEmailActions(ActionEmailEnum.MOVE, emails, AccountRepository.getCurrentAccount().getAccountEmail(), sourceFolder, targetFolder);
            MailClient.reportError(callback, "Exception :" + e);
        }
    }
}
