/*
 * BaseServiceConnector subclass that passes its context and service class straight to the base
 * constructor.
 */
package unnamed;

import android.content.Context;

public final class ServiceConnector extends BaseServiceConnector {
   public ServiceConnector(Context context, Class serviceClass) {
      super(context, serviceClass);
   }
}
