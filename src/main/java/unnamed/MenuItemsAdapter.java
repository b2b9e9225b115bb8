/*
 * Shows a menu's items as list rows. With overflowOnly set it lists only the menu's non-action
 * items; otherwise it lists all visible items. The menu's expanded item is hidden: its position is
 * kept in expandedIndex, which getCount subtracts and getItem steps over. notifyDataSetChanged
 * recomputes that position before observers re-query, so counts and positions stay in step after
 * the menu changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuItemsAdapter extends BaseAdapter
{
    public final MenuModel menu;
    /**
     * Position of the expanded item within nonActionItems, or -1 when no row is hidden.
     */
    public int expandedIndex;
    /**
     * When true, every bound row gets setForceShowIcon(true); when false, no call is made at all.
     */
    public boolean forceShowIcon;
    public final boolean overflowOnly;
    public final LayoutInflater inflater;
    public final int itemLayout;
    
    public MenuItemsAdapter(final MenuModel menu, final LayoutInflater inflater, final boolean overflowOnly, final int itemLayout) {
        this.expandedIndex = -1;
        this.overflowOnly = overflowOnly;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayout = itemLayout;
        // Computed here so the first getCount already accounts for a hidden item.
        this.findExpandedIndex();
    }
    
    public final void findExpandedIndex() {
        final MenuModel menu = this.menu;
        final ActionViewHandle expanded = menu.expandedItem;
        if (expanded != null) {
            // Action flags are refreshed before nonActionItems is read, as getItem and getCount
            // also do. The search compares references and falls through to -1 when the item is
            // absent.
            menu.flagActionItems();
            final ArrayList items = menu.nonActionItems;
            for (int size = items.size(), i = 0; i < size; ++i) {
                if (((ArrayList<ActionViewHandle>)items).get(i) == expanded) {
                    this.expandedIndex = i;
                    return;
                }
            }
        }
        this.expandedIndex = -1;
    }
    
    @Override
    public final ActionViewHandle getItem(int n) {
        ArrayList list;
        if (this.overflowOnly) {
            final MenuModel menu = this.menu;
            menu.flagActionItems();
            list = menu.nonActionItems;
        }
        else {
            list = this.menu.getVisibleItems();
        }
        // the expanded item is hidden, so positions at or after it shift by one
        if (this.expandedIndex >= 0 && n >= this.expandedIndex) {
            ++n;
        }
        // For example, with expandedIndex 2, positions 0 and 1 map straight through, while
        // position 2 reads list index 3.
        return (ActionViewHandle)list.get(n);
    }
    
    @Override
    public final int getCount() {
        ArrayList list;
        if (this.overflowOnly) {
            final MenuModel menu = this.menu;
            menu.flagActionItems();
            list = menu.nonActionItems;
        }
        else {
            list = this.menu.getVisibleItems();
        }
        if (this.expandedIndex < 0) {
            return list.size();
        }
        // One row fewer than the list; for example, five items with one expanded give four rows.
        return list.size() - 1;
    }
    
    @Override
    public final long getItemId(final int n) {
        // Ids are just positions, so they change whenever rows shift.
        return n;
    }
    
    @Override
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        if (inflate == null) {
            inflate = this.inflater.inflate(this.itemLayout, viewGroup, false);
        }
        final int groupId = this.getItem(n).groupId;
        int previousGroupId;
        // The first row compares against its own group, so it never shows a divider.
        if (n - 1 >= 0) {
            previousGroupId = this.getItem(n - 1).groupId;
        }
        else {
            previousGroupId = groupId;
        }
        final ListMenuItemView listMenuItemView = (ListMenuItemView)inflate;
        boolean groupDividerEnabled = false;
        // For example, groups 1, 1, 2 give a divider only on the third row, and only if the menu
        // enables group dividers.
        if (this.menu.isGroupDividerEnabled() && groupId != previousGroupId) {
            groupDividerEnabled = true;
        }
        listMenuItemView.setGroupDividerEnabled(groupDividerEnabled);
        // The inflated layout must yield a view that is both a ListMenuItemView and a MenuItemRow,
        // or these casts throw.
        final MenuItemRow itemRow = (MenuItemRow)inflate;
        if (this.forceShowIcon) {
            listMenuItemView.setForceShowIcon(true);
        }
        itemRow.bind(this.getItem(n));
        return inflate;
    }
    
    @Override
    public final void notifyDataSetChanged() {
        // Recomputed before super so observers that re-query getCount and getItem see the new
        // hidden position.
        this.findExpandedIndex();
        super.notifyDataSetChanged();
    }
}
