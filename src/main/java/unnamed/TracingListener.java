/*
 * Wraps a BaseListener so that each lifecycle callback is first reported to a Tracer and then
 * forwarded. Each report passes this listener, the ExecutionContext, a key from StringFog.decrypt
 * and the callback's arguments. Only after tracing is the same call passed to the wrapped
 * delegate, if there is one. Because the trace comes first, it is recorded even when the delegate
 * is null or throws.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class TracingListener
        extends BaseListener
        implements TracingDelegate {

  /**
   * The field named listener holds the tracer, and delegate holds the wrapped listener, which may
   * be null.
   */
  public TracingListener(Tracer tracer, BaseListener listener, ExecutionContext parent) {
    this.listener = tracer;
    this.delegate = listener;
    this.source = parent;
  }

  @Override
  public final Object getDelegate() {
    // May return null when no listener was wrapped.
    return this.delegate;
  }

  @Override
  public final void onStart() {
    Tracer tracer = this.listener;
    TracingListener tracingListener = this;

    ExecutionContext context = this.source;
    // The key is decrypted again on every callback rather than cached.
    String key = StringFog.decrypt("", "");
    Object[] arg = new Object[0];
    tracer.trace(tracingListener, context, key, arg);

    BaseListener listener = this.delegate;
    // With a null delegate, the callback is traced and nothing else happens.
    if (listener != null) {
      listener.onStart();
    }
  }

  @Override
  public final void onStop() {
    Tracer tracer = this.listener;
    TracingListener tracingListener = this;

    ExecutionContext context = this.source;
    String key = StringFog.decrypt("", "");
    Object[] arg = new Object[0];
    tracer.trace(tracingListener, context, key, arg);

    BaseListener listener = this.delegate;
    if (listener != null) {
      listener.onStop();
    }
  }

  @Override
  public final void onError(ErrorInfo errorInfo) {
    Tracer tracer = this.listener;
    TracingListener tracingListener = this;

    ExecutionContext context = this.source;
    String key = StringFog.decrypt("", "");

    // onError is the only callback that traces an argument: the error itself. The other callbacks
    // pass an empty array.
    Object[] arg = new Object[1];
    arg[0] = errorInfo;

    tracer.trace(tracingListener, context, key, arg);

    BaseListener listener = this.delegate;
    if (listener != null) {
      listener.onError(errorInfo);
    }
  }

  @Override
  public final void onClick() {
    Tracer tracer = this.listener;
    TracingListener tracingListener = this;

    ExecutionContext context = this.source;
    String key = StringFog.decrypt("", "");
    Object[] arg = new Object[0];
    tracer.trace(tracingListener, context, key, arg);

    BaseListener listener = this.delegate;
    if (listener != null) {
      listener.onClick();
    }
  }

  @Override
  public final void onClose() {
    Tracer tracer = this.listener;
    TracingListener tracingListener = this;

    ExecutionContext context = this.source;
    String key = StringFog.decrypt("", "");

    Object[] arg = new Object[0];
    tracer.trace(tracingListener, context, key, arg);

    BaseListener listener = this.delegate;
    if (listener != null) {
      listener.onClose();
    }
  }

  public final Tracer listener;

  public final BaseListener delegate;

  public final ExecutionContext source;
}
