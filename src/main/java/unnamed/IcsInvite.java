package unnamed;

import com.obmevik.emailavn.data.entity.Email;

/** A mail's invitation: its UID, the calendar it came in, its first event and the mail. */
public final class IcsInvite {
    public final String uid;
    public final IcsCalendar calendar;
    public final InviteEvent event;
    public final Email mail;

    public IcsInvite(String uid, IcsCalendar calendar, InviteEvent event, Email mail) {
        this.uid = uid;
        this.calendar = calendar;
        this.event = event;
        this.mail = mail;
    }
}
