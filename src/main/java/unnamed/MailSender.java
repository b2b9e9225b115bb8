package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the calendar asks of the mail app that hosts it: sending a mail with a calendar part (ics,
 * whose METHOD is method); callback is told on the main thread whether it went out.
 */
public interface MailSender {
    void send(String from, String to, String subject, String body, String ics, String method, Function1<? super Boolean, Unit> callback);
}
