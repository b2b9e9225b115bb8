package unnamed;

/** Type of MailClient.sessionState, a static slot that nothing in the app reads or sets. */
public final class SessionState {
}
