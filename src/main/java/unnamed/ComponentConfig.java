package unnamed;

/** Firebase's library version component: a library name and its version. */
public final class ComponentConfig {
    public final String name;
    public final String version;

    public ComponentConfig(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
