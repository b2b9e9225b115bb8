/*
 * A factory that builds a new provider object on every get and picks its type by kind.
 */
package unnamed;

public final class ProviderFactory5 implements Factory {
    public final int kind;
    public final Provider3 provider;

    public ProviderFactory5(Provider3 provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Kind 0 wraps the provider's value as a ContextHolder in a TokenProvider; any other kind
        // treats it as a SessionHolder for a SessionProvider.
        switch (kind) {
            case 0:
                ContextHolder contextHolder = (ContextHolder) provider.getValue();
                return new TokenProvider(contextHolder);

            default:
                SessionHolder sessionHolder = (SessionHolder) provider.getValue();
                return new SessionProvider(sessionHolder);
        }
    }
}
