package unnamed;

import java.util.Comparator;

/** Orders an event's guests: kind 0 puts the organizer first, then by name (or address). */
public final class GuestComparator implements Comparator<EventGuest> {
    public final int kind;

    public GuestComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(EventGuest a, EventGuest b) {
        if (a.organizer != b.organizer) {
            return a.organizer ? -1 : 1;
        }
        String left = a.name != null ? a.name : a.email;
        String right = b.name != null ? b.name : b.email;
        return left.compareToIgnoreCase(right);
    }
}
