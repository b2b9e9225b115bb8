package unnamed;

import java.util.List;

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
    public final List guests;
    public final List reminders;

    @Override
    public final String toString() {
        StringBuilder builder = DataClassHelper.builderOf("Detail(title=", this.title, ", location=", this.location, ", description=");
        builder.append(this.description);
        builder.append(", color=");
        builder.append(this.color);
        builder.append(", calendarName=");
        StringUtils3.appendFields(builder, this.calendarName, ", ownerAccount=", this.ownerAccount, ", accountType=");
        StringUtils3.appendFields(builder, this.accountType, ", organizer=", this.organizer, ", rrule=");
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
        int result = (this.title == null ? 0 : this.title.hashCode()) * 31;
        result = (result + (this.location == null ? 0 : this.location.hashCode())) * 31;
        result = (result + (this.description == null ? 0 : this.description.hashCode())) * 31;
        result = DataClassHelper.mixInt(this.color, result, 31);
        result = (result + (this.calendarName == null ? 0 : this.calendarName.hashCode())) * 31;
        result = (result + (this.ownerAccount == null ? 0 : this.ownerAccount.hashCode())) * 31;
        result = (result + (this.accountType == null ? 0 : this.accountType.hashCode())) * 31;
        result = (result + (this.organizer == null ? 0 : this.organizer.hashCode())) * 31;
        result = DataClassHelper.mixBoolean((result + (this.rrule == null ? 0 : this.rrule.hashCode())) * 31, 31, this.allDay);
        result = DataClassHelper.mixBoolean(DataClassHelper.mixBoolean(DataClassHelper.mixBoolean(DataClassHelper.mixInt(this.selfStatus, result, 31), 31, this.hasAttendees), 31, this.canModify), 31, this.canEdit);
        result = (result + (this.uid != null ? this.uid.hashCode() : 0)) * 31;
        result = (this.guests.hashCode() + result) * 31;
        return this.reminders.hashCode() + result;
    }

    public CalendarEventDetail(String title, String location, String description, int color, String calendarName, String ownerAccount, String accountType, String organizer, String rruleFromEvent,
                                boolean All_Day, int attendeeStatus, boolean hasAttendees, boolean allow_modify, boolean availabilityStatus, String id, List guests, List reminders) {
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
        if (!(object instanceof CalendarEventDetail)) {
            return false;
        }
        CalendarEventDetail details = (CalendarEventDetail) object;
        return Checks.areEqual(this.title, details.title) && Checks.areEqual(this.location, details.location) && Checks.areEqual(this.description, details.description) && this.color == details.color && Checks.areEqual(this.calendarName, details.calendarName) && Checks.areEqual(this.ownerAccount, details.ownerAccount) && Checks.areEqual(this.accountType, details.accountType) && Checks.areEqual(this.organizer, details.organizer) && Checks.areEqual(this.rrule, details.rrule) && this.allDay == details.allDay && this.selfStatus == details.selfStatus && this.hasAttendees == details.hasAttendees && this.canModify == details.canModify && this.canEdit == details.canEdit && Checks.areEqual(this.uid, details.uid) && Checks.areEqual(this.guests, details.guests) && Checks.areEqual(this.reminders, details.reminders);
    }
}
