package unnamed;

/** Told when an event drawn on the timeline is tapped. */
public interface TimelineListener {
    void onEventClick(CalendarEvent event);
}
