package unnamed;

import java.util.ArrayList;

/**
 * Holds a calendar method and its event list; equality and hash cover both fields.
 */
public final class IcsCalendar {

    public final String method;

    public final ArrayList events;

    public IcsCalendar(String method, ArrayList events) {
        this.method = method;
        this.events = events;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IcsCalendar)) {
            return false;
        }
        IcsCalendar icsCalendar = (IcsCalendar) obj;
        // method may be null; events must not be, since equals and hashCode call it directly.
        return Preconditions.areEqual(this.method, icsCalendar.method) && this.events.equals(icsCalendar.events);
    }

    @Override
    public final int hashCode() {
        String str = this.method;
        return this.events.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "IcsCalendar(method=" + this.method + ", events=" + this.events + ")";
    }
}
