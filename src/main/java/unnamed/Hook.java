package unnamed;

/**
 * Firebase's component factory (ComponentFactory: builds a component from its container) under the
 * name the merged classes implement; Firebase is not in this build, so nothing registers these.
 */
public interface Hook {
    Object create(ComponentContainer container);
}
