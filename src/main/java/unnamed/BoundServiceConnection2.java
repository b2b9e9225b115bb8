/*
 * Abstract base joining ServiceBindingCallback and Android's ServiceConnection, leaving their
 * methods to subclasses.
 */
package unnamed;

import android.content.ServiceConnection;

public abstract class BoundServiceConnection2 implements ServiceBindingCallback, ServiceConnection {
    public BoundServiceConnection2() {
    }
}
