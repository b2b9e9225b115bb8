/*
 * Redraws a chip's text when an asynchronously requested font resolves or fails. Both paths mark
 * the holder's cached text width dirty and, if the weakly held delegate still exists, treat it as
 * a chip drawable: it recalculates text size and invalidates itself so the next draw uses the new
 * metrics.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends FontRequestCallback{
    public final TextMeasureHelper holder;

    public FontLoadCallback(TextMeasureHelper holder) {
        this.holder = holder;
    }

    @Override
    public final void onFontRetrievalFailed(int reason){
        // Even on failure the width is marked dirty, since the fallback font may measure
        // differently.
        holder.widthDirty = true;
        TextStateDelegate delegate = (TextStateDelegate)holder.delegateRef.get();
        if (delegate != null) {
            ChipBackgroundDrawable drawable = (ChipBackgroundDrawable)delegate;
            drawable.onTextSizeChange();
            drawable.invalidateSelf();
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously){
        // A font returned synchronously was already in use during layout, so only a late font
        // forces remeasuring and redrawing.
        if (!fontResolvedSynchronously) {
            holder.widthDirty = true;
            TextStateDelegate delegate = (TextStateDelegate)holder.delegateRef.get();
            if (delegate != null) {
                ChipBackgroundDrawable drawable = (ChipBackgroundDrawable)delegate;
                drawable.onTextSizeChange();
                drawable.invalidateSelf();
            }
        }
    }
}
