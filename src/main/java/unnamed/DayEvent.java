package unnamed;

/** A day's mark on the month grid (a holiday, named by titleResId); important ones get a red dot. */
public class DayEvent {
    public final int titleResId;
    public final boolean important;

    public DayEvent(int titleResId, boolean important) {
        this.titleResId = titleResId;
        this.important = important;
    }
}
