package unnamed;

/** A guest of an event: attendee status, name (or null), address, and whether they organize it. */
public final class EventGuest {
    public final int status;
    public final String name;
    public final String email;
    public final boolean organizer;

    public EventGuest(int status, String name, String email, boolean organizer) {
        this.status = status;
        this.name = name;
        this.email = email;
        this.organizer = organizer;
    }
}
