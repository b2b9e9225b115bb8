package unnamed;

/**
 * Maps a CalendarEvent to the larger of its level and maxLevel, so no result is below maxLevel.
 */
public final class MaxLevelMapper implements SingleArgFunction {

    public final int maxLevel;

    public MaxLevelMapper(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    @Override
    public final Object invoke(Object o) {
        // Any other argument type throws ClassCastException.
        CalendarEvent calendarEvent = (CalendarEvent) o;
        Checks.checkNotNullParameter(calendarEvent, "");
        return Math.max(calendarEvent.level, this.maxLevel);
    }
}
