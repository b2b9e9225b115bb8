package unnamed;

/** An ATTENDEE of an iCalendar event: address, common name, PARTSTAT and ROLE (upper case). */
public final class CalendarAttendee {
    public final String email;
    public final String name;
    public final String status;
    public final String role;

    public CalendarAttendee(String email, String name, String status, String role) {
        this.email = email;
        this.name = name;
        this.status = status;
        this.role = role;
    }
}
