package unnamed;

/** What the app was doing with the mail server when an error came. */
public enum SyncType {
    SYNC
}
