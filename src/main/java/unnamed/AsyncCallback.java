package unnamed;

/** Listener of a background task (AttachmentDownloadTask): told when it starts and given its result. */
public abstract class AsyncCallback {
    public void onPreExecute() {
    }

    public abstract void onSuccess(Object result);
}
