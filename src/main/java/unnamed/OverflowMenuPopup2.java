/*
 * Shows an action menu's overflow items in a popup anchored to a view; on dismiss it closes the
 * owner's menu and clears the owner's popup reference.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.core.support.baselib.R;

public final class OverflowMenuPopup2 extends MenuPopup {
    public final ActionMenuOwner menuOwner;

    public OverflowMenuPopup2(ActionMenuOwner owner, Context context, MenuModel menu, View view) {
        super(context, menu, view, true, R.attr.actionOverflowMenuStyle, 0);
        this.menuOwner = owner;
        // Gravity.END
        this.gravity = 8388613;
        // The owner's popup callback is stored and, when the popup view already exists, passed to
        // it as well.
        PresenterCallback callback = (PresenterCallback) (this.presenterCallback = owner.popupCallback);
        MenuPresenterCallbacks popupView = this.popup;
        if (popupView != null) {
            popupView.setCallback(callback);
        }
    }

    @Override
    public final void onDismiss() {
        ActionMenuOwner owner = this.menuOwner;
        MenuModel menu = owner.menu;
        if (menu != null) {
            menu.close(true);
        }
        owner.overflowPopup = null;
        super.onDismiss();
    }
}
