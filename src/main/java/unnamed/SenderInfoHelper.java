package unnamed;

import com.obmevik.emailavn.data.entity.Contact;
import com.obmevik.emailavn.data.entity.Email;

/** Who a mail is from, as the list shows it. */
public final class SenderInfoHelper {
    private SenderInfoHelper() {
    }

    /** The sender from the mail's From header: its name, or its address when it has no name. */
    public static Contact fromHeaderSender(Email email) {
        return new Contact(email.fromAddress, email.fromName);
    }
}
