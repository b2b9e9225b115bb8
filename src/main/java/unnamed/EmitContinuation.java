/*
 * Continuation for a suspended emit call: on resume it stores the result, sets the sign bit of
 * label, and calls the collector's emit again, passing itself.
 */
package unnamed;

public final class EmitContinuation extends BaseContinuation {

  public EmitContinuation(EmittingCollector collector, Continuation completion) {
    super(completion);
    this.flow = collector;
  }

  public Object result;
  public int label;
  public final EmittingCollector flow;

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    int n = this.label | Integer.MIN_VALUE;
    this.label = n;
    return this.flow.emit(null, this);
  }
}
