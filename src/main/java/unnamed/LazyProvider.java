/*
 * Supplies lazily requested values through a Kotlin Function0, where the selector fixed at
 * construction picks what invoke returns. Selector 0 queries AppForegroundDurationObserver, 1
 * returns SharedDefaults.INSTANCE, and 2 to 7 call different ServiceProvider accessors. Any other
 * value yields a new DefaultValue on every call.
 */
package unnamed;

import com.unity3d.ads.core.data.datasource.AppForegroundDurationObserver;
import com.unity3d.services.core.di.ServiceProvider;
import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {
    public final int selector;

    public LazyProvider(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return AppForegroundDurationObserver.a();
            case 1:
                return SharedDefaults.INSTANCE;
            case 2:
                return ServiceProvider.h2();
            case 3:
                return ServiceProvider.N1();
            case 4:
                return ServiceProvider.O();
            case 5:
                return ServiceProvider.c0();
            case 6:
                return ServiceProvider.c();
            case 7:
                return ServiceProvider.v1();
            default:
                return new DefaultValue();
        }
    }
}
