/*
 * A zero-argument function whose result comes from one of three ServiceProvider methods, chosen by
 * the kind given at construction.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import kotlin.jvm.functions.Function0;

public final class ServiceLookup
        implements Function0 {

  public ServiceLookup(int x) {
    this.kind = x;
  }

  @Override
  public final Object invoke() {
    int x = kind;

    switch (x) {
      case 0:
        return ServiceProvider.t();
      case 1:
        return ServiceProvider.R1();
      // Any kind other than 0 or 1 falls through to this branch.
      default:
        return ServiceProvider.j0();
    }
  }

  public final int kind;
}
