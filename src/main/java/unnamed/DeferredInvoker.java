/*
 * A Function0 that, when invoked, takes the owner's publisher as it is at that moment (failing if
 * it is null), gathers arguments from argsSource and publishes them to the scope's configured
 * target.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredInvoker implements Function0 {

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
        Intrinsics.checkNotNull(deferredPublishing);
        List preparedArgs = this.argsSource.collect();
        return ((ResultPublisher) deferredPublishing).publish(scope.config.target, preparedArgs);
    }
}
