package unnamed;

/** What a dialog's positive button confirms. */
public interface DialogAction {
    void confirm();
}
