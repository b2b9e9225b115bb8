package unnamed;

import java.util.List;

public final class DeferredInvoker implements Action {

    public final ProducerOwner owner;

    public final ArgsSource argsSource;

    public final ScopeHolder scope;

    public DeferredInvoker(ProducerOwner owner, ArgsSource argsSource, ScopeHolder scope) {
        this.owner = owner;
        this.argsSource = argsSource;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        Object deferredPublishing = owner.publisher;
        Preconditions.checkNotNull(deferredPublishing);
        List preparedArgs = this.argsSource.collect();
        return ((ResultPublisher) deferredPublishing).publish(scope.config.target, preparedArgs);
    }
}
