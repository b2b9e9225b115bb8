package unnamed;

/**
 * Firebase Sessions' session-data store as the merged lambdas name it: the factory that makes a
 * fresh session id (used when the stored data is corrupt).
 */
public final class SessionStore {
    public final Factory factory;

    public SessionStore(Factory factory) {
        this.factory = factory;
    }

    public interface Factory {
        Object create(Object previous);
    }
}
