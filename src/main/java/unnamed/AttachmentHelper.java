package unnamed;

import android.os.Handler;

import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailAttachmentFile;
import com.obmevik.emailavn.data.local.AccountRepository;

import jakarta.mail.BodyPart;
import jakarta.mail.Folder;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.Store;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.search.MessageIDTerm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One attachment download (AttachmentDownloadTask2 runs it on its executor): finds the mail on the
 * server by its Message-ID and writes the attachment part into the download folder. The cancel
 * flag stops the copy.
 */
public final class AttachmentHelper {
    public final int kind;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Folder folder;

    public AttachmentHelper(int kind) {
        this.kind = kind;
    }

    /** The mail session's store, connected to the current account first if it is not. */
    public static Store connect() {
        MailClient client = ImapSession.getInstance();
        Store store = client.store;
        if (store == null || !store.isConnected()) {
            client.connectStore(AccountRepository.getCurrentAccount()).blockingFirst();
            store = client.store;
        }
        return store;
    }

    public Folder openFolder(Store store, String folderName) throws MessagingException {
        folder = store.getFolder(folderName);
        folder.open(Folder.READ_ONLY);
        return folder;
    }

    /** The folder's message with the mail's Message-ID, or null. */
    public static Message findMessage(Folder folder, Email email) throws MessagingException {
        Message[] messages = folder.search(new MessageIDTerm(email.emailId));
        return messages == null || messages.length == 0 ? null : messages[0];
    }

    /** The part of the message whose file name is the attachment's name, or null. */
    public static MimeBodyPart findAttachmentPart(Part part, EmailAttachmentFile attachment) throws MessagingException, IOException {
        if (part == null) {
            return null;
        }
        if (part.isMimeType("multipart/*")) {
            Multipart multipart = (Multipart) part.getContent();
            for (int i = 0; i < multipart.getCount(); i++) {
                MimeBodyPart found = findAttachmentPart(multipart.getBodyPart(i), attachment);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        if (part instanceof MimeBodyPart && attachment.getName() != null && attachment.getName().equals(part.getFileName())) {
            return (MimeBodyPart) part;
        }
        return null;
    }

    /** Writes the part into the download folder under the attachment's file name. */
    public File saveAttachment(MimeBodyPart part, EmailAttachmentFile attachment, Handler handler, DownloadCallback callback) throws Exception {
        File dir = new File(FileUtils.getDownloadDir());
        dir.mkdirs();
        File file = new File(dir, FileUtils.getFileName(attachment));
        try (InputStream in = part.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1 && !cancelled.get()) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }

    /** Closes the folder the download opened; the session's store stays connected. */
    public void close() {
        try {
            if (folder != null && folder.isOpen()) {
                folder.close(false);
            }
        } catch (Exception e) {
            Logger.log("AttachmentHelper", "close: ", e.getMessage());
        }
    }
}
