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

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BodyFetchHelper {
    public static BodyFetchHelper instance;
    public volatile IMAPFolder cachedFolder;
    public int index;
    public ArrayList pendingMails;
    public boolean running;
    public String folderName;
    public IMAPFolder currentFolder;
    public FetchProfile fetchProfile;
    public DisposableGroup disposables;

    public static void cancelProcess() {
        Logger.log(new Object[]{"GetBodyHelper", "cancelGetBodyProcess: "});
        if (instance != null) {
            instance.clearAll();
        }
    }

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
            instance.disposables = new DisposableGroup();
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

    public final void fetchBodies(List list) {
        ResultSource source = new BodyListSource(this, list);
        CallbackDispatcher onSuccess = new CallbackDispatcher(this, 5);
        ValueConsumer onError = DefaultCallbacks.errorHandler;
        CallbackObserver observer = new CallbackObserver(onSuccess, onError);
        try {
            EmitterObserver emitter = new EmitterObserver(observer);
            observer.onSubscribe(emitter);
            try {
                source.subscribe(emitter);
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                if (!emitter.tryOnError(e)) {
                    ErrorHooks.onError(e);
                }
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            ErrorHooks.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
        disposables.add(observer);
    }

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

    public final void closeFolder() {
        final IMAPFolder folder = cachedFolder;
        cachedFolder = null;

        if (folder == null) {
            return;
        }

        SchedulerProvider.background.schedule(new RunnableDispatcher(folder, 4));
    }

    public final void fetchBodyForMessage(String messageId) throws FolderClosedException, MessageRemovedException,
            SearchException, FileNotFoundException, MessagingException {
        FetchProfile fetchProfile = this.fetchProfile;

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
            AttachmentTracker.pending.set(new ArrayList<>());
            String body;
            try {
                body = EmailParser.extractBody(msg, cidStreams, context);
            } finally {
                String fileName = AttachmentTracker.collect();
                if (fileName != null) {
                    AttachmentTracker.record(context, messageId, fileName);
                }
            }

            String htmlContent = EmailParser.replaceInlineImages(cidStreams, body);
            String preview = HtmlParser.parse(htmlContent).text().trim();
            if (preview.length() > 101) {
                preview = preview.substring(0, 100);
            }
            String plainText = preview.replaceAll("\u00A0", "").trim();

            try {
                int length = htmlContent.length();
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

            if (TextUtils.isEmpty(htmlContent) || TextUtils.isEmpty(plainText)) {
                htmlContent = " ";
                plainText = " ";
            }

            DatabaseHolder holder = DatabaseHolder.getInstance();
            String folder = this.folderName;
            ListHolder2 holder2 = ((EmailDatabase) holder.database).contactDao();
            String normalized = StringHelper.normalize(plainText);
            BundleUtils.performBlocking((DatabaseBase) holder2.db, false, true,
                    new UpdateBodyQuery(htmlContent, plainText, normalized, messageId, folder));
        }
    }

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

    public final void processMail(int i) {
        Logger.log(new Object[]{"GetBodyHelper", "processToGetBodyForMail i, size: ", i, pendingMails.size()});
        if (i >= pendingMails.size()) {
            Logger.log(new Object[]{"GetBodyHelper", "processToGetBodyForMail no more email to get", i,
                    pendingMails.size()});
            clearAll();
            return;
        }
        AsyncResult result =
                new CallableResult(new MailBodyFetcher(this, i))
                        .subscribeOn(SchedulerProvider.background)
                        .observeOn(SchedulerProvider.background);
        CallbackObserver observer = new CallbackObserver(new CallbackAdapter3(this, 6), DefaultCallbacks.errorHandler);
        result.subscribe(observer);
        disposables.add(observer);
    }
}
