/*
 * Font request callback that wraps another: a retrieved typeface is first applied to the paint
 * through the applier and then passed on, while failures are only forwarded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TypefaceCallbackWrapper extends FontRequestCallback {
    public final TypefaceApplier applier;
    public final Context context;
    public final TextPaint paint;
    public final FontRequestCallback delegate;

    public TypefaceCallbackWrapper(TypefaceApplier applier, Context context, TextPaint paint, FontRequestCallback delegate) {
        this.applier = applier;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean isFallback) {
        // Applying first means the delegate already sees the paint with the new typeface.
        applier.apply(context, paint, typeface);
        delegate.onFontRetrieved(typeface, isFallback);
    }

    @Override
    public final void onFontRetrievalFailed(int error) {
        delegate.onFontRetrievalFailed(error);
    }
}
