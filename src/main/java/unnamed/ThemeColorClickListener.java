/*
 * Click handler for one theme color row: makes the clicked theme the adapter's selection, notifies
 * the adapter with the old id, shows the row's selection view and, when the activity is set,
 * previews the theme.
 */
package unnamed;

import android.view.View;

import com.obmevik.emailavn.ui.changetheme.ChangeThemeActivity;
import com.obmevik.emailavn.ui.changetheme.adapter.ThemeColorAdapter$ViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeColorClickListener implements View.OnClickListener {
    public final ThemeColorAdapter adapter;
    public final ThemeColor themeItem;
    public final ThemeColorAdapter$ViewHolder holder;

    public ThemeColorClickListener(ThemeColorAdapter themeColorAdapter, ThemeColor themeItem, ThemeColorAdapter$ViewHolder viewHolder) {
        this.adapter = themeColorAdapter;
        this.themeItem = themeItem;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = ThemeColorAdapter$ViewHolder.VIEW_TYPE;
        ThemeColorAdapter myTheme = this.adapter;
        // The old id is read before it is overwritten so the previously selected item can be
        // notified.
        int oldId = myTheme.selectedThemeId;
        myTheme.selectedThemeId = this.themeItem.id;
        myTheme.notifyItemChanged(oldId);
        View selectedView = this.holder.viewSelectedItem;
        if (selectedView == null) {
            // A null view means the lateinit property was never set; this Kotlin helper always
            // throws, so the throw null below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("viewSelectedItem");
            throw null;
        }
        selectedView.setVisibility(View.VISIBLE);
        ChangeThemeActivity context = myTheme.activity;
        if (context != null) {
            ThemeColor theme = this.themeItem;
            context.loadPreview(theme);
        }
    }
}
