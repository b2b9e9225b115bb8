package unnamed;

/** A day's mark on the month grid (a holiday); important ones get a red dot. */
public class DayEvent {
    public final boolean important;

    public DayEvent(boolean important) {
        this.important = important;
    }
}
