/*
 * Popup for an action menu's submenu. It anchors to the submenu item itself when that item is
 * shown as an action button, and otherwise to the owner's overflow button or menu view. It shares
 * the owner's popup callback, and on dismissal it clears the owner's open-popup and open-submenu
 * records before the base dismissal runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.core.support.baselib.R;

public final class OverflowMenuPopup extends MenuPopupController {
    public final ActionMenuController owner;

    public OverflowMenuPopup(ActionMenuController owner, Context context, SubMenuModel subMenu, View anchorView) {
        super(context, ((SubMenuModel)subMenu), anchorView, false, R.attr.actionOverflowMenuStyle, 0);
        this.owner = owner;
        // flag 0x20 marks an item shown as an action button; otherwise anchor to the overflow button
        if((subMenu.menuItem.flags & 0x20) != 32) {
            View overflowButton = owner.overflowButton;
            if(overflowButton == null) {
                // Falls back to the menu view when the owner has no overflow button.
                overflowButton = ((View)owner.menuView);
            }

            this.anchorView = overflowButton;
        }

        this.presenterCallback = owner.popupCallback;
        MenuPresenterCallbacks popup = this.popup;
        // A popup that already exists also gets the callback. When there is none, only
        // presenterCallback holds it.
        if(popup != null) {
            popup.setCallback(owner.popupCallback);
        }
    }

    @Override  // unnamed.MenuPopupController
    public final void onDismiss() {
        ActionMenuController controller = this.owner;
        controller.actionButtonPopup = null;
        controller.openSubMenuId = 0;
        super.onDismiss();
    }
}
