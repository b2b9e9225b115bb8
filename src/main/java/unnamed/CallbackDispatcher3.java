/*
 * Holds a kind code and two untyped operands, and each method casts those operands by that code,
 * so a caller must pass operands that match the kind it picks. The flag-sync path of subscribe
 * opens the folder named by the first email or reuses the one cached on the client. It then
 * searches that folder once for all the emails' Message-IDs and copies each local email's read and
 * flagged state onto the matching server message. Failures queue MASK actions under the current
 * account's address: one email's when a single message fails, the whole batch's when the search or
 * the folder access fails.
 */
package unnamed;

import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.data.entity.ActionEmailEnum;
import com.obmevik.emailavn.data.entity.Email;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.IMAPMessage;

import jakarta.mail.Flags;
import jakarta.mail.Message;
import jakarta.mail.search.MessageIDTerm;
import jakarta.mail.search.OrTerm;
import jakarta.mail.search.SearchTerm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mail callbacks: kind picks the branch in accept (a result handed to a RequestCallback, or
 * stored mails saved after a delete) and in subscribe (read and flag state pushed to the server).
 */
public final class CallbackDispatcher3 implements MailSubscriber, ValueConsumer {

    /**
     * accept treats 6 as a delivery and any other value as a post-delete save; subscribe treats 3
     * as a single-email process and any other value as a flag sync.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackDispatcher3(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object variable) {
        switch (this.kind) {
            case 6: {
                RequestCallback callback = (RequestCallback) this.first;
                ArrayList items = (ArrayList) this.second;
                callback.deliver(items);
                return;
            }

            default: {
                ArrayList deleted = (ArrayList) this.first;
                List emails = (List) this.second;
                // The first operand is the deleted list, used here only for its size; the second
                // holds the emails that are then saved.
                Logger.log(new Object[] {"MainModel", "updateBodyAndSaveToDB: delete success, size = ", deleted.size()});
                DatabaseHolder.getInstance().saveEmails(emails);
                return;
            }
        }
    }

    @Override
    public void subscribe(Callback4 callback) {
        switch (this.kind) {
            case 3: {
                ((MailClient) this.first).processEmail((Email) this.second, callback);
                return;
            }

            default: {
                MailClient client = (ImapSession) this.first;
                ArrayList emails = (ArrayList) this.second;
                try {
                    // All emails in the batch are assumed to share the first one's folder; an
                    // empty list throws here and ends in the outer catch, which reports the error.
                    String folderName = ((Email) emails.get(0)).folderName;
                    IMAPFolder folder = (IMAPFolder) client.openFolders.get(folderName);
                    if (folder == null || !folder.isOpen()) {
                        folder = (IMAPFolder) client.store.getFolder(folderName);
                        // Mode 2 is Folder.READ_WRITE, which setFlag needs; the opened folder is
                        // cached on the client for later calls.
                        folder.open(2);
                        client.openFolders.put(folderName, folder);
                    }
                    if (folder.getMessageCount() <= 0) {
                        MailClient.reportError(callback, "No message in this folder !");
                    } else {
                        try {
                            ArrayList terms = new ArrayList<>();
                            // Keys are the stored emailId values and must equal the server's
                            // Message-ID header to match; a duplicate id keeps the last email.
                            HashMap emailsById = new HashMap<>();
                            int size = emails.size();
                            for (int i = 0; i < size; i++) {
                                Email email = (Email) emails.get(i);
                                terms.add(new MessageIDTerm(email.emailId));
                                emailsById.put(email.emailId, email);
                            }
                            // One OR search fetches every requested message in a single server
                            // round trip.
                            Message[] messages = folder.search(new OrTerm((SearchTerm[]) terms.toArray(new SearchTerm[0])));
                            if (messages != null) {
                                for (Message message : messages) {
                                    Email email = null;
                                    try {
                                        IMAPMessage imapMessage = (IMAPMessage) message;
                                        email = (Email) emailsById.get(imapMessage.getMessageID());
                                        if (email != null) {
                                            // For example, an email with isUnRead true and
                                            // isFlagged false clears both SEEN and FLAGGED on the
                                            // server.
                                            imapMessage.setFlag(Flags.Flag.SEEN, !email.isUnRead);
                                            imapMessage.setFlag(Flags.Flag.FLAGGED, email.isFlagged);
                                        }
                                    } catch (Exception e) {
                                        // Flags that could not be written to the server are queued for a later retry
                                        if (email != null) {
                                            MailClient.addEmailAction(ActionEmailEnum.MASK, email.emailId,
                                                    AccountRepository.getCurrentAccount().getAccountEmail(), !email.isUnRead,
                                                    email.isFlagged, email.folderName, null);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // If the search itself fails, the whole batch is queued, as no email's
                            // state is known to have been written.
                            MailClient.addEmailActions(ActionEmailEnum.MASK, emails,
                                    AccountRepository.getCurrentAccount().getAccountEmail(), null, null);
                        }
                    }
                    callback.emit(Boolean.TRUE);
                    callback.complete();
                } catch (Exception e) {
                    // Failures from opening or counting the folder queue the whole batch, and the
                    // exception text goes to the callback as an error.
                    MailClient.addEmailActions(ActionEmailEnum.MASK, emails,
                            AccountRepository.getCurrentAccount().getAccountEmail(), null, null);
                    MailClient.reportError(callback, "Exception :" + e);
                }
                return;
            }
        }
    }
}
