package unnamed;

/** The screen a MainToolbar reports its taps to (MainActivity). */
public interface ToolbarListener {
}
