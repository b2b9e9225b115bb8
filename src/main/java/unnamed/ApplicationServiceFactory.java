/*
 * Builds one of two objects tied to an Application, taking the Application from a shared holder
 * and picking the type by the integer fixed at construction. create reads the holder's current
 * value on every call.
 */
package unnamed;

import android.app.Application;

public final class ApplicationServiceFactory implements ApplicationFactory {
    public final int kind;
    public final ApplicationRef holder;

    public ApplicationServiceFactory(ApplicationRef applicationRef, int i) {
        this.kind = i;
        this.holder = applicationRef;
    }

    @Override // unnamed.ApplicationFactory
    public final Object create() {
        // Kind 0 yields an AppBoundService. Every other value, negatives included, yields an
        // AppBoundManager.
        switch (this.kind) {
            case 0:
                Application application = (Application) this.holder.value;
                return new AppBoundService(application);
            default:
                Application application2 = (Application) this.holder.value;
                return new AppBoundManager(application2);
        }
    }
}
