/*
 * One adapter class plays four callback roles, and each role casts the shared target to the type
 * it needs. As a Consumer it reloads a navigation view's accounts, and as a Function it maps a
 * connectivity flag to a mail-fragment stream. As an SQLite factory it opens a named no-backup
 * database. As a MailSubscriber it sends every pending mail of the current account, copies sent
 * messages into a sent folder when the server does not keep them, then emits true and completes.
 */
package unnamed;

import com.obmevik.emailavn.data.local.AccountRepository;
import android.content.Context;
import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Contact;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailAttachmentFile;
import com.obmevik.emailavn.data.entity.EmailFolder;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.obmevik.emailavn.ui.main.MailFragment;
import com.obmevik.emailavn.ui.main.customview.manageaccount.ManageAccountOnNavigationView;
import com.emailonline.officemail.amoemail.R;
import com.sun.mail.imap.IMAPFolder;

import jakarta.mail.Address;
import jakarta.mail.Flags;
import jakarta.mail.Folder;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.SendFailedException;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.search.AndTerm;
import jakarta.mail.search.MessageIDTerm;
import jakarta.mail.search.SearchTerm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter2 implements io.reactivex.functions.Function<Object, Object>, MailSubscriber, io.reactivex.functions.Consumer<Object>, SupportSQLiteOpenHelper.Factory {
    /**
     * The single object every role casts; its runtime type decides which of the four methods can
     * run without a ClassCastException.
     */
    public final Object target;

    public CallbackAdapter2(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        ManageAccountOnNavigationView view = (ManageAccountOnNavigationView) this.target;
        int i = ManageAccountOnNavigationView.DEFAULT_VALUE;
        view.loadAccounts();
    }

    @Override
    public Object apply(Object obj) {
        MailFragment mailFragment = (MailFragment) this.target;
        // The input must be a Boolean, because both this log line and the test below cast it.
        Logger.log(new Object[]{"MailFragment", "checkAndSyncEmails: isConnected ", (Boolean) obj});
        // True means connected, so the fragment's sync observable is returned; otherwise the
        // cached account loader is flat-mapped through MultiCallbackAdapter2 in mode 6.
        if (((Boolean) obj).booleanValue()) {
            return mailFragment.getSyncEmailObservable();
        }
        return MailUtils.getCachedAccountLoader().flatMap(new MultiCallbackAdapter2(mailFragment, 6));
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
        Context context = (Context) this.target;
        String name = config.name;
        SupportSQLiteOpenHelper.Callback callback = config.callback;
        // Fails fast when the configuration carries no callback.
        Intrinsics.checkNotNull(callback, "callback");
        // The helper is built with the no-backup directory flag, which needs a real file name, so
        // a null or empty name throws instead.
        if (name != null && name.length() != 0) {
            return new FrameworkSQLiteOpenHelper(context, name, callback, true, true);
        }
        throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
    }

    @Override
    public void subscribe(Callback4 emitter) {
        MailClient client = (MailClient) this.target;
        // Pending mails are the ones stored for the current account's email in the folder returned
        // by getFolderNeed(6).
        Account account = AccountRepository.getCurrentAccount();
        EmailDao emailDao = ((EmailDatabase) DatabaseHolder.getInstance().database).emailDao();
        String accountEmail = account.getAccountEmail();
        String apiName = account.getFolderNeed(6).apiName;
        List pendingEmails = emailDao.getPendingEmails(accountEmail, apiName);
        // With nothing pending, the subscriber skips straight to emitting true and completing.
        if (pendingEmails != null && !pendingEmails.isEmpty()) {
            // Holds every message whose send succeeded, for the later append to the sent folder.
            ArrayList sentMessages = new ArrayList<>();
            // Each mail is built and sent inside its own try, so a failure is reported to the
            // emitter and the loop moves on. A failed mail is never deleted and stays pending for
            // a later run.
            for (Email email : (List<Email>) pendingEmails) {
                try {
                    // The message is bound to the client's mail session, which supplies the
                    // transport settings Transport.send uses.
                    MimeMessage message = new MimeMessage(client.session);
                    message.setFrom(email.accountEmail);
                    ArrayList<Contact> toAddress = email.toAddress;
                    // The To, CC and BCC headers are each set only for a non-empty list. Every
                    // Contact becomes an InternetAddress carrying its email and display name.
                    if (toAddress != null && !toAddress.isEmpty()) {
                        ArrayList addresses = new ArrayList<>();
                        ArrayList<Contact> contacts = email.toAddress;
                        int size = contacts.size();
                        for (int i = 0; i < size; i++) {
                            Contact contact = contacts.get(i);
                            InternetAddress address = new InternetAddress();
                            address.setAddress(contact.email);
                            address.setPersonal(contact.name);
                            addresses.add(address);
                        }
                        message.setRecipients(Message.RecipientType.TO,
                                (Address[]) addresses.toArray(new InternetAddress[0]));
                    }
                    ArrayList<Contact> ccAddress = email.ccAddress;
                    // The CC list uses the same conversion as To.
                    if (ccAddress != null && !ccAddress.isEmpty()) {
                        ArrayList addresses = new ArrayList<>();
                        ArrayList<Contact> contacts = email.ccAddress;
                        int size = contacts.size();
                        for (int i = 0; i < size; i++) {
                            Contact contact = contacts.get(i);
                            InternetAddress address = new InternetAddress();
                            address.setAddress(contact.email);
                            address.setPersonal(contact.name);
                            addresses.add(address);
                        }
                        message.setRecipients(Message.RecipientType.CC,
                                (Address[]) addresses.toArray(new InternetAddress[0]));
                    }
                    ArrayList<Contact> bccAddress = email.bccAddress;
                    // The BCC list uses the same conversion as To.
                    if (bccAddress != null && !bccAddress.isEmpty()) {
                        ArrayList addresses = new ArrayList<>();
                        ArrayList<Contact> contacts = email.bccAddress;
                        int size = contacts.size();
                        for (int i = 0; i < size; i++) {
                            Contact contact = contacts.get(i);
                            InternetAddress address = new InternetAddress();
                            address.setAddress(contact.email);
                            address.setPersonal(contact.name);
                            addresses.add(address);
                        }
                        message.setRecipients(Message.RecipientType.BCC,
                                (Address[]) addresses.toArray(new InternetAddress[0]));
                    }
                    message.setSubject(email.subject);
                    // The HTML body becomes the first part of a multipart message, and any
                    // attachments follow as further parts.
                    MimeBodyPart bodyPart = new MimeBodyPart();
                    bodyPart.setContent(email.body, "text/html; charset=utf-8");
                    MimeMultipart multipart = new MimeMultipart();
                    multipart.addBodyPart(bodyPart);
                    ArrayList<EmailAttachmentFile> attachFiles = email.attachFiles;
                    // Attachments that already have a downloaded local path are attached at once;
                    // the rest are gathered in missingFiles.
                    if (attachFiles != null && !attachFiles.isEmpty()) {
                        ArrayList missingFiles = new ArrayList<>();
                        ArrayList<EmailAttachmentFile> files = email.attachFiles;
                        int size = files.size();
                        for (int i = 0; i < size; i++) {
                            EmailAttachmentFile file = files.get(i);
                            if (!TextUtils.isEmpty(file.getPathDownloaded())) {
                                MimeBodyPart attachmentPart = new MimeBodyPart();
                                // Both branches attach the file from its path, and a non-empty
                                // name then replaces the file name that attachFile took from the
                                // path.
                                if (TextUtils.isEmpty(file.getName())) {
                                    attachmentPart.attachFile(file.getPathDownloaded());
                                } else {
                                    attachmentPart.attachFile(file.getPathDownloaded());
                                    attachmentPart.setFileName(file.getName());
                                }
                                multipart.addBodyPart(attachmentPart);
                                continue;
                            }
                            missingFiles.add(file);
                        }
                        // Attachments without a local file are fetched from the original message on the server first;
                        // one that still has no file fails this mail's send, which keeps its pending copy.
                        if (!missingFiles.isEmpty()) {
                            String folderName = email.folderName;
                            // Reuses the open folder cached under the mail's folder name.
                            // Otherwise it opens that folder read-write (2 is Folder.READ_WRITE)
                            // and caches it in client.openFolders.
                            IMAPFolder folder = (IMAPFolder) client.openFolders.get(folderName);
                            if (folder == null || !folder.isOpen()) {
                                folder = (IMAPFolder) client.store.getFolder(folderName);
                                folder.open(2);
                                client.openFolders.put(folderName, folder);
                            }
                            // An empty folder skips the search, so the missing files keep no path
                            // and the check below throws.
                            if (folder.getMessageCount() > 0) {
                                // Looks up the original by Message-ID, using email.emailId as that
                                // ID, and takes only the first match.
                                Message[] messages = folder.search(new AndTerm(new SearchTerm[]{new MessageIDTerm(email.emailId)}));
                                Message original;
                                if (messages != null && messages.length > 0) {
                                    original = messages[0];
                                } else {
                                    original = null;
                                }
                                if (original != null) {
                                    int missingCount = missingFiles.size();
                                    for (int i = 0; i < missingCount; i++) {
                                        // Each missing attachment is fetched from the original.
                                        // The next loop then attaches only those that now have a
                                        // local path.
                                        MailClient.downloadAttachment(original, (EmailAttachmentFile) missingFiles.get(i));
                                    }
                                    int downloadedCount = missingFiles.size();
                                    for (int i = 0; i < downloadedCount; i++) {
                                        EmailAttachmentFile file = (EmailAttachmentFile) missingFiles.get(i);
                                        if (!TextUtils.isEmpty(file.getPathDownloaded())) {
                                            MimeBodyPart attachmentPart = new MimeBodyPart();
                                            if (TextUtils.isEmpty(file.getName())) {
                                                attachmentPart.attachFile(file.getPathDownloaded());
                                            } else {
                                                attachmentPart.attachFile(file.getPathDownloaded());
                                                attachmentPart.setFileName(file.getName());
                                            }
                                            multipart.addBodyPart(attachmentPart);
                                        }
                                    }
                                }
                            }
                            // Any attachment still without a path throws a MessagingException.
                            // That is reported below, so the mail is neither sent nor deleted.
                            int stillMissing = missingFiles.size();
                            for (int i = 0; i < stillMissing; i++) {
                                if (TextUtils.isEmpty(((EmailAttachmentFile) missingFiles.get(i)).getPathDownloaded())) {
                                    throw new MessagingException("Attachment not downloaded: " + ((EmailAttachmentFile) missingFiles.get(i)).getName());
                                }
                            }
                        }
                    }
                    message.setContent(multipart);
                    message.setSentDate(new Date());
                    // The steps after send run only when send returns. The message is marked seen,
                    // kept for the sent-folder append, and its pending row is deleted by emailId.
                    Transport.send(message);
                    message.setFlag(Flags.Flag.SEEN, true);
                    sentMessages.add(message);
                    ((EmailDatabase) DatabaseHolder.getInstance().database).emailDao().deleteById(email.emailId);
                } catch (SendFailedException e) {
                    // SendFailedException is a subclass of MessagingException, so it must be
                    // caught first to keep its own label in the report.
                    MailClient.reportError(emitter, "SendFailedException :" + e);
                } catch (MessagingException e) {
                    MailClient.reportError(emitter, "MessagingException :" + e);
                } catch (Exception e) {
                    MailClient.reportError(emitter, "Exception :" + e);
                }
            }
            try {
                // The copy into a sent folder happens only when the account's server does not save
                // sent mail itself.
                if (!AccountUtils.isSentSavedByServer(AccountRepository.getCurrentAccount())) {
                    // An already open client.currentFolder is used as the append target as it
                    // stands.
                    Folder currentSent = client.currentFolder;
                    // Leaving this block early means no folder of type 2 was found, and
                    // client.currentFolder keeps its previous value.
                    findSentFolder:
                    {
                        if (currentSent == null || !currentSent.isOpen()) {
                            ArrayList<EmailFolder> listAnotherFolder = AccountRepository.getCurrentAccount().listAnotherFolder;
                            int size = listAnotherFolder.size();
                            int i = 0;
                            EmailFolder folder;
                            // Linear search through the account's other folders for the first one
                            // whose folderType is 2.
                            do {
                                if (i >= size) {
                                    break findSentFolder;
                                }
                                folder = listAnotherFolder.get(i);
                                i++;
                            } while (folder.folderType != 2);
                            client.currentFolder = client.store.getFolder(folder.apiName);
                            if (!client.currentFolder.exists()) {
                                // A missing folder is created first; 1 is Folder.HOLDS_MESSAGES,
                                // which allows appending messages to it.
                                client.currentFolder.create(1);
                            }
                            // The folder is opened read-write so that appendMessages can write to
                            // it.
                            client.currentFolder.open(2);
                        }
                    }
                    Folder openedSent = client.currentFolder;
                    // The append runs only when a folder ended up open, and an empty sentMessages
                    // list appends an empty array.
                    if (openedSent != null && openedSent.isOpen()) {
                        try {
                            Message[] messages = (Message[]) sentMessages.toArray(new MimeMessage[0]);
                            client.currentFolder.appendMessages(messages);
                        } catch (Exception e) {
                            // Errors from the append, or from finding the folder, are only
                            // printed; they never fail the stream.
                            System.out.println("error processing message " + e.getMessage());
                        }
                    }
                }
            } catch (Exception e) {
                System.out.println("error processing message " + e.getMessage());
            }
            // Emits true even when some mails failed; those failures reached the emitter only
            // through reportError above.
            emitter.onNext(Boolean.TRUE);
            emitter.onComplete();
            return;
        }
        emitter.onNext(Boolean.TRUE);
        emitter.onComplete();
    }
}
