package unnamed;

import com.obmevik.emailavn.data.entity.Contact;
import com.obmevik.emailavn.data.entity.Email;

import java.util.ArrayList;
import java.util.List;

/** What the calendar reads out of a mail: its invitation, or the makings of a new event. */
public final class ContextKey {
    private ContextKey() {
    }

    /** The invitation the mail carries (its calendar part as the engine kept it), or null. */
    public static IcsInvite parseInvite(Email email) {
        if (email == null || email.emailId == null) {
            return null;
        }
        String text = InviteResolver.resolve(AppContextHolder.instance.context, email.emailId);
        if (text == null) {
            return null;
        }
        IcsCalendar calendar = IcsCalendar.parseCalendarEvents(text);
        if (calendar.events.isEmpty()) {
            return null;
        }
        InviteEvent event = (InviteEvent) calendar.events.get(0);
        return new IcsInvite(event.uid, calendar, event, email);
    }

    public static EventDetails toEventDetails(Email email) {
        return new EventDetails(email.subject, email.body, email.dateLong, email.fromAddress,
                addresses(email.toAddress), addresses(email.ccAddress), email.accountEmail);
    }

    private static List<String> addresses(List<Contact> contacts) {
        ArrayList<String> addresses = new ArrayList<>();
        if (contacts != null) {
            for (Contact contact : contacts) {
                if (contact.email != null) {
                    addresses.add(contact.email);
                }
            }
        }
        return addresses;
    }
}
