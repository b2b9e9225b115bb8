package unnamed;

import com.obmevik.emailavn.data.entity.Email;
import com.sun.mail.imap.IMAPFolder;

import jakarta.mail.Flags;
import jakarta.mail.Message;
import jakarta.mail.search.MessageIDTerm;
import jakarta.mail.search.OrTerm;
import jakarta.mail.search.SearchTerm;

import java.util.ArrayList;

/**
 * Deletes mails for good on the server: flags them deleted in their folder (the first mail's) and
 * expunges it. When the server can't be reached, the deletes are queued in EmailDelete for a
 * later sync.
 */
public final class DeleteServerEmailsAction implements MailSubscriber {
    public final MailClient store;
    public final ArrayList emails;

    public DeleteServerEmailsAction(MailClient store, ArrayList emails) {
        this.store = store;
        this.emails = emails;
    }

    @Override
    public final void subscribe(Callback4 callback) {
        String folderName = ((Email) emails.get(0)).folderName;
        try {
            IMAPFolder folder = (IMAPFolder) store.openFolders.get(folderName);
            if (folder == null || !folder.isOpen()) {
                folder = (IMAPFolder) store.store.getFolder(folderName);
                folder.open(2);
                store.openFolders.put(folderName, folder);
            }
            ArrayList terms = new ArrayList();
            for (Object email : emails) {
                terms.add(new MessageIDTerm(((Email) email).emailId));
            }
            Message[] messages = folder.search(new OrTerm((SearchTerm[]) terms.toArray(new SearchTerm[0])));
            if (messages != null && messages.length > 0) {
                folder.setFlags(messages, new Flags(Flags.Flag.DELETED), true);
                folder.expunge();
                callback.emit(true);
            } else {
                MailClient.reportError(callback, "No message was found");
            }
            callback.complete();
        } catch (Exception e) {
            MailClient.deleteEmails(emails);
            MailClient.reportError(callback, "Exception :" + e);
        }
    }
}
