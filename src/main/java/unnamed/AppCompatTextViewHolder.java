/*
 * Applies text size changes to an AppCompatTextView by passing the unit and size unchanged to a
 * static AppCompatTextView helper, using its own typed reference to the view.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public final class AppCompatTextViewHolder extends TextViewSizer {
    public final AppCompatTextView textView2;

    public AppCompatTextViewHolder(AppCompatTextView appCompatTextView) {
        super(appCompatTextView);
        this.textView2 = appCompatTextView;
    }

    @Override // unnamed.TextViewSizer
    public final void setTextSize(int i, float f) {
        AppCompatTextView.f(this.textView2, i, f);
    }
}
