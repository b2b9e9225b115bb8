/*
 * Holds the details of one calendar event in final fields: text fields, a color, calendar and
 * account data, a recurrence rule, status flags, a uid, guests and reminders. The constructor sets
 * all seventeen fields once. toString, hashCode and equals each cover the same seventeen fields,
 * so two details with equal values compare equal and hash alike.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class CalendarEventDetail {

    public final String title;
    public final String location;
    public final String description;
    public final int color;
    public final String calendarName;
    public final String ownerAccount;
    public final String accountType;
    public final String organizer;
    public final String rrule;
    public final boolean allDay;
    public final int selfStatus;
    public final boolean canModify;
    public final boolean canEdit;
    public final boolean hasAttendees;
    public final String uid;
    /**
     * Stored exactly as passed, with no copy, so changes the caller makes to this list show up in
     * equals, hashCode and toString.
     */
    public final List<EventGuest> guests;
    /**
     * Reminder values, stored by reference like guests; equality depends on their order.
     */
    public final List<Integer> reminders;

    @Override
    public final String toString() {
        // Prints as "Detail(...)" with every field in a fixed order; hasAttendees comes before
        // canModify and canEdit, unlike the declaration order.
        StringBuilder builder = new StringBuilder("Detail(title=").append(this.title).append(", location=").append(this.location).append(", description=");
        builder.append(this.description);
        builder.append(", color=");
        builder.append(this.color);
        builder.append(", calendarName=");
        builder.append(this.calendarName).append(", ownerAccount=").append(this.ownerAccount).append(", accountType=");
        builder.append(this.accountType).append(", organizer=").append(this.organizer).append(", rrule=");
        builder.append(this.rrule);
        builder.append(", allDay=");
        builder.append(this.allDay);
        builder.append(", selfStatus=");
        builder.append(this.selfStatus);
        builder.append(", hasAttendees=");
        builder.append(this.hasAttendees);
        builder.append(", canModify=");
        builder.append(this.canModify);
        builder.append(", canEdit=");
        builder.append(this.canEdit);
        builder.append(", uid=");
        builder.append(this.uid);
        builder.append(", guests=");
        builder.append(this.guests);
        builder.append(", reminders=");
        builder.append(this.reminders);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold, and a null reference field counts as 0; for example,
        // a null title starts result at 0, and a title with hash 5 starts it at 155.
        int result = (this.title == null ? 0 : this.title.hashCode()) * 31;
        result = (result + (this.location == null ? 0 : this.location.hashCode())) * 31;
        result = (result + (this.description == null ? 0 : this.description.hashCode())) * 31;
        result = (result + this.color) * 31;
        result = (result + (this.calendarName == null ? 0 : this.calendarName.hashCode())) * 31;
        result = (result + (this.ownerAccount == null ? 0 : this.ownerAccount.hashCode())) * 31;
        result = (result + (this.accountType == null ? 0 : this.accountType.hashCode())) * 31;
        result = (result + (this.organizer == null ? 0 : this.organizer.hashCode())) * 31;
        // Folds rrule and allDay in one step; Boolean.hashCode gives 1231 for true and 1237 for
        // false.
        result = ((result + (this.rrule == null ? 0 : this.rrule.hashCode())) * 31 + Boolean.hashCode(this.allDay)) * 31;
        result = (result + this.selfStatus) * 31;
        // The three flags are folded in the same order that toString prints them, not in
        // declaration order.
        result = (((result + Boolean.hashCode(this.hasAttendees)) * 31 + Boolean.hashCode(this.canModify)) * 31 + Boolean.hashCode(this.canEdit)) * 31;
        result = (result + (this.uid != null ? this.uid.hashCode() : 0)) * 31;
        // guests and reminders are dereferenced directly here, so both must be non-null when
        // hashCode is called, even though equals accepts nulls.
        result = (this.guests.hashCode() + result) * 31;
        return this.reminders.hashCode() + result;
    }

    /**
     * Maps parameters to fields by position: rruleFromEvent to rrule, All_Day to allDay,
     * attendeeStatus to selfStatus, allow_modify to canModify, availabilityStatus to canEdit and
     * id to uid.
     */
    public CalendarEventDetail(String title, String location, String description, int color, String calendarName, String ownerAccount, String accountType, String organizer, String rruleFromEvent,
                                boolean All_Day, int attendeeStatus, boolean hasAttendees, boolean allow_modify, boolean availabilityStatus, String id, List<EventGuest> guests, List<Integer> reminders) {
        this.title = title;
        this.location = location;
        this.description = description;
        this.color = color;
        this.calendarName = calendarName;
        this.ownerAccount = ownerAccount;
        this.accountType = accountType;
        this.organizer = organizer;
        this.rrule = rruleFromEvent;
        this.allDay = All_Day;
        this.selfStatus = attendeeStatus;
        this.hasAttendees = hasAttendees;
        this.canModify = allow_modify;
        this.canEdit = availabilityStatus;
        this.uid = id;
        this.guests = guests;
        this.reminders = reminders;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // A null argument fails the instanceof test and returns false; because the class is final,
        // only CalendarEventDetail instances can pass.
        if (!(object instanceof CalendarEventDetail)) {
            return false;
        }
        CalendarEventDetail details = (CalendarEventDetail) object;
        // Compares primitives with ==, and strings and lists null-safely with Objects.equals;
        // lists match only if they hold equal elements in the same order.
        return Objects.equals(this.title, details.title) && Objects.equals(this.location, details.location) && Objects.equals(this.description, details.description) && this.color == details.color && Objects.equals(this.calendarName, details.calendarName) && Objects.equals(this.ownerAccount, details.ownerAccount) && Objects.equals(this.accountType, details.accountType) && Objects.equals(this.organizer, details.organizer) && Objects.equals(this.rrule, details.rrule) && this.allDay == details.allDay && this.selfStatus == details.selfStatus && this.hasAttendees == details.hasAttendees && this.canModify == details.canModify && this.canEdit == details.canEdit && Objects.equals(this.uid, details.uid) && Objects.equals(this.guests, details.guests) && Objects.equals(this.reminders, details.reminders);
    }
}
