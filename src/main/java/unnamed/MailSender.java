package unnamed;

/** What the calendar asks of the mail app that hosts it: sending a mail with a calendar part. */
public interface MailSender {
    void send(String from, String to, String subject, String body, String ics, String method, Object callback);
}
