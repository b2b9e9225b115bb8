/*
 * An abstract IMAP mail client built on Jakarta Mail and RxJava. It holds one shared Store and
 * Session, a cache of opened folders, and the Sent folder it appends to. Most public operations
 * wrap a task object in an Observable that does its work on the io scheduler and, in most cases,
 * delivers results on the Android main thread. Other methods do the work directly: they build and
 * upload drafts, download attachments, map the server folder list into EmailFolder entries, and
 * queue pending deletes and actions as local database rows. replaceSession writes store, session
 * and tokenExpiry, and isStoreConnected reads them. saveDraft and saveToSentFolder call
 * store.getFolder, so they expect store to be set first.
 */
package unnamed;

import com.obmevik.emailavn.data.local.AccountRepository;
import android.text.TextUtils;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.ActionEmailEnum;
import com.obmevik.emailavn.data.entity.Contact;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailAction;
import com.obmevik.emailavn.data.entity.EmailAttachmentFile;
import com.obmevik.emailavn.data.entity.EmailDelete;
import com.obmevik.emailavn.data.entity.EmailFolder;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.obmevik.emailavn.utils.EmailUtils;
import com.emailonline.officemail.amoemail.R;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.IMAPMessage;

import jakarta.activation.CommandMap;
import jakarta.activation.MailcapCommandMap;
import jakarta.mail.Address;
import jakarta.mail.Flags;
import jakarta.mail.Folder;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.SendFailedException;
import jakarta.mail.Session;
import jakarta.mail.Store;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.search.AndTerm;
import jakarta.mail.search.MessageIDTerm;
import jakarta.mail.search.SearchTerm;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class MailClient {
    /**
     * Static, so one value is shared by every MailClient instance in the process.
     */
    public static SessionState sessionState;
    public static AttachmentDownloadTask downloadTask;
    /** The attachment download running now, so it can be cancelled. */
    public static AttachmentHelper cancelable;
    /**
     * loadEmailPage adds each page-load subscription's Disposable here on subscribe, so the owner
     * can dispose all in-flight page loads together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Raw untyped map. In this class it is only emptied, by cancelAllProcessed.
     */
    public final HashMap pendingItems = new HashMap<>();
    /**
     * Opened IMAP folders keyed by folder name. saveDraft reuses an entry only while it is still
     * open, otherwise it opens a fresh folder and stores it. cancelAllProcessed closes every entry
     * and empties the map. It is a plain HashMap with no locking.
     */
    public final HashMap<String, IMAPFolder> openFolders = new HashMap<>();

    /**
     * replaceSession swaps the whole reference, so volatile lets threads such as the io workers
     * see the new store without a lock.
     */
    public volatile Store store;
    public volatile Session session;

    // epoch ms when the session token expires; 0 when unknown
    public volatile long tokenExpiry;

    /**
     * Accepts null and swallows close failures after logging them, so a broken old connection
     * cannot stop replaceSession from finishing.
     */
    public static void closeStore(Store oldStore) {
        if (oldStore == null) return;
        try {
            oldStore.close();
        } catch (Exception e) {
            Logger.log(new Object[]{"JavaMailApi", "close store failed", e.getMessage()});
        }
    }

    // While a mail action is processing, start after a 5 s delay.
    public final Observable<Object> cancelAllProcessedObservable() {
        // The current time in milliseconds is passed to CancelProcessedAction as this request's
        // identifier.
        final long uid = System.currentTimeMillis();
        int delayed = ActionWithMailHelper.isActionWithMailProcessing() ? 5000 : 0;
        Logger.log(new Object[]{"JavaMailApi cancelAllProcessedObservable start with delayed = ", delayed});
        // The timer emits once after the delay, and the flatMap stage then runs. RxJava's timeout
        // measures the first item from subscription, so the delay uses up part of the budget. With
        // a 5000 ms delay, the flatMapped work has about 25 s before a TimeoutException is raised.
        return Observable.timer(delayed, TimeUnit.MILLISECONDS)
                .flatMap(new CancelProcessedAction(this, uid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(30L, TimeUnit.SECONDS);
    }

    /**
     * Same delay-then-flatMap shape as cancelAllProcessedObservable, but it runs DialogHost and
     * allows 60 s, including any 5 s delay, before timing out.
     */
    public final Observable<Object> checkStoreConnectedObservable() {
        int delayed = ActionWithMailHelper.isActionWithMailProcessing() ? 5000 : 0;
        Logger.log(new Object[]{"JavaMailApi", "checkStoreConnectedObservable: delayed ", delayed});
        return Observable.timer(delayed, TimeUnit.MILLISECONDS)
                .flatMap(new DialogHost(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(60L, TimeUnit.SECONDS);
    }

    /**
     * Sends onError only while the subscriber is still live, and prints any exception that onError
     * throws instead of propagating it. The message is logged in every case, including when obs is
     * null.
     */
    public static void reportError(Callback4 obs, String msg) {
        if (obs != null) {
            try {
                if (!obs.isDisposed()) {
                    obs.onError(new Throwable(msg));
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
        Logger.log(new Object[]{msg});
    }

    /**
     * Skips entirely when AccountUtils says the server keeps sent copies itself. Otherwise it
     * appends one copy of the message to the Sent folder, which is kept open in currentFolder
     * across calls.
     */
    public final void saveToSentFolder(Account acc, MimeMessage message) throws MessagingException {
        if (AccountUtils.isSentSavedByServer(acc)) return;
        // currentFolder is reused only while it is still open. Otherwise the first account folder
        // with folderType 2, the type loadFolders gives to \Sent, is looked up, created on the
        // server if absent, and opened read-write.
        if (currentFolder == null  || !currentFolder.isOpen()) {
            for (EmailFolder f : acc.listAnotherFolder) {
                if(f.folderType == 2){ // sent
                    currentFolder = store.getFolder(f.apiName);
                    if(!currentFolder.exists()){
                        currentFolder.create(Folder.HOLDS_MESSAGES);
                    }
                    currentFolder.open(Folder.READ_WRITE);
                    break;
                }
            }
        }

        // No sent folder in the account list, or one that failed to open, ends the call quietly
        // with nothing appended.
        if (currentFolder == null || !currentFolder.isOpen()) {
            return;
        }

        try {
            // The copy is marked seen before the append, so it shows as read in Sent.
            message.setFlag(Flags.Flag.SEEN, true);
            Message[] messages = new Message[1];
            messages[0] = message;
            // Any failure, including a runtime exception, is rethrown as a MessagingException that
            // carries the cause.
            currentFolder.appendMessages(messages);
        } catch (Exception ex) {
            System.out.println("error processing message " + ex.getMessage());
            throw new MessagingException("error processing message " + ex.getMessage(), ex);
        }
    }

    /**
     * The cast means the message must be an IMAPMessage. Only the top-level parts of a multipart
     * message are checked, so nested multiparts and non-multipart messages produce no download and
     * leave the path unset. Part names are decoded and compared to fileDownload's name ignoring
     * case. Each matching part is written to the same target file, so a later match overwrites an
     * earlier one.
     */
    public static void downloadAttachment(Message message, EmailAttachmentFile fileDownload) throws MessagingException, IOException {
        IMAPMessage imapm = (IMAPMessage) message;
        if (imapm.getContentType().contains("multipart")) {
            // retrieve attachment after you know it's a multipart
            Multipart multiPart = (Multipart) imapm.getContent();
            int numberOfParts = multiPart.getCount();
            for (int partCount = 0; partCount < numberOfParts; partCount++) {
                MimeBodyPart part = (MimeBodyPart) multiPart.getBodyPart(partCount);
                // Parts with an inline or absent disposition are skipped even when they have a
                // file name.
                if (Part.ATTACHMENT.equalsIgnoreCase(part.getDisposition())) {
                    String file = EmailUtils.decodeEncodedWords(part.getFileName());
                    if (file.equalsIgnoreCase(fileDownload.getName())) {
                        Logger.log(new Object[]{"JDOE", " All Start getInputStream file"});
                        InputStream is = part.getInputStream();
                        try {
                            // available() is only an estimate of the bytes readable without
                            // blocking, not the attachment size.
                            Logger.log(new Object[]{"JDOE", "All InputStream file size : " + is.available()});
                            File parentFileDirection = new File(FileUtils.getDownloadDir());
                            if (!parentFileDirection.exists()) {
                                parentFileDirection.mkdirs();
                            }
                            // Despite its name, this variable accumulates bytes written, not time.
                            long currentTime = 0;
                            File fileDownLoad = new File(FileUtils.joinPath(FileUtils.getDownloadDir(), FileUtils.getFileName(fileDownload)));
                            // The inner finally closes the file even when a read or write fails.
                            // The outer finally then closes the part's input stream.
                            FileOutputStream fos = new FileOutputStream(fileDownLoad);
                            try {
                                // The buffer is as large as the stream's available estimate, or
                                // 8192 bytes when that estimate is 0.
                                byte[] buf = new byte[is.available() > 0? is.available() : 8192];
                                int c;

                                // Reads until end of stream, writing only the c bytes each read
                                // returned. With an 8192-byte buffer and a 20000-byte part, if
                                // every read fills the buffer, the totals logged are 8192, 16384
                                // and 20000.
                                while ((c = is.read(buf)) != -1) {
                                    currentTime += c;
                                    Logger.log(new Object[]{"JDOE", "All Downloaded file total : " + currentTime});
                                    fos.write(buf, 0, c);
                                }
                                fos.flush();
                            } finally {
                                fos.close();
                            }
                            // The path is recorded only after the file has been fully written and
                            // closed. A failed download therefore leaves getPathDownloaded empty,
                            // which saveDraft uses to leave that attachment out.
                            fileDownload.setPathDownloaded(FileUtils.joinPath(FileUtils.getDownloadDir(), FileUtils.getFileName(fileDownload)));
                            Logger.log(new Object[]{"JDOE", "All Download file success"});
                        } finally {
                            is.close();
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs DraftSaver on the io scheduler. An error is replaced by the fallback from
     * ReaderCallback(1). The subscription is not added to disposables, so this call returns no
     * handle to cancel it.
     */
    public final void uploadEmail(final Email email) {

        final Observable<Object> persist = Observable.create(new DraftSaver(3, this, email))
                .subscribeOn(Schedulers.io())  // thread pool
                .observeOn(AndroidSchedulers.mainThread()); // ui thread

        persist.onErrorResumeNext(new ReaderCallback(1)).subscribe(new ErrorConsumer(9));
    }

    /**
     * Only records a pending deletion row in the local database, stamped with the current account
     * and time. No server call is made here.
     */
    public static void deleteEmail(String folderName, String emailId) {
        EmailDelete emailDelete = new EmailDelete();
        emailDelete.emailId = emailId;
        emailDelete.accountEmail = AccountRepository.getCurrentAccount().getAccountEmail();
        emailDelete.deleteTime = System.currentTimeMillis();
        emailDelete.apiFolder = folderName;
        EmailDeleteDao dao = ((EmailDatabase) DatabaseHolder.getInstance().database).emailDeleteDao();
        long result = dao.insert(emailDelete);
    }

    /**
     * Builds one deletion row per email, using each email's own account and folder, then inserts
     * them in a single insertAll call. Each row's timestamp is read separately, so rows can differ
     * by a few milliseconds.
     */
    public static void deleteEmails(ArrayList<Email> listEmailIds) {
        ArrayList<EmailDelete> subList = new ArrayList();
        Iterator it = listEmailIds.iterator();
        while (it.hasNext()) {
            Email email = (Email) it.next();
            EmailDelete emailDelete = new EmailDelete();
            emailDelete.emailId = email.emailId;
            emailDelete.accountEmail = email.accountEmail;
            emailDelete.deleteTime = System.currentTimeMillis();
            emailDelete.apiFolder = email.folderName;
            subList.add(emailDelete);
        }
        EmailDeleteDao dao = ((EmailDatabase) DatabaseHolder.getInstance().database).emailDeleteDao();
        List listRowIds = dao.insertAll(subList);
    }

    /**
     * Runs EmailTask for the folder on the io scheduler and delivers on the main thread. Errors
     * are swapped for ReaderCallback(1)'s fallback before ResultLogger sees them.
     */
    public final void syncFolder(String folder, String callbackRequest) {
        final Observable<Object> persist = Observable.create(new EmailTask(this, folder, callbackRequest))
                .subscribeOn(Schedulers.io())  // thread pool
                .observeOn(AndroidSchedulers.mainThread()); // ui thread

        persist.onErrorResumeNext(new ReaderCallback(1)).subscribe(new ResultLogger(4));
    }

    /**
     * MoveEmailsAction does the move off the main thread. MoveResultConsumer receives the result
     * together with the caller's callback and the same email list.
     */
    public final void updateEmailList(ArrayList<Email> listEmails, String srcFolder, String dstFolder, RequestCallback requestCallback) {
        final Observable<Object> persist = Observable.create(new MoveEmailsAction(this, srcFolder, dstFolder, listEmails))
                .subscribeOn(Schedulers.io())  // thread pool
                .observeOn(AndroidSchedulers.mainThread()); // ui thread

        persist.onErrorResumeNext(new ReaderCallback(1))
                .subscribe(new MoveResultConsumer(this, requestCallback, listEmails, false));
    }

    /**
     * Runs synchronously on the calling thread, including all network I/O. It opens the draft's
     * folder, builds a MIME message with an HTML body and attachments, removes the previous server
     * copy that has the same Message-ID, appends the new one, and records the sync state. On
     * success the callback gets onNext(TRUE) and then onComplete. On any failure the email gets
     * state 1 and the callback gets onError through reportError.
     */
    public final void saveDraft(Email email, Callback4 callbackRequest) {
        try {
            // The cached folder is used only if it is still open. Otherwise getFolder returns an
            // unopened handle, which is opened read-write and cached just below.
            IMAPFolder dstFolder = ((openFolders.get(email.folderName) != null) && openFolders.get(email.folderName).isOpen()) ? openFolders.get(email.folderName) : (IMAPFolder) store.getFolder(email.folderName);
            if(!dstFolder.isOpen()){
                dstFolder.open(Folder.READ_WRITE);
                openFolders.put(email.folderName, dstFolder);
            }
            MimeMessage message;
            MimeBodyPart messageBodyPart;
            Multipart multipart;

            message = new MimeMessage(session);
            // setFrom(String) parses the account address. A malformed address throws and lands in
            // the failure branch.
            message.setFrom(email.accountEmail);

            // to address
            if(email.toAddress != null && !email.toAddress.isEmpty()) {
                ArrayList<Address> toAddress = new ArrayList<>();
                // Each contact becomes an InternetAddress carrying its address and personal name.
                // A null or empty list leaves that header unset. An encoding error from
                // setPersonal reaches the final catch.
                for (Contact person : email.toAddress) {
                    InternetAddress e = new InternetAddress();
                    e.setAddress(person.email);
                    e.setPersonal(person.name);
                    toAddress.add(e);
                }
                message.setRecipients(Message.RecipientType.TO, toAddress.toArray(new InternetAddress[toAddress.size()]));
            }

            // cc address
            if(email.ccAddress != null && !email.ccAddress.isEmpty()) {
                ArrayList<Address> ccAddress = new ArrayList<>();
                for (Contact person : email.ccAddress) {
                    InternetAddress e = new InternetAddress();
                    e.setAddress(person.email);
                    e.setPersonal(person.name);
                    ccAddress.add(e);
                }
                message.setRecipients(Message.RecipientType.CC, ccAddress.toArray(new InternetAddress[ccAddress.size()]));
            }

            // bcc address
            if(email.bccAddress != null && !email.bccAddress.isEmpty()) {
                ArrayList<Address> bccAddress = new ArrayList<>();
                for (Contact person : email.bccAddress) {
                    InternetAddress e = new InternetAddress();
                    e.setAddress(person.email);
                    e.setPersonal(person.name);
                    bccAddress.add(e);
                }
                message.setRecipients(Message.RecipientType.BCC, bccAddress.toArray(new InternetAddress[bccAddress.size()]));
            }

            message.setSubject(email.subject);

            messageBodyPart = new MimeBodyPart();
            // The body is always the first part and is always typed as UTF-8 HTML.
            messageBodyPart.setContent(email.body, "text/html; charset=utf-8");

            multipart = new MimeMultipart();
            multipart.addBodyPart(messageBodyPart);

            // attaching files
            if (email.attachFiles != null && !email.attachFiles.isEmpty()) {
                // Attachments that already have a local path are attached straight away. The rest
                // are collected so they can be fetched from the server copy of this draft.
                ArrayList<EmailAttachmentFile> attachFileNotDownloaded = new ArrayList<>();
                for (EmailAttachmentFile fileAttachment : email.attachFiles) {
                    if(!TextUtils.isEmpty(fileAttachment.getPathDownloaded())){
                        MimeBodyPart attachmentBodyPart = new MimeBodyPart();
                        // Both branches attach the local file. A stored name replaces the file
                        // name that attachFile takes from the path, and without one the path's own
                        // name is kept.
                        if (TextUtils.isEmpty(fileAttachment.getName())) {
                            attachmentBodyPart.attachFile(fileAttachment.getPathDownloaded());
                        } else {
                            attachmentBodyPart.attachFile(fileAttachment.getPathDownloaded());
                            attachmentBodyPart.setFileName(fileAttachment.getName());
                        }
                        multipart.addBodyPart(attachmentBodyPart);
                    } else {
                        attachFileNotDownloaded.add(fileAttachment);
                    }
                }
                if(attachFileNotDownloaded.size()>0){
                    // dstFolder was opened and cached above, so this lookup finds the same open
                    // folder.
                    IMAPFolder attachmentFolder = ((openFolders.get(email.folderName) != null) && openFolders.get(email.folderName).isOpen()) ? openFolders.get(email.folderName) : (IMAPFolder) store.getFolder(email.folderName);
                    if(!attachmentFolder.isOpen()){
                        attachmentFolder.open(Folder.READ_WRITE);
                        openFolders.put(email.folderName, attachmentFolder);
                    }
                    int countTotal = attachmentFolder.getMessageCount();
                    if(countTotal > 0){
                        // The server copy is found by the email's emailServerId used as
                        // Message-ID, and only the first match is used.
                        SearchTerm searchByMessageId = new MessageIDTerm(email.emailServerId);
                        SearchTerm[] terms = new SearchTerm[1];
                        terms[0] = searchByMessageId;
                        SearchTerm stringOfTerms = new AndTerm(terms);

                        Message[] filterMessage = attachmentFolder.search(stringOfTerms);
                        Message msg = null;
                        if (filterMessage != null && filterMessage.length > 0) {
                            msg = filterMessage[0];
                        }
                        if(msg != null){
                            for (EmailAttachmentFile fileAttachment : attachFileNotDownloaded){
                                // Every missing attachment is downloaded from the server copy
                                // first. Any that still have no path afterwards, for example
                                // because no part matched the name, are silently left out below.
                                downloadAttachment(msg, fileAttachment);
                            }
                                for (EmailAttachmentFile fileAttachment : attachFileNotDownloaded){
                                    if(!TextUtils.isEmpty(fileAttachment.getPathDownloaded())){
                                        MimeBodyPart attachmentBodyPart = new MimeBodyPart();
                                        if (TextUtils.isEmpty(fileAttachment.getName())) {
                                            attachmentBodyPart.attachFile(fileAttachment.getPathDownloaded());
                                        } else {
                                            attachmentBodyPart.attachFile(fileAttachment.getPathDownloaded());
                                            attachmentBodyPart.setFileName(fileAttachment.getName());
                                        }
                                        multipart.addBodyPart(attachmentBodyPart);
                                    }
                                }

                        }
                    }
                }
            }

            message.setContent(multipart);
            message.setSentDate(new Date());
            // The appended message carries the DRAFT and SEEN flags, so it shows as a read draft.
            message.setFlag(Flags.Flag.DRAFT, true);
            message.setFlag(Flags.Flag.SEEN, true);
            Message[] messages = new Message[1];
            messages[0] = message;
            // check and remove duplicate message
            SearchTerm searchByMessageId = new MessageIDTerm(email.emailServerId);
            Message[] filterMessage = dstFolder.search(searchByMessageId);
            if(filterMessage != null && filterMessage.length>0){
                Message[] filterMess = new Message[1];
                filterMess[0] = filterMessage[0];
                filterMess[0].setFlag(Flags.Flag.DELETED, true);
                dstFolder.expunge(filterMess);
            }
            dstFolder.appendMessages(messages);

            // If the saved message carries a Message-ID, that becomes the new emailServerId, so
            // the next save of this draft finds and replaces this copy. State 2 marks the upload
            // as done in the database.
            if(!StringHelper.isEmpty(message.getMessageID())){
                email.emailServerId = message.getMessageID();

                email.syncWithServerState = 2;

                ((EmailDatabase) DatabaseHolder.getInstance().database).emailDao().update(email); // update uploadFile request success

            }
            callbackRequest.onNext(Boolean.TRUE);
            callbackRequest.onComplete();
        } catch (SendFailedException eFail) {
            email.syncWithServerState = 1;

            ((EmailDatabase) DatabaseHolder.getInstance().database).emailDao().update(email); // update uploadFile request fail

            reportError(callbackRequest, "Save draft error :"+ eFail);
        } catch (MessagingException ex) {
            email.syncWithServerState = 1;

            ((EmailDatabase) DatabaseHolder.getInstance().database).emailDao().update(email); // update uploadFile request fail

            reportError(callbackRequest, "Save draft error :"+ ex);
        } catch (Exception ex) {
            email.syncWithServerState = 1;

            ((EmailDatabase) DatabaseHolder.getInstance().database).emailDao().update(email); // update uploadFile request fail

            reportError(callbackRequest, "Save draft error :"+ ex);
        }
    }

    /**
     * Runs CallbackDispatcher3 with the raw list on the io scheduler and delivers on the main
     * thread. Errors become ReaderCallback(1)'s fallback before FlagSyncResultConsumer receives
     * them.
     */
    public final void sendEmail(final ArrayList emails) {

        final Observable<Object> persist = Observable.create(new CallbackDispatcher3(1, this, emails))
                .subscribeOn(Schedulers.io())  // thread pool
                .observeOn(AndroidSchedulers.mainThread()); // ui thread

        persist.onErrorResumeNext(new ReaderCallback(1))
                .subscribe(new FlagSyncResultConsumer());
    }

    /** Pushes one mail's read and flag state to the server (ImapFlagTask). */
    public final void processEmail(Email email, Callback4 callback) {
        new ImapFlagTask(this, email).subscribe(callback);
    }

    /**
     * FetchMessagesTask2's output is flatMapped through FolderFetchFunction. There is no
     * observeOn, so results arrive on an io thread unless the caller adds one. Each subscription
     * is registered in disposables. A stall of more than 60 s, like any other error, is replaced
     * by ReaderCallback(1)'s fallback rather than reaching the subscriber as an error.
     */
    public final Observable<Object> loadEmailPage(String folder, int index, int pageSize, Account account) {
        Observable<Object> flow = Observable.create(new FetchMessagesTask2(this, folder, index, pageSize, account)).flatMap(new FolderFetchFunction(folder, account))
                .subscribeOn(Schedulers.io());

        Observable<Object> tracked = flow.doOnSubscribe(disposables::add);
        Observable<Object> timed = tracked.timeout(60L, TimeUnit.SECONDS);
        return timed.onErrorResumeNext(new ReaderCallback(1));
    }

    /**
     * First runs the cancel chain, which can include the 5 s delay and has its own 30 s timeout,
     * then MailTaskRunner. The cast means the concrete client must be an ImapSession. The outer 60
     * s timeout covers the whole chain.
     */
    public final Observable<Object> connectStore(final Account account){
        return cancelAllProcessedObservable().flatMap(new MailTaskRunner((ImapSession)this, account))
                .subscribeOn(Schedulers.io())  // thread pool
                .timeout(60L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()); // ui thread
    }

    /**
     * A token within five minutes of expiry counts as disconnected. For example, with tokenExpiry
     * set to now plus 4 minutes, now is later than expiry minus 300000 ms, so the method returns
     * false. A tokenExpiry of 0 skips the check and only the store's own state decides.
     */
    public final boolean isStoreConnected() {
        // a session token expiring within 5 minutes counts as not connected
        if (tokenExpiry > 0 && System.currentTimeMillis() > tokenExpiry - 5 * 60 * 1000) {
            Logger.log(new Object[]{"JavaMailApi", "isStoreConnected: session token expires soon, need sign-in"});
            return false;
        }
        return store != null && store.isConnected();
    }

    /**
     * Stops body fetching first, then closes every cached folder with close(false), so messages
     * flagged deleted are not expunged. Errors on single folders are ignored so the rest still
     * close. The map and pendingItems are then cleared. currentFolder is closed and nulled, which
     * makes saveToSentFolder reopen Sent on its next call.
     */
    public final void cancelAllProcessed() {
        HashMap<String, IMAPFolder> folders = openFolders;
        BodyFetchHelper.cancelProcess();
        try {
            for (String folderName : folders.keySet()) {
                IMAPFolder imapFolder = folders.get(folderName);
                if (imapFolder != null) {
                    try {
                        imapFolder.close(false);
                    } catch (Exception ignored) {
                    }
                }
            }
            folders.clear();
        } catch (Exception e) {
            Logger.log(new Object[]{"JavaMailApi cancelAllProcessed error", e.getMessage()});
            e.printStackTrace();
        }
        pendingItems.clear();
        try {
            if (currentFolder != null) {
                currentFolder.close(false);
            }
        } catch (Exception ignored) {
        }
        currentFolder = null;
    }

    /**
     * The new store and session are published before the old store is closed. Closing is skipped
     * when the same store is passed again, since closing it would cut the live connection. The log
     * shows the seconds left, so an expiry one hour ahead logs 3600, or -1 when the expiry is
     * unknown.
     */
    public final void replaceSession(Store newStore, Session newSession, long expiry) {
        Store oldStore = this.store;
        this.store = newStore;
        this.session = newSession;
        this.tokenExpiry = expiry;
        Logger.log(new Object[]{"JavaMailApi", "replaceSession: token expires in (s) ",
                expiry > 0L ? (expiry - System.currentTimeMillis()) / 1000L : -1L});
        if (oldStore != newStore) {
            closeStore(oldStore);
        }
    }

    /**
     * Runs CallbackAdapter2 off the main thread. Errors become ReaderCallback(1)'s fallback before
     * CompletionConsumer(6, 0) receives the result.
     */
    public final void refreshSession() {
        final CallbackAdapter2 refresh = new CallbackAdapter2(this);
        final Observable<Object> flow = Observable.create(refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        flow.onErrorResumeNext(new ReaderCallback(1))
                .subscribe(new CompletionConsumer(6, (byte) 0));
    }

    /**
     * The Sent folder held open between calls by saveToSentFolder and reset to null by
     * cancelAllProcessed. Unlike store, it is not volatile.
     */
    public Folder currentFolder;

    /**
     * An empty array leaves account.listAnotherFolder as it was. Otherwise the list is rebuilt:
     * each server folder becomes an EmailFolder, special-use attributes set its type, display name
     * and the account's folder names, Outbox and [Gmail] are dropped, a local outbox entry is
     * added, and the list is sorted.
     */
    public static void loadFolders(Folder[] folders, Account account) throws MessagingException {
        if (folders.length > 0) {
            account.listAnotherFolder = new ArrayList<>();

            for (Folder fol : folders) {
                IMAPFolder folder = (IMAPFolder) fol;

                EmailFolder overLay = new EmailFolder();
                overLay.displayName = folder.getName();

                // The walk counts ancestors until it reaches one with an empty name. For C inside
                // B inside A, where A's parent has an empty name, the walk stops at A with
                // countLevel 2, giving "A / ... / C". B, with one named ancestor, becomes "A / B".
                if (folder.getParent() != null && !TextUtils.isEmpty(folder.getParent().getName())) {
                    int countLevel = 1;
                    IMAPFolder tempParent = (IMAPFolder) folder.getParent();
                    while (tempParent.getParent() != null && !TextUtils.isEmpty(tempParent.getParent().getName())) {
                        tempParent = (IMAPFolder) tempParent.getParent();
                        countLevel++;
                    }

                    if(countLevel>1){
                        overLay.displayName = tempParent.getName() + " / " + "..." + " / " + overLay.displayName;
                    } else {
                        overLay.displayName = tempParent.getName() + " / " + overLay.displayName;
                    }
                }

                overLay.parentName = folder.getParent().getName();
                overLay.attrs = folder.getAttributes();
                overLay.urlName = folder.getURLName();
                // 7 is the default, kept when no attribute below matches.
                overLay.folderType = 7; // other
                overLay.apiName = folder.getFullName();

                boolean isInbox = false;
                if (folder.getAttributes().length > 0) {
                    // Every attribute is checked with a substring match, and a later match
                    // overrides the type and name set by an earlier one.
                    for (int i = 0; i < folder.getAttributes().length; i++) {
                        if (folder.getAttributes()[i].contains("\\Spam") ||
                                folder.getAttributes()[i].contains("\\Junk")
                        ) {
                            overLay.folderType = 4; // spam
                            account.setFolderNameSpam(folder.getFullName());
                            overLay.displayName = AppContextHolder.instance.context.getString(R.string.str_spam_display_name);
                        } else if (folder.getAttributes()[i].contains("\\Sent")) {
                            overLay.folderType = 2; // sent
                            account.setFolderNameSent(folder.getFullName());
                            overLay.displayName = AppContextHolder.instance.context.getString(R.string.str_sent_display_name);
                        } else if (folder.getAttributes()[i].contains("\\Drafts")) {
                            overLay.folderType = 3; // drafts
                            account.setFolderNameDraft(folder.getFullName());
                            overLay.displayName = AppContextHolder.instance.context.getString(R.string.str_drafts_display_name);
                        } else if (folder.getAttributes()[i].contains("\\Trash")) {
                            overLay.folderType = 5; // trash
                            account.setFolderNameTrash(folder.getFullName());
                            overLay.displayName = AppContextHolder.instance.context.getString(R.string.str_trash_display_name);
                        } else if (folder.getAttributes()[i].contains("\\Inbox")) {
                            overLay.folderType = 1; // inbox
                            Logger.log(new Object[]{"JavaMailApi", "setAccountFolderName Inbox: ", folder.getFullName()});
                            // For the inbox, both the account's inbox name and apiName are stored
                            // upper-cased.
                            account.setFolderNameInbox(folder.getFullName().toUpperCase());
                            overLay.displayName = AppContextHolder.instance.context.getString(R.string.str_inbox_display_name);
                            overLay.apiName = overLay.apiName.toUpperCase();
                            isInbox = true;
                        }
                    }
                }
                //Check inbox name INBOX not has in attribute list
                if (overLay.displayName.equalsIgnoreCase("INBOX")
                        && !isInbox
                        && (folder.getParent() == null || TextUtils.isEmpty(folder.getParent().getName())) ) {
                    overLay.folderType = 1; // inbox
                    Logger.log(new Object[]{"JavaMailApi", "setAccountFolderName Inbox 2: ", folder.getFullName()});
                    account.setFolderNameInbox(folder.getFullName().toUpperCase());
                    overLay.displayName = AppContextHolder.instance.context.getString(R.string.str_inbox_display_name);
                    overLay.apiName = overLay.apiName.toUpperCase();

                }

                //google folder outgoing
                if(overLay.apiName != null &&
                        (
                                overLay.apiName.equals("Outbox") ||
                                overLay.apiName.equals("[Gmail]")
                        )
                ){
                    continue;
                }


                account.listAnotherFolder.add(overLay);

            }
            // The outbox is a local-only entry with type 6 and apiName "outbox". It is added after
            // the loop, so it is present whenever the server listed at least one folder.
            EmailFolder outbox = new EmailFolder();
            outbox.displayName = AppContextHolder.instance.context.getString(R.string.str_outbox_mail);
            outbox.folderType = 6; // outbox
            outbox.apiName = "outbox";
            account.listAnotherFolder.add(outbox);

            //arrange accout in folder
            account.listAnotherFolder.sort(new FolderComparator(1));
        }
    }

    /**
     * Maps MIME types to Jakarta Mail content handlers on the process-wide default command map,
     * and text/calendar reuses the plain-text handler. getContent, as in downloadAttachment, looks
     * up handlers in this map, so the registrations apply only to content parsed afterwards. The
     * cast requires the default map to be a MailcapCommandMap.
     */
    public static void registerMailcapHandlers() {
        // support for various multipart (MIME) types
        MailcapCommandMap mc = (MailcapCommandMap) CommandMap.getDefaultCommandMap();
        mc.addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html");
        mc.addMailcap("text/xml;;  x-java-content-handler=com.sun.mail.handlers.text_xml");
        mc.addMailcap("text/plain;;x-java-content-handler=com.sun.mail.handlers.text_plain");
        mc.addMailcap("multipart/*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed");
        mc.addMailcap("message/rfc822;; x-java-content-handler=com.sun.mail.handlers.message_rfc822");
        mc.addMailcap("application/octet-stream;;           x-java-content-handler=com.sun.mail.handlers.application_octet_stream");

        mc.addMailcap("text/calendar;; x-java-content-handler=com.sun.mail.handlers.text_plain");
        CommandMap.setDefaultCommandMap(mc);
    }

    /**
     * Queues one action row in the local database. MOVE stores the source and target folders. Any
     * other action stores the source folder with the given read and flagged values, and leaves
     * toFolder at its default.
     */
    public static void  addEmailAction(ActionEmailEnum actionEmailEnum, String emailId, String accountEmail, boolean isRead, boolean isFlagged, String fromFolder, String toFolder){
        EmailAction emailAction = new EmailAction();
        emailAction.action = actionEmailEnum.getAction();
        emailAction.emailId = emailId;
        emailAction.accountEmail = accountEmail;
        emailAction.createTime = System.currentTimeMillis();
        if(actionEmailEnum.equals(ActionEmailEnum.MOVE)){
            emailAction.fromFolder = fromFolder;
            emailAction.toFolder = toFolder;
        } else {
            emailAction.fromFolder = fromFolder;
            emailAction.isRead = isRead;
            emailAction.isFlagged = isFlagged;
        }
        EmailActionDao dao = ((EmailDatabase) DatabaseHolder.getInstance().database).emailActionDao();
        long result = dao.insert(emailAction);
    }

    /**
     * Reading the first email's folder means an empty list throws IndexOutOfBoundsException before
     * anything is inserted. For actions other than MOVE, every row takes that first email's folder
     * rather than the fromFolder argument.
     */
    public static void addEmailActions(ActionEmailEnum actionEmailEnum, ArrayList<Email> emails, String accountEmail, String fromFolder, String toFolder){
        String folderName = emails.get(0).folderName;
        ArrayList<EmailAction> newEmails = new ArrayList<>();
        for (Email email : emails) {
            EmailAction emailAction = new EmailAction();
            emailAction.action = actionEmailEnum.getAction();
            emailAction.emailId = email.emailId;
            emailAction.accountEmail = accountEmail;
            emailAction.createTime = System.currentTimeMillis();
            if (actionEmailEnum.equals(ActionEmailEnum.MOVE)) {
                emailAction.fromFolder = fromFolder;
                emailAction.toFolder = toFolder;
            } else {
                emailAction.fromFolder = folderName;
                // The read state is the inverse of isUnRead, so an unread email is queued with
                // isRead false.
                emailAction.isRead = !email.isUnRead;
                emailAction.isFlagged = email.isFlagged;
            }

            newEmails.add(emailAction);
        }
        EmailActionDao dao = ((EmailDatabase) DatabaseHolder.getInstance().database).emailActionDao();
        // All rows are written in one insertAll call, after the loop has built them.
        List listRowIds = dao.insertAll(newEmails);
    }
}
