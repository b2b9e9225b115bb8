/*
 * Downloads one email attachment and reports the result through a Handler. It connects a mail
 * Store, opens the email's folder and finds the message and the MIME part that match the
 * attachment. It then saves that part to a file and posts success or failure to the callback. The
 * helper's shared cancelled flag is read only after saving, and a failed or cancelled download
 * deletes the written file. Whatever the outcome, the helper is closed and its executor shut down.
 */
package unnamed;

import android.os.Handler;

import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailAttachmentFile;

import jakarta.mail.MessagingException;
import jakarta.mail.Store;
import jakarta.mail.internet.MimeBodyPart;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentDownloadTask2 implements Runnable {
  public AttachmentDownloadTask2(AttachmentHelper helper, Handler mainHandler, Email email, EmailAttachmentFile attachment, DownloadCallback callback) {
    this.helper = helper;
    this.mainHandler = mainHandler;
    this.email = email;
    this.attachment = attachment;
    this.callback = callback;
  }

  @Override
  public final void run() {
    AttachmentHelper attachmentHelper = this.helper;
    AtomicBoolean atomicBoolean = (AtomicBoolean)attachmentHelper.cancelled;
    ExecutorService service = (ExecutorService)attachmentHelper.executor;
    File existing = null;
    Handler handler = this.mainHandler;
    Email email = this.email;
    EmailAttachmentFile attachment = this.attachment;
    DownloadCallback callback = this.callback;
    try {
      File file = null;

      try {
        Store store;
        try {
          store = AttachmentHelper.connect();
        } catch (Exception ex) {
          String str = ErrorUtils.isAuthError(ex)
                  ? "Authentication failed. Please check your credentials."
                  : "Unable to connect to the server. Check your network connection.";
          handler.post(new FailureRunnable(2, callback, str));
          return;
        }

        String str = email.folderName;
        // A null folder name throws here and reaches the catch below, where it is reported with
        // the exception's own message.
        Intrinsics.checkNotNull(str, "folderName");
        MimeBodyPart mimeBodyPart = AttachmentHelper.findAttachmentPart(
                AttachmentHelper.findMessage(attachmentHelper.openFolder(store, str), email), attachment);
        if (mimeBodyPart == null) {
          throw new MessagingException("Attachment not found!");
        }
        file = attachmentHelper.saveAttachment(mimeBodyPart, attachment, handler, callback);

        // Cancellation is noticed only after the whole part is saved. Throwing sends it down the
        // failure path, which deletes the file.
        boolean isCancelled = atomicBoolean.get();
        if (isCancelled) {
          throw new Exception("Download cancelled by user.");
        }
        // The download path is recorded on the attachment only when the download succeeds.
        attachment.setPathDownloaded(file.getAbsolutePath());
        handler.post(new AttachmentReadyRunnable(1, callback, attachment));
        return;
      } catch (Exception ex) {
        // Remove a partially or fully written file when the download did not complete.
        if (file != null) {
          if (file.exists()) {
            existing = file;
          }
          if (existing != null) {
            existing.delete();
          }
        }
        // When the flag is set, this fixed text replaces the message of whatever exception ended
        // the download.
        String str1 = atomicBoolean.get() ? "Download cancelled." : ex.getMessage();
        handler.post(new FailureRunnable(1, callback, str1));
        return;
      }
    } finally {
      // Runs on every exit, including the early return after a failed connection.
      attachmentHelper.close();
      service.shutdown();
    }
  }

  public final DownloadCallback callback;

  public final EmailAttachmentFile attachment;

  public final Email email;

  public final Handler mainHandler;

  public final AttachmentHelper helper;
}
