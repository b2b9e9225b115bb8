/*
 * A zero-argument Kotlin function: each invoke calls the owner's reset and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAction extends Lambda
        implements Function0 {

  public ResetAction(Callback x) {
    super(0);
    this.owner = x;
  }

  @Override
  public final Object invoke() {
    this.owner.reset();
    return Unit.INSTANCE;
  }

  public final Callback owner;
}
