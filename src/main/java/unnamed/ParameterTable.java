package unnamed;

/** Named parameters and their values, each able to describe itself (CallbackAdapter kind 6 labels one by index). */
public final class ParameterTable {
    public final String[] names;
    public final Value[] values;

    public ParameterTable(String[] names, Value[] values) {
        this.names = names;
        this.values = values;
    }

    public interface Value {
        String describe();
    }
}
