package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns an IBinder into a NativeAdViewDelegateCreator. A null binder gives null. A same-process
 * object registered under the interface descriptor is returned directly, and any other binder is
 * wrapped in NativeAdViewDelegateCreatorBinderProxy. The constructor's object goes to
 * KeyTemplateBase.
 */
public final class NativeAdViewDelegateCreatorProxy extends KeyTemplateBase {
    @Override // unnamed.KeyTemplateBase
    public final Object toDelegate(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
        return iInterfaceQueryLocalInterface instanceof NativeAdViewDelegateCreator ? (NativeAdViewDelegateCreator) iInterfaceQueryLocalInterface : new NativeAdViewDelegateCreatorBinderProxy(iBinder);
    }

    public NativeAdViewDelegateCreatorProxy(Object obj) {
        super(obj);
    }
}
