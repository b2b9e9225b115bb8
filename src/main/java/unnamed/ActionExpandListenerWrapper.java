/*
 * Wraps a menu item expand listener so that each expand or collapse callback passes the item
 * through the mapper's getMenuItemWrapper before the inner listener gets it, and the inner
 * listener's boolean result is returned unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItemMapper wrapper;
    public final MenuItem.OnActionExpandListener listener;

    public ActionExpandListenerWrapper(MenuItemMapper wrapper, MenuItem.OnActionExpandListener listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }

    public final boolean onMenuItemActionCollapse(MenuItem menuItem){
        MenuItem wrappedItem = wrapper.getMenuItemWrapper(menuItem);
        return listener.onMenuItemActionCollapse(wrappedItem);
    }

    public final boolean onMenuItemActionExpand(MenuItem menuItem){
        MenuItem wrappedItem = wrapper.getMenuItemWrapper(menuItem);
        return listener.onMenuItemActionExpand(wrappedItem);
    }
}
