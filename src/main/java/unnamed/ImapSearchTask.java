/*
 * Runs one IMAP search and delivers the parsed messages to a callback. It reuses an open folder
 * from the session's openFolders cache, or opens the folder read-write and caches it. The search
 * matches the text against sender, To, Cc and subject, optionally narrowed to unread or flagged
 * mail, and prefetches envelope, content info, flags and the X-mailer header for the hits. Each
 * hit is stored in pendingItems under its Message-ID before the whole list is parsed, sorted and
 * passed to onResult, followed by onComplete.
 */
package unnamed;

import com.obmevik.emailavn.data.entity.Account;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.IMAPMessage;

import jakarta.mail.FetchProfile;
import jakarta.mail.Flags;
import jakarta.mail.Folder;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.search.AndTerm;
import jakarta.mail.search.FlagTerm;
import jakarta.mail.search.FromStringTerm;
import jakarta.mail.search.OrTerm;
import jakarta.mail.search.RecipientStringTerm;
import jakarta.mail.search.SearchTerm;
import jakarta.mail.search.SubjectTerm;

import java.util.ArrayList;
import java.util.Arrays;

public final class ImapSearchTask implements MailSubscriber {

    public final ImapSession store;

    public final String folderName;

    public final String searchText;

    public final boolean unreadOnly;

    public final boolean flaggedOnly;

    public final Account account;

    public ImapSearchTask(ImapSession store, String folderName, String searchText, boolean unreadOnly, boolean flaggedOnly, Account account) {
        this.store = store;
        this.folderName = folderName;
        this.searchText = searchText;
        this.unreadOnly = unreadOnly;
        this.flaggedOnly = flaggedOnly;
        this.account = account;
    }

    @Override
    public void subscribe(Callback4 callback) {
        MailClient store = this.store;
        String folderName = this.folderName;
        String searchText = this.searchText;
        boolean unreadOnly = this.unreadOnly;
        boolean flaggedOnly = this.flaggedOnly;
        Account account = this.account;

        try {
            // A cached folder that has since closed is replaced by a freshly opened one, and its
            // cache entry is overwritten; a folder that cannot be opened surfaces as a
            // MessagingException.
            IMAPFolder folder = (IMAPFolder) store.openFolders.get(folderName);
            if (folder == null || !folder.isOpen()) {
                folder = (IMAPFolder) store.store.getFolder(folderName);
                folder.open(Folder.READ_WRITE);
                store.openFolders.put(folderName, folder);
            }

            int count = folder.getMessageCount();
            // An empty folder short-circuits: the callback gets an empty list and completion, and
            // no search is sent to the server.
            if (count <= 0) {
                callback.onResult(new ArrayList<>());
                callback.onComplete();
                return;
            } else {
                // Asking for these items in one batch lets the store load them for all hits
                // together rather than one message at a time.
                FetchProfile fetchProfile = new FetchProfile();
                fetchProfile.add(FetchProfile.Item.ENVELOPE);
                fetchProfile.add(FetchProfile.Item.CONTENT_INFO);
                fetchProfile.add(FetchProfile.Item.FLAGS);
                fetchProfile.add("X-mailer");

                ArrayList<SearchTerm> searchTerms = new ArrayList<>();
                searchTerms.add(new FromStringTerm(searchText));
                searchTerms.add(new RecipientStringTerm(Message.RecipientType.TO, searchText));
                searchTerms.add(new RecipientStringTerm(Message.RecipientType.CC, searchText));
                searchTerms.add(new SubjectTerm(searchText));
                // The unread and flagged conditions narrow the text match (they were OR-ed in with
                // the text, which found every unread or flagged mail whatever its text).
                ArrayList<SearchTerm> conditions = new ArrayList<>();
                if (unreadOnly) {
                    conditions.add(new FlagTerm(new Flags(Flags.Flag.SEEN), false));
                }
                if (flaggedOnly) {
                    conditions.add(new FlagTerm(new Flags(Flags.Flag.FLAGGED), true));
                }
                SearchTerm[] termsArray = new SearchTerm[searchTerms.size()];
                // The text OR is put first and AND-ed with the flag conditions. With unreadOnly
                // true and flaggedOnly false the search is AND(OR(from, to, cc, subject), not
                // SEEN). With neither flag it is an AND over the OR alone, which matches exactly
                // what the OR matches.
                conditions.add(0, new OrTerm(searchTerms.toArray(termsArray)));
                Message[] results = folder.search(new AndTerm(conditions.toArray(new SearchTerm[0])));
                folder.fetch(results, fetchProfile);

                Message[] allMessages = results;
                int length = results.length;
                int index = 0;

                ArrayList messages;
                // The loop only caches each hit under its Message-ID. Parsing happens once, when
                // the index passes the last hit, over the whole result array; a search with no
                // hits reaches that step at once.
                while (true) {
                    if (index >= length) {
                        MessageComparator comparator = new MessageComparator();
                        messages = EmailParser.parseMessages(Arrays.asList(results), folderName, account, 2);
                        messages.sort(comparator);
                        break;
                    }

                    Message message = allMessages[index];
                    IMAPMessage imapMessage = (IMAPMessage) message;
                    store.pendingItems.put(imapMessage.getMessageID(), imapMessage);
                    ++index;
                }

                callback.onResult(messages);
            }
            // This onComplete is reached only after a result was delivered; the catch blocks below
            // hand error text to reportError instead.
            callback.onComplete();
        } catch (MessagingException e1) {
            // MessagingException is caught first, so its text gets its own prefix. Any other
            // exception, including a ClassCastException from the folder or message casts, takes
            // the generic branch.
            MailClient.reportError(callback, "MessagingException :" + e1);
        } catch (Exception e1) {
            MailClient.reportError(callback, "Exception :" + e1);
        }
    }
}
