/*
 * Final subclass that passes binder, descriptor and code unchanged to s76.
 */
package unnamed;

import android.os.IBinder;

public final class BinderConnection extends s76 {

    public BinderConnection(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
