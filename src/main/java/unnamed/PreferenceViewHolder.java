/*
 * RecyclerView holder that caches child views by id in a SparseArray. At construction it seeds the
 * cache with the title, summary, icon and both icon-frame ids, and remembers the row's original
 * background and title text colors.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.emailonline.officemail.amoemail.R;

public final class PreferenceViewHolder extends RecyclerView.ViewHolder {
    public boolean dividerAllowedAbove;
    public boolean dividerAllowedBelow;
    public final Drawable background;
    public ColorStateList titleColors;
    /**
     * Ids may map to null when a layout lacks that view.
     */
    public final SparseArray viewCache = new SparseArray(4);

    public PreferenceViewHolder(View view) {
        super(view);
        TextView titleView = (TextView) view.findViewById(android.R.id.title);
        this.viewCache.put(android.R.id.title, titleView);
        SparseArray cache = this.viewCache;
        cache.put(android.R.id.summary, view.findViewById(android.R.id.summary));
        cache = this.viewCache;
        cache.put(android.R.id.icon, view.findViewById(android.R.id.icon));
        cache = this.viewCache;
        cache.put(R.id.icon_frame, view.findViewById(R.id.icon_frame));
        cache = this.viewCache;
        cache.put(android.R.id.icon_frame, view.findViewById(android.R.id.icon_frame));
        this.background = view.getBackground();
        // Title colors are taken only when the layout has a title view; otherwise titleColors
        // stays null.
        if (titleView != null) {
            this.titleColors = titleView.getTextColors();
        }
    }

    public final View findCachedView(int i) {
        View view = (View) this.viewCache.get(i);
        // A null cached entry, whether seeded or absent, falls through to a fresh findViewById.
        if (view != null) {
            return view;
        }
        View viewFindViewById = this.itemView.findViewById(i);
        // Only found views are cached, so a missing id is searched again on every call.
        if (viewFindViewById != null) {
            this.viewCache.put(i, viewFindViewById);
        }

        return viewFindViewById;
    }

}
