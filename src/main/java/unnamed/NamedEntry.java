package unnamed;

public final class NamedEntry {
    public final String name;
    public final String value;

    /**
     * name must not be null; value may be null.
     */
    public NamedEntry(String name, String value) {
        Preconditions.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }
}
