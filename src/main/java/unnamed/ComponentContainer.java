package unnamed;

/** Firebase's component container (where a component factory looks up what it depends on). */
public interface ComponentContainer {
    Object get(Class type);
}
