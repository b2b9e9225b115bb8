/*
 * Function0 that produces one of seven values by index: ad-viewer invocation handling, a service
 * locator with one registered factory, the screen density, or one of four ServiceProvider results.
 */
package unnamed;

import com.obmevik.emailavn.common.BaseApplication;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.unity3d.services.core.di.ServiceProvider;
import kotlin.jvm.functions.Function0;

public final class ProviderSupplier2 implements Function0 {
    public final int index;

    public ProviderSupplier2(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return HandleInvocationsFromAdViewer.f();
            case 1:
                // Registers a factory for ServiceInterface and returns the built locator.
                ServiceLocatorBuilder builder = new ServiceLocatorBuilder(1);
                builder.register(ClassReferenceHelper.classOf(ServiceInterface.class), new ServiceFactory(2));
                return builder.build();
            case 2:
                // Density is read from the application context on each call, for example 2.0 on a
                // screen with twice the baseline density.
                return Float.valueOf(BaseApplication.instance.getAppContext().getResources().getDisplayMetrics().density);
            case 3:
                return ServiceProvider.v2();
            case 4:
                return ServiceProvider.w1();
            case 5:
                return ServiceProvider.K1();
            // Indexes above 5, and negative ones, fall through to p2.
            default:
                return ServiceProvider.p2();
        }
    }
}
