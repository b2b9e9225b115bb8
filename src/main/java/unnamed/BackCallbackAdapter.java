/*
 * Adapts the platform back-navigation callback to a BackAction, so that each onBackInvoked call
 * invokes the stored action.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
	public final BackAction callback;

	public BackCallbackAdapter(BackAction callback) {
		this.callback = callback;
	}

	public final void onBackInvoked() {
		BackAction callback = this.callback;

		callback.invoke();
	}
}
