/*
 * Holds two untyped values whose meaning depends on the entry point. apply reads them as a
 * MailClient and an Account, runTask as a list of emails and a folder name, and subscribe as an
 * ImapSession and a list of emails. An instance built for one entry point fails on its casts in
 * the others, so callers must match the constructor arguments to the method they call. Results
 * come back through an RxJava observable, a SingleEmitter or a Callback4.
 */
package unnamed;

import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.sun.mail.imap.IMAPFolder;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import jakarta.mail.Flags;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.search.MessageIDTerm;
import jakarta.mail.search.OrTerm;
import jakarta.mail.search.SearchTerm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Mail tasks on (first, second): apply signs an account in (EmailSyncTask), runTask stores mails
 * under another folder, subscribe deletes mails from the trash folder on the server.
 */
public final class MailOperationHandler implements Function, MailSubscriber, ConsumerTask {
    public final Object second;
    public final Object first;

    public MailOperationHandler(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public Object apply(Object obj) {
        MailClient mailClient = (MailClient) this.first;
        final Account account = (Account) this.second;
        final Long n = (Long)obj;
        // The sync work runs on the IO scheduler, and its results are delivered on the Android
        // main thread.
        return Observable.create(new EmailSyncTask(0, mailClient, account)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void runTask(SingleEmitter emitter) {
        ArrayList emails = (ArrayList) this.first;
        String folder = (String) this.second;

        // Copies the emails rather than editing them, and gives each copy the new folder name.
        ArrayList<Email> emailsWithFolder = new ArrayList<>();
        for (Object item : emails) {
            Email email = (Email) item;
            Email newEmail = new Email(email);
            newEmail.folderName = folder;
            emailsWithFolder.add(newEmail);
        }
        ((EmailDatabase) DatabaseHolder.getInstance().database).contactDao().delete(emails);
        List<Long> contactInserted = ((EmailDatabase) DatabaseHolder.getInstance().database).contactDao().insertAll(emailsWithFolder);
        // Success needs at least one row id back from insertAll; null or an empty list is reported
        // as an error.
        if (contactInserted == null || contactInserted.size() <= 0) {
            emitter.onError(new Throwable("Not found email to mask on DB"));
        } else {
            emitter.onSuccess(true);
        }
    }

    @Override
    public void subscribe(Callback4 callback) {
        ArrayList emails = (ArrayList) this.second;
        ImapSession imapSession = (ImapSession) this.first;
        try {
            String folderNeed = AccountRepository.getCurrentAccount().getFolderNeed(5).apiName;
            // Reuses a folder cached in the session while it is still open; otherwise it fetches
            // the folder from the store, opens it and caches it for later calls.
            IMAPFolder imapFolder = (IMAPFolder) imapSession.openFolders.get(folderNeed);
            if (imapFolder == null || !imapFolder.isOpen()) {
                imapFolder = (IMAPFolder) imapSession.store.getFolder(folderNeed);
                // Mode 2 is Folder.READ_WRITE in Jakarta Mail, which is needed to set the DELETED
                // flag and expunge.
                imapFolder.open(2);
                imapSession.openFolders.put(folderNeed, imapFolder);
            }
            int messageCount = imapFolder.getMessageCount();
            if (messageCount > 0) {
                try {
                    ArrayList searchTerms = new ArrayList();
                    Iterator it = emails.iterator();
                    while (it.hasNext()) {
                        // One MessageIDTerm per email, joined with OrTerm, so a single search
                        // returns every server message that matches any of the ids.
                        searchTerms.add(new MessageIDTerm(((Email) it.next()).emailId));
                    }
                    Message[] messages = imapFolder.search(new OrTerm((SearchTerm[]) searchTerms.toArray(new SearchTerm[0])));
                    if (messages != null && messages.length > 0) {
                        for (Message message : messages) {
                            message.setFlag(Flags.Flag.DELETED, true);
                        }
                        // Expunging only the messages found removes them from the server folder.
                        imapFolder.expunge(messages);
                    }
                } catch (Exception e) {
                    // A failed search or delete falls back to MailClient.deleteEmails, and success
                    // is still reported below.
                    MailClient.deleteEmails(emails);
                }
            } else {
                MailClient.reportError(callback, "No message in this folder !");
            }
            Logger.log("JavaMailApi", "deleteMessage: success");
            callback.onSuccess(true);
            callback.onComplete();
        } catch (MessagingException e2) {
            Logger.log("JavaMailApi", "deleteMessage: failed");
            MailClient.deleteEmails(emails);
            MailClient.reportError(callback, "MessagingException :" + e2);
        } catch (Exception e3) {
            Logger.log("JavaMailApi", "deleteMessage: failed");
            MailClient.deleteEmails(emails);
            MailClient.reportError(callback, "Exception :" + e3);
        }
    }
}
