package unnamed;

import com.obmevik.emailavn.data.entity.EmailAttachmentFile;

/** Hands a saved attachment to its download callback on the main thread (moved out of DeferredRunnable2, its kind 1). */
public final class AttachmentReadyRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public AttachmentReadyRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ((DownloadCallback) this.target).onAttachment((EmailAttachmentFile) this.argument);
    }
}
