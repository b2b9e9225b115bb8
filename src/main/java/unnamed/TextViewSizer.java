/*
 * Delegate for an AppCompatTextView, constructed with 5, that forwards text-size and max-text-size
 * values unchanged to the static AppCompatTextView.e and AppCompatTextView.d.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewSizer extends ViewDelegate{

    public final AppCompatTextView textView;

    public TextViewSizer(AppCompatTextView textView) {
        super(textView, 5);
        this.textView=textView;
    }

    @Override
    public final void applyTextSize(int i) {
        AppCompatTextView.e(textView,i);
    }

    @Override
    public final void applyMaxTextSize(int i) {
        AppCompatTextView.d(textView,i);
    }
}
