/*
 * Client for a bound cache service, built on ServiceClientBase and given the application context
 * rather than the caller's context. It gives the base class the service descriptor, the start
 * action and the required features, and turns the connected binder into a CacheServiceInterface.
 * Callers can then ask, through supportsCacheFeature, whether the connected service lists the
 * cache feature.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class CacheServiceClient extends ServiceClientBase
{
    public CacheServiceClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener)
    {
        super(123, connectionCallbacks, connectionFailedListener, applicationContextOf(context), looper);
    }

    // Falls back to the given context when it has no application context.
    private static Context applicationContextOf(Context context)
    {
        Context applicationContext = context.getApplicationContext();
        return applicationContext == null ? context : applicationContext;
    }

    @Override
    public final IInterface createServiceInterface(IBinder ibinder)
    {
        // A null binder gives null. An object in the same process that already has the right type
        // is returned as is; any other binder is wrapped in a new CacheServiceInterface proxy.
        if (ibinder == null)
            return null;
        IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.ads.internal.cache.ICacheService");
        if (iinterface instanceof CacheServiceInterface)
            return (CacheServiceInterface)iinterface;
        else
            return new CacheServiceInterface(ibinder, "com.google.android.gms.ads.internal.cache.ICacheService", 5);
    }

    @Override
    public final FeatureRollout[] getRequiredFeatures()
    {
        return ApiFeatureConstants.CACHE_FEATURES;
    }

    @Override
    public final String getServiceDescriptor()
    {
        return "com.google.android.gms.ads.internal.cache.ICacheService";
    }

    @Override
    public final String getStartServiceAction()
    {
        return "com.google.android.gms.ads.service.CACHE";
    }

    public final boolean supportsCacheFeature()
    {
        // Uses the features reported by the connected service, not the required ones from
        // getRequiredFeatures.
        FeatureRollout afeaturerollout[] = getAvailableFeatures();
        FlagKey flagKey = FlagKeys.CACHE_FEATURE_CHECK;
        // Gives true only when the cache flag is on and some available feature equals
        // CACHE_FEATURE by ObjectUtils.equal. A null feature array counts as empty and gives
        // false.
        if (!(Boolean) FlagsProvider.INSTANCE.flags.get(flagKey))
        {
            return false;
        } else
        {
            FeatureRollout cacheFeature = ApiFeatureConstants.CACHE_FEATURE;
            int i = afeaturerollout != null ? afeaturerollout.length : 0;
            for (int index = 0; index < i; index++)
            {
                if (ObjectUtils.equal(afeaturerollout[index], cacheFeature))
                {
                    return index >= 0;
                }
            }
            return false;
        }
    }
}
