package unnamed;

/** Told when a confirm dialog's OK is pressed. */
public interface TaskListener {
    void execute();
}
