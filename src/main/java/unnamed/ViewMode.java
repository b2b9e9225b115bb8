package unnamed;

/** The calendar home's display modes. */
public enum ViewMode {
    MONTH, WEEK, DAY, AGENDA
}
