/*
 * Fetches and stores message bodies for one IMAP folder at a time through a single shared helper.
 * getInstance keeps that helper while the same folder name is asked for and replaces it for a
 * different one, setting up a fetch profile of envelope, content info, flags and the X-mailer
 * header. fetchBodyForMessage finds a message in the IMAP session's pending items or by Message-ID
 * search in a cached read-write folder, then fetches and parses it. It derives a short text
 * preview, caps the HTML size and writes both to the database. clearAll stops the run, drops
 * queued mails and subscriptions, closes the cached folder on an IO thread and clears the shared
 * helper.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obmevik.emailavn.common.BaseApplication;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.IMAPMessage;

import jakarta.mail.FetchProfile;
import jakarta.mail.Folder;
import jakarta.mail.FolderClosedException;
import jakarta.mail.Message;
import jakarta.mail.MessageRemovedException;
import jakarta.mail.MessagingException;
import jakarta.mail.Store;
import jakarta.mail.search.MessageIDTerm;
import jakarta.mail.search.SearchException;

import org.jsoup.Jsoup;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BodyFetchHelper {
    /**
     * Shared helper, replaced by getInstance when the folder name changes and set to null by
     * clearAll only while it is still this object.
     */
    public static BodyFetchHelper instance;
    /**
     * Folder opened by openFolder and reused while it stays open on the session's current store;
     * volatile, so a write from one thread is seen by the others.
     */
    public volatile IMAPFolder cachedFolder;
    public int index;
    /**
     * Mails waiting for their bodies; processMail treats an index at or past its size as the end
     * of the run.
     */
    public ArrayList pendingMails;
    public boolean running;
    public String folderName;
    /**
     * Folder used for the most recent fetch, either the pending message's own folder or the one
     * from openFolder.
     */
    public IMAPFolder currentFolder;
    public FetchProfile fetchProfile;
    public CompositeDisposable disposables;

    /**
     * Does nothing when no helper exists.
     */
    public static void cancelProcess() {
        Logger.log(new Object[]{"GetBodyHelper", "cancelGetBodyProcess: "});
        if (instance != null) {
            instance.clearAll();
        }
    }

    /**
     * folderName must be non-null, since equals is called on it. Asking again for the same folder
     * returns the same object with its queue and subscriptions intact.
     */
    public static BodyFetchHelper getInstance(String folderName) {
        if (instance == null || !folderName.equals(instance.folderName)) {
            if (instance != null) {
                instance.clearAll();
            }
            instance = new BodyFetchHelper();
            instance.index = 0;
            long time = System.currentTimeMillis();
            instance.folderName = folderName;
            instance.pendingMails = new ArrayList<>();
            instance.disposables = new CompositeDisposable();
            instance.fetchProfile = new FetchProfile();
            instance.fetchProfile.add(FetchProfile.Item.ENVELOPE);
            instance.fetchProfile.add(FetchProfile.Item.CONTENT_INFO);
            instance.fetchProfile.add(FetchProfile.Item.FLAGS);
            instance.fetchProfile.add("X-mailer");
            Logger.log(new Object[]{"GetBodyHelper", "GetBodyHelper init FetchProfile time : ",
                    System.currentTimeMillis() - time});
        }
        return instance;
    }

    /**
     * No scheduler is given, so the MailTaskRunner is subscribed on the calling thread; the
     * subscription is kept in disposables so clearAll can cancel it.
     */
    public final void fetchBodies(List list) {
        CallbackDispatcher onSuccess = new CallbackDispatcher(this, 5);
        disposables.add(Observable.create(new MailTaskRunner(this, list)).subscribe(onSuccess));
    }

    /**
     * clear cancels the tracked subscriptions but leaves the container usable; the identity check
     * stops an older helper being cleared from dropping a newer shared one.
     */
    public final void clearAll() {
        Logger.log(new Object[]{"GetBodyHelper", "clearAll: "});
        running = false;
        pendingMails.clear();
        disposables.clear();
        closeFolder();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * The field is nulled before the close is scheduled, so a later openFolder opens a fresh
     * folder; the close runs on an RxJava IO thread with expunge false, and errors are only
     * logged.
     */
    public final void closeFolder() {
        final IMAPFolder folder = cachedFolder;
        cachedFolder = null;

        if (folder == null) {
            return;
        }

        Schedulers.io().scheduleDirect(() -> {
            try {
                folder.close(false);
            } catch (Exception e) {
                Logger.log(new Object[]{"GetBodyHelper", "closeFolder error", e.getMessage()});
            }
        });
    }

    public final void fetchBodyForMessage(String messageId) throws FolderClosedException, MessageRemovedException,
            SearchException, FileNotFoundException, MessagingException {
        FetchProfile fetchProfile = this.fetchProfile;

        // A message the IMAP session already holds is used with its own folder; otherwise the
        // cached folder is searched by Message-ID.
        IMAPMessage message = (IMAPMessage) ImapSession.getInstance().pendingItems.get(messageId);
        Message[] messages;
        if (message != null) {
            messages = new Message[]{message};
            currentFolder = (IMAPFolder) message.getFolder();

        } else {
            IMAPFolder imapFolder = openFolder();
            messages = imapFolder.search(new MessageIDTerm(messageId));
            currentFolder = imapFolder;
        }

        if (messages == null || messages.length <= 0) {
            return;
        }

        // On any failure the message is looked up again in the folder from openFolder and fetched
        // once more; a failure there reaches the caller.
        try {
            currentFolder.fetch(messages, fetchProfile);
        } catch (Exception e) {
            IMAPFolder retryFolder = openFolder();
            messages = retryFolder.search(new MessageIDTerm(messageId));
            retryFolder.fetch(messages, fetchProfile);
        }

        int count = messages.length;
        for (int i = 0; i < count; i++) {
            IMAPMessage msg = (IMAPMessage) messages[i];
            HashMap cidStreams = new HashMap<>();
            Context context = BaseApplication.Companion.getInstance().getApplicationContext();
            // A new list goes into collectedEvents before parsing, and collect runs in the finally
            // block even when extractBody throws; a returned file name is recorded against this
            // message ID.
            InviteResolver.collectedEvents.set(new ArrayList<>());
            String body;
            try {
                body = EmailParser.extractBody(msg, cidStreams, context);
            } finally {
                String fileName = InviteResolver.collect();
                if (fileName != null) {
                    InviteResolver.record(context, messageId, fileName);
                }
            }

            // cidStreams, filled by extractBody, are passed with the body to replaceInlineImages.
            String htmlContent = EmailParser.replaceInlineImages(cidStreams, body);
            // The preview is the HTML's text, cut to its first 100 characters only when longer
            // than 101, so a 150-character text keeps 100 while a 101-character text stays whole.
            String preview = Jsoup.parse(htmlContent).text().trim();
            if (preview.length() > 101) {
                preview = preview.substring(0, 100);
            }
            String plainText = preview.replaceAll("\u00A0", "").trim();

            try {
                int length = htmlContent.length();
                // Over 1,000,000 characters the HTML is cut to its first 180,000. From 180,001 to
                // 1,000,000 characters it becomes a single space when its default-charset bytes
                // exceed 1,048,576; for example, 500,000 three-byte characters make 1,500,000
                // bytes. Up to 180,000 characters it is kept.
                if (length > 180000) {
                    if (length > 1000000) {
                        htmlContent = htmlContent.substring(0, 180000);
                    } else if (htmlContent.getBytes().length > 1048576) {
                        htmlContent = " ";
                    }
                }
            } catch (Exception e3) {
                htmlContent = " ";
            }

            // Either value empty sets both to a single space, so HTML with no visible text is
            // stored as a space as well.
            if (TextUtils.isEmpty(htmlContent) || TextUtils.isEmpty(plainText)) {
                htmlContent = " ";
                plainText = " ";
            }

            // Stored under messageId and this helper's folder name, together with an
            // accent-stripped copy of the preview.
            DatabaseHolder holder = DatabaseHolder.getInstance();
            String folder = this.folderName;
            ListHolder2 holder2 = ((EmailDatabase) holder.database).contactDao();
            String normalized = StringHelper.removeAccent(plainText);
            holder2.updateBody(htmlContent, plainText, normalized, messageId, folder);
        }
    }

    /**
     * Reuses the cached folder only while it is open and belongs to the session's current store.
     * Otherwise the old folder is closed in the background, and folderName is opened read-write
     * and cached.
     */
    public final IMAPFolder openFolder() throws MessagingException {
        Store store = ImapSession.getInstance().store;
        IMAPFolder folder = cachedFolder;
        if (folder != null && folder.isOpen() && folder.getStore() == store) {
            return folder;
        }
        closeFolder();

        IMAPFolder newFolder = (IMAPFolder) store.getFolder(folderName);
        newFolder.open(Folder.READ_WRITE);
        cachedFolder = newFolder;

        return newFolder;
    }

    /**
     * When i is at or past the end of the queue, everything is cleared. Otherwise MailBodyFetcher
     * for index i runs on the IO scheduler, its result goes to CallbackAdapter3 with code 6, and
     * the subscription is tracked for cancellation.
     */
    public final void processMail(int i) {
        Logger.log(new Object[]{"GetBodyHelper", "processToGetBodyForMail i, size: ", i, pendingMails.size()});
        if (i >= pendingMails.size()) {
            Logger.log(new Object[]{"GetBodyHelper", "processToGetBodyForMail no more email to get", i,
                    pendingMails.size()});
            clearAll();
            return;
        }
        Disposable observer = Observable.create(new MailBodyFetcher(this, i))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new CallbackAdapter3(this, 6));
        disposables.add(observer);
    }
}
