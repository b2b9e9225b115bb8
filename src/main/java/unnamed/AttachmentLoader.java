/*
 * Marks the loader busy and hands an attachment download to a fresh two-argument downloader's
 * executor. The downloader is stored as the mail client's cancelable and its cancel flag is
 * cleared before the task is submitted with a main-looper handler and a completion listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailAttachmentFile;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AttachmentLoader {

    public boolean loading;
    public ActivityContract callback;
    public AttachmentPathStore fileLoader;

    public final void loadAttachment(Email email, EmailAttachmentFile file) {
        loading = true;
        ImapSession.getInstance();
        AttachmentCallback listener = new AttachmentCallback(1, this, file);

        AttachmentHelper downloader = new AttachmentHelper(2);
        MailClient.cancelable = downloader;
        Handler handler = new Handler(Looper.getMainLooper());
        ((AtomicBoolean) downloader.cancelled).set(false);
        ((ExecutorService) downloader.executor).execute(new AttachmentDownloadTask2(downloader, handler, email, file, listener));
    }
}
