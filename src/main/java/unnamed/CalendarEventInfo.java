/*
 * Immutable value holding one calendar event's text fields, two flags, recurrence rule and start
 * and end times, with field-by-field equality, a matching hash and a readable string form. equals,
 * hashCode and toString all cover the same eleven fields in the same order, so two instances are
 * equal exactly when every field matches, with a null string matching only null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarEventInfo {

    public final String title;
    public final String location;
    public final String description;
    public final String organizer;
    public final String owner;
    public final boolean local;
    public final String uid;
    public final boolean allDay;
    public final String rrule;
    public final long dtStart;
    public final long dtEnd;

    public CalendarEventInfo(String title, String location, String description, String organizer, String owner, boolean local, String uid, boolean allDay, String rrule, long dtStart, long dtEnd) {
        this.title = title;
        this.location = location;
        this.description = description;
        this.organizer = organizer;
        this.owner = owner;
        this.local = local;
        this.uid = uid;
        this.allDay = allDay;
        this.rrule = rrule;
        this.dtStart = dtStart;
        this.dtEnd = dtEnd;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true before any field is compared.
        if (this == other) {
            return true;
        }
        // A null or any other type fails instanceof, so equals(null) is false.
        if (!(other instanceof CalendarEventInfo)) {
            return false;
        }
        CalendarEventInfo that = (CalendarEventInfo) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // title matches only a null title.
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, that.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.organizer, that.organizer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.owner, that.owner)) {
            return false;
        }
        if (this.local != that.local) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uid, that.uid)) {
            return false;
        }
        if (this.allDay != that.allDay) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rrule, that.rrule)) {
            return false;
        }
        if (this.dtStart != that.dtStart) {
            return false;
        }
        return this.dtEnd == that.dtEnd;
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        // Uses the usual 31-multiplier polynomial hash: each field's hash is added and the running
        // total is multiplied by 31 before the next field; null strings contribute 0.
        int h0 = (title == null ? 0 : title.hashCode()) * 31;
        String location = this.location;
        int h1 = (h0 + (location == null ? 0 : location.hashCode())) * 31;
        String description = this.description;
        int h2 = (h1 + (description == null ? 0 : description.hashCode())) * 31;
        String organizer = this.organizer;
        int h3 = (h2 + (organizer == null ? 0 : organizer.hashCode())) * 31;
        String owner = this.owner;
        // The local flag is folded in between owner and uid, keeping the same field order as
        // equals.
        int h4 = ((h3 + (owner == null ? 0 : owner.hashCode())) * 31 + Boolean.hashCode(this.local)) * 31;
        String uid = this.uid;
        int h5 = ((h4 + (uid == null ? 0 : uid.hashCode())) * 31 + Boolean.hashCode(this.allDay)) * 31;
        String rrule = this.rrule;
        // dtEnd is added last without a further multiply, so the result is ((...) * 31 +
        // hash(dtStart)) * 31 + hash(dtEnd).
        return Long.hashCode(this.dtEnd) + ((h5 + (rrule != null ? rrule.hashCode() : 0)) * 31 + Long.hashCode(this.dtStart)) * 31;
    }

    @Override
    public final String toString() {
        // Null fields print as "null" through StringBuilder.append, and the output is labelled
        // Info, e.g. Info(title=Lunch, location=null, ...).
        StringBuilder sb = new StringBuilder("Info(title=").append(this.title).append(", location=").append(this.location).append(", description=");
        sb.append(this.description).append(", organizer=").append(this.organizer).append(", owner=");
        sb.append(this.owner);
        sb.append(", local=");
        sb.append(this.local);
        sb.append(", uid=");
        sb.append(this.uid);
        sb.append(", allDay=");
        sb.append(this.allDay);
        sb.append(", rrule=");
        sb.append(this.rrule);
        sb.append(", dtStart=");
        sb.append(this.dtStart);
        sb.append(", dtEnd=");
        sb.append(this.dtEnd);
        sb.append(")");
        return sb.toString();
    }
}
