package unnamed;

import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Small view helpers of the sign-in screens.
 */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    /** Shows text underlined, as a link the user can tap. */
    public static void setClickableText(TextView textView, String text) {
        SpannableString link = new SpannableString(text);
        link.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(link);
    }

    /** Clears the error shown on layout as soon as the user edits its field. */
    public static void bindInputLayout(TextInputEditText editText, TextInputLayout layout) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                layout.setError(null);
            }
        });
    }
}
