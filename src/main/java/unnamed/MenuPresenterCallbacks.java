/*
 * Declares the calls a menu presenter answers for a MenuBuilder: setup through initForMenu and
 * setCallback, action-view expand and collapse, submenu and close events, view refresh, and state
 * saved and restored as a Parcelable.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface MenuPresenterCallbacks {
    boolean collapseItemActionView(ActionViewHandle menuItemImpl);

    boolean expandItemActionView(ActionViewHandle menuItemImpl);

    boolean flagActionItems();

    int getId();

    void initForMenu(Context context, MenuBuilder menuBuilder);

    void onCloseMenu(MenuBuilder menuBuilder, boolean z);

    void onRestoreInstanceState(Parcelable parcelable);

    Parcelable onSaveInstanceState();

    boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder);

    void setCallback(Callback callback);

    void updateMenuView();
}
