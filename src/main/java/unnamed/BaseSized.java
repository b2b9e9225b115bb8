package unnamed;

/** Holds the mail app that hosts the calendar; the app sets host when it starts. */
public final class BaseSized {
    public static MailSender host;

    public static void init() {
        if (host == null) {
            throw new IllegalStateException("The calendar host is not set up");
        }
    }
}
