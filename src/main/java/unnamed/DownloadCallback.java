package unnamed;

import com.obmevik.emailavn.data.entity.EmailAttachmentFile;

/** Told on the main thread how an attachment download ended. */
public interface DownloadCallback {
    /** The attachment is saved; its pathDownloaded is the file. */
    void onAttachment(EmailAttachmentFile attachment);

    void onFailure(String message);
}
