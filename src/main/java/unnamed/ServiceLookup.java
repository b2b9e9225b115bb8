package unnamed;

import com.unity3d.services.core.di.ServiceProvider;

public final class ServiceLookup
        implements Action {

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
      default:
        return ServiceProvider.j0();
    }
  }

  public final int kind;
}
