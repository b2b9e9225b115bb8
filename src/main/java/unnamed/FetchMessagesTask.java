/*
 * Loads the most recent messages of one IMAP folder for an account and delivers them to a callback
 * as one sorted list. subscribe checks the network, then reuses or opens the folder through the
 * client's openFolders cache. It bulk-fetches envelope, content info, flags and the X-mailer
 * header, parses the messages and sorts them with MessageComparator. Success ends with onNext
 * followed by onComplete. A missing network or any exception is reported as text through
 * MailClient.reportError, and onComplete is then not called.
 */
package unnamed;

import android.content.Context;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.utils.EmailUtils;
import com.emailonline.officemail.amoemail.R;
import com.sun.mail.imap.IMAPFolder;

import jakarta.mail.FetchProfile;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;

import java.util.ArrayList;
import java.util.Arrays;

public final class FetchMessagesTask implements MailSubscriber {
    public final Account account;
    public final String folderName;
    public final ImapSession mailStore;

    public FetchMessagesTask(ImapSession mailStore, String folderName, Account account) {
        this.mailStore = mailStore;
        this.folderName = folderName;
        this.account = account;
    }

    @Override
    public final void subscribe(Callback4 resultCallback) {
        MailClient client = this.mailStore;
        String folderName = this.folderName;
        Account account = this.account;
        try {
            if (!NetworkUtils.isNetworkAvailable()) {
                Context context = AppContextHolder.instance.context;
                MailClient.reportError(resultCallback, EmailUtils.getString2(R.string.str_no_intenet));
                return;
            }
            BodyFetchHelper.cancelProcess();
            IMAPFolder folder = (IMAPFolder) client.openFolders.get(folderName);
            // A cached folder is reused only while it is still open. Otherwise the folder is
            // reopened in read-write mode (2) and replaces the cache entry for that name.
            if (folder == null || !folder.isOpen()) {
                folder = (IMAPFolder) client.store.getFolder(folderName);
                folder.open(2);
                client.openFolders.put(folderName, folder);
            }
            int messageCount = folder.getMessageCount();
            // An empty folder yields an empty list rather than an error, and onComplete still
            // follows.
            if (messageCount <= 0) {
                resultCallback.onNext(new ArrayList());
            } else {
                FetchProfile fetchProfile = new FetchProfile();
                fetchProfile.add(FetchProfile.Item.ENVELOPE);
                fetchProfile.add(FetchProfile.Item.CONTENT_INFO);
                fetchProfile.add(FetchProfile.Item.FLAGS);
                fetchProfile.add("X-mailer");
                // only the newest 500 messages are fetched
                Message[] messages = folder.getMessages(Math.max(messageCount - 499, 1), messageCount);
                // The bulk fetch loads the listed items for all selected messages before the
                // parser reads them.
                folder.fetch(messages, fetchProfile);
                MessageComparator comparator = new MessageComparator();
                ArrayList parseMessages = EmailParser.parseMessages(Arrays.asList(messages), folderName, account, 3);
                parseMessages.sort(comparator);
                resultCallback.onNext(parseMessages);
            }
            resultCallback.onComplete();
        } catch (MessagingException e) {
            StringBuilder sb = new StringBuilder("MessagingException :");
            sb.append(e);
            MailClient.reportError(resultCallback, sb.toString());
        } catch (Exception e2) {
            StringBuilder sb2 = new StringBuilder("Exception :");
            sb2.append(e2);
            MailClient.reportError(resultCallback, sb2.toString());
        }
    }
}
