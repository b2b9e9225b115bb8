package unnamed

import com.obmevik.emailavn.ui.detail.downloadattachment.DownloadAttachmentActivity

/** Makes the attachment loader of a download screen (moved out of DeferredTask, its kind 3). */
class AttachmentLoaderFactory(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        val downloadAttachmentActivity = target as DownloadAttachmentActivity
        // Every call builds a new loader, wired to the shared path store and this activity.
        val attachmentLoader = AttachmentLoader()
        attachmentLoader.fileLoader = AttachmentPathStore.getInstance(downloadAttachmentActivity)
        attachmentLoader.callback = downloadAttachmentActivity
        return attachmentLoader
    }
}
