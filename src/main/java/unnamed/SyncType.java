package unnamed;

/** Where the news of an error came from: the app's own sync with the mail server, or a push. */
public enum SyncType {
    SYNC,
    PUSH
}
