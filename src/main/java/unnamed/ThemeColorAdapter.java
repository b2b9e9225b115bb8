/*
 * RecyclerView adapter that shows a list of ThemeColor swatches and marks the stored selection.
 * The constructor reads the selected theme id once from AppPrefs.preferences. onCreateViewHolder
 * inflates item_theme_color into a ThemeColorAdapter$ViewHolder, and onBindViewHolder fills that
 * holder's imgColor and viewSelectedItem views, then attaches a ThemeColorClickListener carrying
 * the adapter, the item and the holder.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obmevik.emailavn.ui.changetheme.ChangeThemeActivity;
import com.obmevik.emailavn.ui.changetheme.adapter.ThemeColorAdapter$ViewHolder;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeColorAdapter extends RecyclerView.Adapter {
    public final ArrayList themes;

    public int selectedThemeId;
    public ChangeThemeActivity activity;

    public ThemeColorAdapter(ArrayList colors) {
        themes = colors;
        SharedPreferences getPref = AppPrefs.preferences;
        // Defaults to 0 when nothing is stored, so an item whose id is 0 then shows as selected.
        int themeId = getPref.getInt("KEY_SELECTED_THEME_ID", 0);
        this.selectedThemeId = themeId;
    }

    @Override
    public final int getItemCount() {
        return themes.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the item view to the list itself.
        View inflate = from.inflate(R.layout.item_theme_color, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new ThemeColorAdapter$ViewHolder(this, inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThemeColorAdapter$ViewHolder themeColorViewHolder = (ThemeColorAdapter$ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(themeColorViewHolder, "viewHolder");
        Context context = themeColorViewHolder.itemView.getContext();
        // Glide loads the mask drawable as imgColor's image while the item's color becomes its
        // background, so the mask is drawn over the color.
        RequestBuilder<Drawable> glideRequestBuilder = Glide.with(context).load(R.drawable.mask_theme_color);
        ImageView view = themeColorViewHolder.imgColor;
        // Holder views that were never set throw UninitializedPropertyAccessException rather than
        // a plain NullPointerException.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgColor");
            throw null;
        }
        glideRequestBuilder.into(view);
        ThemeColorAdapter adapter = themeColorViewHolder.adapter;
        ThemeColor themeColor = (ThemeColor) adapter.themes.get(position);
        View view2 = themeColorViewHolder.imgColor;
        if (view2 != null) {
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse,
            // e.g. "#FF5722" parses but "orange-ish" does not.
            view2.setBackgroundColor(Color.parseColor(themeColor.color));
            View view3 = themeColorViewHolder.viewSelectedItem;
            if (view3 != null) {
                // Only the item whose id equals selectedThemeId shows the marker; e.g. with
                // selection 3, id 3 is VISIBLE and every other item is GONE.
                view3.setVisibility((adapter.selectedThemeId == themeColor.id) ? View.VISIBLE : View.GONE);
                themeColorViewHolder.itemView.setOnClickListener(new ThemeColorClickListener(adapter, themeColor, themeColorViewHolder));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewSelectedItem");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imgColor");
        throw null;
    }
}
