/*
 * Mutable holder for a layout manager and its four margin values.
 */
package unnamed;

public final class SavedScrollState {
    public androidx.recyclerview.widget.u layoutManager;
    public int topMargin;
    public int rightMargin;
    public int bottomMargin;

    public int leftMargin;
}
