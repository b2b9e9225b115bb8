/*
 * Font request callback that records the outcome on a TypefaceApplier and then forwards it: a
 * fetched font is first restyled with the applier's style, and either outcome marks the applier
 * resolved before the wrapped callback is called.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallback extends CoroutineDispatcherProvider {
    public final TypefaceApplier textState;
    public final FontRequestCallback callback;

    public TypefaceCallback(TypefaceApplier typefaceApplier, FontRequestCallback fontRequestCallback) {
        this.textState = typefaceApplier;
        this.callback = fontRequestCallback;
    }

    @Override
    public final void onFailed(int i) {
        this.textState.resolved = true;
        this.callback.onFailed(i);
    }

    @Override
    public final void onSuccess(Typeface typeface) {
        TypefaceApplier typefaceApplier = this.textState;
        // Typeface.create derives a variant of the fetched font in the stored style, bold for
        // example; that variant, not the raw font, is stored and forwarded.
        typefaceApplier.appliedTypeface = Typeface.create(typeface, typefaceApplier.style);
        this.textState.resolved = true;
        TypefaceApplier typefaceApplier2 = this.textState;
        // Every success passes false as the second argument.
        this.callback.onSuccess(typefaceApplier2.appliedTypeface, false);
    }
}
