package unnamed;

/** One app theme: its id (the AppTheme.Theme<id> style), its colour ("#RRGGBB") and its preview drawable's name. */
public final class ThemeColor {
    public final int id;
    public final String color;
    public final String drawableName;

    public ThemeColor(int id, String color, String drawableName) {
        this.id = id;
        this.color = color;
        this.drawableName = drawableName;
    }
}
