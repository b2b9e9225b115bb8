package unnamed;

/**
 * kotlin.Unit's single value, under the name its callers read it from.
 */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
