/*
 * Binder proxy whose one call sends obtainData() under transaction code 20 and decodes the reply
 * with Validators.readStatusInfo.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends BinderProxyBase
{
    public ServiceProxy(IBinder binder, String str, int version) {
        super(binder, str, version);
    }
    
    public final StatusInfo fetchInfo() {
        return Validators.readStatusInfo(transact(obtainData(), 20));
    }
}
