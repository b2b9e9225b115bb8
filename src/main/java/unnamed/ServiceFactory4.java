/*
 * Function0 that defers creating a Unity Ads service until it is invoked, picking the
 * ServiceProvider factory by the integer fixed at construction. Every factory receives the same
 * stored module and registry, so the function can be kept and called later.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;
import kotlin.jvm.functions.Function0;

public final class ServiceFactory4 implements Function0 {
    public final int kind;
    public final UnityAdsModule module;
    public final ServicesRegistry registry;

    public ServiceFactory4(UnityAdsModule unityAdsModule, ServicesRegistry servicesRegistry, int i) {
        this.kind = i;
        this.module = unityAdsModule;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 3 each map to their own factory, and any other value, negatives included,
        // falls through to e0. Every invoke calls the factory again and returns whatever it
        // produces.
        switch (this.kind) {
            case 0:
                return ServiceProvider.a1(this.module, this.registry);
            case 1:
                return ServiceProvider.b(this.module, this.registry);
            case 2:
                return ServiceProvider.a0(this.module, this.registry);
            case 3:
                return ServiceProvider.e1(this.module, this.registry);
            default:
                return ServiceProvider.e0(this.module, this.registry);
        }
    }
}
