/*
 * Fetches the flagged messages of one IMAP folder and pushes them to a subscriber. subscribe
 * reuses the client's cached open folder, or opens it read-write and caches it. It then searches
 * for messages whose FLAGGED flag is set and prefetches their envelope, content info, flags and
 * X-mailer header. Each match is recorded in the client's pending map, and the list is parsed,
 * sorted and emitted before completion. Failures go to MailClient.reportError instead.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.obmevik.emailavn.data.entity.Account;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.IMAPMessage;

import jakarta.mail.FetchProfile;
import jakarta.mail.Flags;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.search.FlagTerm;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The mail list's flagged-mail fetch: primary is the mail client, secondary the folder name,
 * tertiary the account. (Its coroutine and billing callbacks were moved to MergedLibraryCallbacks
 * and ConsumeResponseTask.)
 */
public final class TaskDispatcher4 implements MailSubscriber
{
   public final Object primary;
   public final Object secondary;
   public final Object tertiary;

   public TaskDispatcher4(Object primary, Object secondary, Object tertiary)
   {
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }

    @Override
    public void subscribe(Callback4 callback) {
        MailClient client = (MailClient) primary;
        String folderName = (String) secondary;
        Account account = (Account) tertiary;

        try {
            // A cached folder is reused only while it is still open. A closed or absent one is
            // reopened and stored back in the shared openFolders map, so later calls for the same
            // name share it.
            IMAPFolder folder = (IMAPFolder) client.openFolders.get(folderName);
            if (folder == null || !folder.isOpen()) {
                folder = (IMAPFolder) client.store.getFolder(folderName);
                // 2 for read-write access
                folder.open(2);
                client.openFolders.put(folderName, folder);
            }
            // An empty folder emits an empty list and then completes, without running a search.
            if(folder.getMessageCount() <= 0) {
                callback.emit(new ArrayList<>());
            } else {
                FetchProfile fetchProfile = new FetchProfile();
                fetchProfile.add(FetchProfile.Item.ENVELOPE);
                fetchProfile.add(FetchProfile.Item.CONTENT_INFO);
                fetchProfile.add(FetchProfile.Item.FLAGS);
                fetchProfile.add("X-mailer");
                // The search selects messages with FLAGGED set to true. The fetch then loads the
                // profile's items for all matches before they are parsed.
                Message[] fetchedMessages = folder.search(new FlagTerm(new Flags(Flags.Flag.FLAGGED), true));
                folder.fetch(fetchedMessages, fetchProfile);

                for (Message fetchedMessage : fetchedMessages) {
                    IMAPMessage imapMessage = (IMAPMessage) fetchedMessage;
                    // Keyed by Message-ID, so a later message with the same ID replaces the
                    // earlier entry.
                    client.pendingItems.put(imapMessage.getMessageID(), imapMessage);
                }

                MessageComparator comparator = new MessageComparator();
                ArrayList messages = EmailParser.parseMessages(Arrays.asList(fetchedMessages),
                    folderName, account, 3);

                messages.sort(comparator);
                callback.emit(messages);
            }
            // Runs after either emit branch. It is skipped when anything above throws, because
            // control jumps to a catch block.
            callback.complete();
        } catch (MessagingException me) {
            // MessagingException is caught first so its report carries its own prefix rather than
            // the generic Exception one.
            MailClient.reportError(callback, "MessagingException :" + me);
        } catch (Exception e) {
            MailClient.reportError(callback, "Exception :" + e);
        }
    }

}
