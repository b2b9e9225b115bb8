package unnamed;

/** An event row as an invitation mail is built from it. */
public final class EventRecord {
    public String title;
    public String location;
    public String description;
    public long dtStart;
    public long dtEnd;
    public boolean allDay;
    public String rrule;
    public String organizer;
    public String uid2445;
    /** The organizer is the mail account the app uses, so invitations can go out from it. */
    public boolean isFromEmailAccount;
}
