/*
 * Binder proxy whose dispatchRefresh sends the parcel from obtainData as a one-way transaction,
 * without waiting for a reply.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy2 extends RemoteProxy implements RefreshBinder {
   @Override
   public final void dispatchRefresh() {
      transactOneway(obtainData());
   }

   public ServiceProxy2(IBinder obj, String descriptor, int id) {
      super(obj, descriptor, id);
   }
}
