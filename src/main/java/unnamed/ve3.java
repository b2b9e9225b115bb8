package unnamed;

/**
 * A navigation destination as a merged lambda names it: b.e is its id.
 */
public final class ve3 {
    public final Ids b = new Ids();

    public static final class Ids {
        public int e;
    }
}
