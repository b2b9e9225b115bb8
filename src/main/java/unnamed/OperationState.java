package unnamed;

/** Where a screen operation stands (the log-out's progress on the main screen). */
public enum OperationState {
    START,
    SUCCESS,
    ERROR
}
