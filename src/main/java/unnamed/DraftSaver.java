/*
 * Saves an email entity as a draft on the IMAP server and then records the outcome in the local
 * database. It reuses the cached open folder or opens and caches it, builds a MIME message with
 * recipients, an HTML body and attached files, and appends it with the DRAFT and SEEN flags. On
 * success, a draft with a Message-ID is stored again under that id, and the callback gets TRUE and
 * completion. Any exception marks the row with sync state 1 and reports a "Save draft error"
 * through MailClient.
 */
package unnamed;

import android.text.TextUtils;

import com.obmevik.emailavn.data.entity.Contact;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailAttachmentFile;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.sun.mail.imap.IMAPFolder;

import jakarta.mail.Address;
import jakarta.mail.Flags;
import jakarta.mail.Folder;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.SendFailedException;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public final class DraftSaver implements MailSubscriber {

    public final int variant;
    /**
     * Cast to MailClient in subscribe.
     */
    public final Object receiver;
    /**
     * Cast to the Email being saved in subscribe.
     */
    public final Object argument;

    public DraftSaver(int i, Object obj, Object obj2) {
        this.variant = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public void subscribe(Callback4 callback) {
        MailClient mailClient = (MailClient) this.receiver;
        Email email = (Email) this.argument;
        try {
            IMAPFolder folder;
            // Reuses the folder only when the cache holds it and it is still open; otherwise the
            // folder is reopened read-write and the cache entry is replaced.
            if (mailClient.openFolders.get(email.folderName) != null && ((IMAPFolder) mailClient.openFolders.get(email.folderName)).isOpen()) {
                folder = (IMAPFolder) mailClient.openFolders.get(email.folderName);
            } else {
                folder = (IMAPFolder) mailClient.store.getFolder(email.folderName);
                folder.open(Folder.READ_WRITE);
                mailClient.openFolders.put(email.folderName, folder);
            }
            MimeMessage emailMessage = new MimeMessage(mailClient.session);
            emailMessage.setFrom(email.accountEmail);
            // Each contact becomes an address with its name as the personal part; a null or empty
            // list leaves the TO header unset, and CC and BCC below follow the same rule.
            if (email.toAddress != null && !email.toAddress.isEmpty()) {
                ArrayList arrayList = new ArrayList();
                Iterator<Contact> it = email.toAddress.iterator();
                while (it.hasNext()) {
                    Contact next = it.next();
                    InternetAddress internetAddress = new InternetAddress();
                    internetAddress.setAddress(next.email);
                    internetAddress.setPersonal(next.name);
                    arrayList.add(internetAddress);
                }
                emailMessage.setRecipients(Message.RecipientType.TO, (Address[]) arrayList.toArray(new InternetAddress[arrayList.size()]));
            }
            if (email.ccAddress != null && !email.ccAddress.isEmpty()) {
                ArrayList arrayList2 = new ArrayList();
                Iterator<Contact> it2 = email.ccAddress.iterator();
                while (it2.hasNext()) {
                    Contact next2 = it2.next();
                    InternetAddress internetAddress2 = new InternetAddress();
                    internetAddress2.setAddress(next2.email);
                    internetAddress2.setPersonal(next2.name);
                    arrayList2.add(internetAddress2);
                }
                emailMessage.setRecipients(Message.RecipientType.CC, (Address[]) arrayList2.toArray(new InternetAddress[arrayList2.size()]));
            }
            if (email.bccAddress != null && !email.bccAddress.isEmpty()) {
                ArrayList arrayList3 = new ArrayList();
                Iterator<Contact> it3 = email.bccAddress.iterator();
                while (it3.hasNext()) {
                    Contact next3 = it3.next();
                    InternetAddress internetAddress3 = new InternetAddress();
                    internetAddress3.setAddress(next3.email);
                    internetAddress3.setPersonal(next3.name);
                    arrayList3.add(internetAddress3);
                }
                emailMessage.setRecipients(Message.RecipientType.BCC, (Address[]) arrayList3.toArray(new InternetAddress[arrayList3.size()]));
            }
            emailMessage.setSubject(email.subject);
            MimeBodyPart mimeBodyPart = new MimeBodyPart();
            // The HTML body is always the first part, and attachments follow in list order.
            mimeBodyPart.setContent(email.body, "text/html; charset=utf-8");
            MimeMultipart mimeMultipart = new MimeMultipart();
            mimeMultipart.addBodyPart(mimeBodyPart);
            if (email.attachFiles != null && !email.attachFiles.isEmpty()) {
                Iterator<EmailAttachmentFile> it4 = email.attachFiles.iterator();
                while (it4.hasNext()) {
                    EmailAttachmentFile next4 = it4.next();
                    MimeBodyPart mimeBodyPart2 = new MimeBodyPart();
                    // Both branches attach the downloaded file; only a non-empty name overrides
                    // the file name that attachFile sets.
                    if (TextUtils.isEmpty(next4.getName())) {
                        mimeBodyPart2.attachFile(next4.getPathDownloaded());
                    } else {
                        mimeBodyPart2.attachFile(next4.getPathDownloaded());
                        mimeBodyPart2.setFileName(next4.getName());
                    }
                    mimeMultipart.addBodyPart(mimeBodyPart2);
                }
            }
            emailMessage.setContent(mimeMultipart);
            emailMessage.setSentDate(new Date());
            emailMessage.setFlag(Flags.Flag.DRAFT, true);
            emailMessage.setFlag(Flags.Flag.SEEN, true);
            MimeMessage[] mimeMessageArr = new MimeMessage[]{emailMessage};
            try {
                folder.appendMessages(mimeMessageArr);
            } catch (Exception e) {
                e.printStackTrace();
                // Rethrown after printing so the outer handlers mark the draft as failed.
                throw e;
            }
            // When the Message-ID is empty, the local row keeps its id and sync state.
            if (!StringHelper.isEmpty(emailMessage.getMessageID())) {
                email.emailServerId = emailMessage.getMessageID();
                email.syncWithServerState = 2;
                // The stored draft takes the id of its server copy (its Message-ID), under which the
                // folder's sync stores that copy, so the draft stays one row.
                ((EmailDatabase) DatabaseHolder.getInstance().database).contactDao().delete(Collections.singletonList(email));
                email.emailId = email.emailServerId;
                ((EmailDatabase) DatabaseHolder.getInstance().database).contactDao().insertAll(Collections.singletonList(email));
            }
            callback.onResult(Boolean.TRUE);
            callback.onComplete();
        } catch (SendFailedException e2) {
            // All three handlers do the same thing: set state 1, update the row, and report the
            // exception text.
            email.syncWithServerState = 1;
            ((EmailDatabase) DatabaseHolder.getInstance().database).contactDao().update(email);
            MailClient.reportError(callback, "Save draft error :" + e2);
        } catch (MessagingException e3) {
            email.syncWithServerState = 1;
            ((EmailDatabase) DatabaseHolder.getInstance().database).contactDao().update(email);
            MailClient.reportError(callback, "Save draft error :" + e3);
        } catch (Exception e4) {
            email.syncWithServerState = 1;
            ((EmailDatabase) DatabaseHolder.getInstance().database).contactDao().update(email);
            MailClient.reportError(callback, "Save draft error :" + e4);
        }
    }
}
