package unnamed;

/**
 * A Room database as a merged lambda names it: h is the open connection it keeps.
 */
public final class je4 {
    public x25 h;
}
