package unnamed;

import android.view.MenuItem;

/** Forwards menu item clicks to a listener, passing the item as mapped by the menu item mapper. */
public final class MenuItemClickWrapper implements MenuItem.OnMenuItemClickListener {

    public final MenuItemMapper menuItemMapper;
    public final MenuItem.OnMenuItemClickListener delegate;

    public MenuItemClickWrapper(MenuItemMapper menuItemMapper, MenuItem.OnMenuItemClickListener delegate) {
        this.menuItemMapper = menuItemMapper;
        this.delegate = delegate;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MenuItem mappedItem = menuItemMapper.mapItem(item);
        return delegate.onMenuItemClick(mappedItem);
    }
}
