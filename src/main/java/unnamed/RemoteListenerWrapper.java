/*
 * Forwards paid ad value events to whatever delegate the atomic reference currently holds, and
 * does nothing while it is empty.
 */
package unnamed;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class RemoteListenerWrapper implements AdValueListener {

  public final AtomicReference delegateRef = new AtomicReference<>();

  @Override
  public final void onEvent(AdValueParcel value) {
    // The delegate is read once into a local, so the null check and the call see the same object
    // even if the reference changes. Remote and null-pointer failures are logged rather than
    // thrown.
    final Object delegate = delegateRef.get();
    if (delegate != null) {
      try {
        ((PaidEventCallback) delegate).onPaidEvent(value);
      } catch (RemoteException exception) {
        Logger2.error("#007 Could not call remote method.", exception);
      } catch (NullPointerException exception) {
        Logger2.warn("NullPointerException occurs when invoking a method from a delegating listener.", exception);
      }
    }
  }
}
