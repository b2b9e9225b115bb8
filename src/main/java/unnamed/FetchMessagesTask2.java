/*
 * Fetches one page of messages from an IMAP folder, counting back from the newest, and delivers
 * them to a callback as parsed, sorted items. subscribe checks connectivity, then reuses the
 * folder cached in the client's openFolders or opens it read-write and caches it. It prefetches
 * envelope, content info, flags and the X-mailer header for the window, and records each message
 * in the client's pendingItems by Message-ID. Finally it parses, sorts and calls onResult then
 * onComplete, while any failure goes to reportError instead.
 */
package unnamed;

import com.obmevik.emailavn.data.entity.Account;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.IMAPMessage;

import jakarta.mail.FetchProfile;
import jakarta.mail.Folder;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FetchMessagesTask2 implements MailSubscriber{


    public final MailClient emailClient;
    public final String folderName;
    /**
     * Offset from the newest message, so 0 starts the page at the last message in the folder.
     */
    public final int startIndex;
    public final int count;
    public final Account account;

    public FetchMessagesTask2(MailClient emailClient, String folderName, int startIndex, int count, Account account){
        this.emailClient = emailClient;
        this.folderName = folderName;
        this.startIndex = startIndex;
        this.count = count;
        this.account = account;
    }



    @Override
    public final void subscribe(Callback4 callback) {
        MailClient emailClient = this.emailClient;
        String folderName = this.folderName;
        int startIndex = this.startIndex;
        int count = this.count;
        Account account = this.account;



        try {
            if (!NetworkUtils.isConnected()) {
                Logger.log(new Object[]{"JavaMailApi", "getEmailsFromServer: not connected"});
                MailClient.reportError(callback, "Store was not connected !");
                return;
            }

            Logger.log(new Object[]{"JavaMailApi", "getEmailsFromServer: start get data"});
            IMAPFolder folder = (IMAPFolder) emailClient.openFolders.get(folderName);
            // A missing or closed cached folder is reopened and replaces the cache entry, so later
            // tasks on the same client share it.
            if (folder == null || !folder.isOpen()) {
                folder = (IMAPFolder) emailClient.store.getFolder(folderName);
                folder.open(Folder.READ_WRITE);
                emailClient.openFolders.put(folderName, folder);
            }

            int totalMessages = folder.getMessageCount();

            // An empty folder still completes normally, with an empty list.
            if (totalMessages <= 0) {
                callback.onResult(new ArrayList<>());
                callback.onComplete();
                return;
            }

            FetchProfile fetchProfile = new FetchProfile();
            fetchProfile.add(FetchProfile.Item.ENVELOPE);
            fetchProfile.add(FetchProfile.Item.CONTENT_INFO);
            fetchProfile.add(FetchProfile.Item.FLAGS);
            fetchProfile.add("X-mailer");


            ArrayList sortedElements = new ArrayList<>();
            // When startIndex reaches the message count, for example 100 of 100, no messages are
            // fetched and an empty list is delivered.
            if(startIndex<totalMessages) {
                // IMAP message numbers are 1-based and the range is inclusive. For example, 100
                // messages with count 20 and start 0 give 81..100. The lower bound never drops
                // below 1.
                Message[] sortedMessages = folder.getMessages(Math.max(totalMessages - startIndex - count + 1, 1), totalMessages - startIndex);

                Logger.log(new Object[]{"EM_fix", "before fetch"});
                // Prefetching the profile in bulk loads these items for the whole window before
                // parsing reads them.
                folder.fetch(sortedMessages, fetchProfile);
                Logger.log(new Object[]{"EM_fix", "get list fetch"});
                for (Message message : sortedMessages) {
                    emailClient.pendingItems.put(((IMAPMessage) message).getMessageID(), (IMAPMessage) message);
                }
                Logger.log(new Object[]{"EM_fix", "done get list fetch"});
                MessageComparator comparator = new MessageComparator();
                List<Message> sortedMessageList = Arrays.asList(sortedMessages);
                sortedElements = EmailParser.parseMessages(sortedMessageList, folderName, account, 1);
                // Parsed items are ordered by MessageComparator, so the final order does not
                // depend on the message numbers.
                sortedElements.sort(comparator);
                Logger.log(new Object[]{"EM_fix", "JavaMailConverter.convertFromMessage " + sortedMessageList.size()});
            }


            callback.onResult(sortedElements);

            callback.onComplete();


        } catch (MessagingException e) {
            // Both handlers report through the callback rather than rethrowing, so onComplete is
            // not called after a failure.
            MailClient.reportError(callback, "MessagingException :" + e);
        } catch (Exception e) {
            MailClient.reportError(callback, "Exception :" + e);
        }
    }
}
