/*
 * Decorates a SessionFlow so that every update task is wrapped in a PreferencesUpdater, with a
 * null second argument, before it reaches the delegate. getData passes straight through.
 */
package unnamed;

public final class WrappedFlow implements SessionFlow {

  public final SessionFlow delegate;

  public WrappedFlow(SessionFlow delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object invokeWrapped(UpdateTransform task, FlowContinuation continuation) {
    return delegate.invokeWrapped(new PreferencesUpdater(task, null), continuation);
  }

  @Override
  public final ContextProvider getData() {
    return delegate.getData();
  }
}
