/*
 * Sends key events back to the owning DialogBase's dispatchToSuper and returns that method's
 * handled flag unchanged.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventForwarder implements KeyEventCallback {
    public final DialogBase this$0;

    public KeyEventForwarder(DialogBase dialogBase) {
        this.this$0 = dialogBase;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.this$0.dispatchToSuper(keyEvent);
    }
}
