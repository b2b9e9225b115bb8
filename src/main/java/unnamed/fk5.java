package unnamed;

/**
 * kotlin.Unit's single value under its renamed name.
 */
public final class fk5 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private fk5() {
    }
}
