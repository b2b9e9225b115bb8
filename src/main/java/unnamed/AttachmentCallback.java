package unnamed;

import android.content.Context;

import com.obmevik.emailavn.data.entity.EmailAttachmentFile;
import com.obmevik.emailavn.utils.Utils;

/**
 * Ends an AttachmentLoader's download: a saved file is recorded in the path store under the
 * attachment's file name and shown as downloaded; a failure is shown and the screen goes back to
 * its download state.
 */
public final class AttachmentCallback implements DownloadCallback {
    public final int kind;
    public final AttachmentLoader loader;
    public final EmailAttachmentFile file;

    public AttachmentCallback(int kind, AttachmentLoader loader, EmailAttachmentFile file) {
        this.kind = kind;
        this.loader = loader;
        this.file = file;
    }

    @Override
    public void onAttachment(EmailAttachmentFile attachment) {
        loader.loading = false;
        String path = attachment.getPathDownloaded();
        loader.fileLoader.savePath(FileUtils.getFileName(file), path);
        loader.callback.onDownloadComplete(path);
    }

    @Override
    public void onFailure(String message) {
        loader.loading = false;
        Utils.showToast((Context) loader.callback, message);
        loader.callback.resetToDownloadState();
    }
}
