/*
 * Keeps the token spans of a RecipientEditTextView in step with edits. afterTextChanged removes
 * every TokenSpan when the text becomes empty; otherwise it may check the token before the cursor
 * and call RecipientEditTextView.a. onTextChanged deletes a whole token when one character is
 * removed inside it. Both methods read the view's B version and call its u, v, d and a members in
 * fixed orders.
 */
package unnamed;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import com.android.ex.chips.RecipientEditTextView;

import java.util.ArrayList;

public final class RecipientTextWatcher implements TextWatcher {
    public final RecipientEditTextView recipientView;

    public RecipientTextWatcher(RecipientEditTextView recipientView) {
        this.recipientView = recipientView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i;
        RecipientEditTextView recipientEditTextView;
        // On empty text, spans are gathered over the view's full text length, then D is removed
        // when set, and only after that does d run.
        if (TextUtils.isEmpty(editable)) {
            Spannable spannable = this.recipientView.getSpannable();
            TokenSpan[] spans = spannable.getSpans(0, this.recipientView.getText().length(), TokenSpan.class);
            for (TokenSpan span : spans) {
                spannable.removeSpan(span);
            }
            if (this.recipientView.D != null) {
                spannable.removeSpan(this.recipientView.D);
            }
            this.recipientView.d();
        } else if (this.recipientView.H <= 0) {
            // Non-empty text reaches this point only while H is at most zero, and it is handled
            // further only when N is null or empty.
            ArrayList list = this.recipientView.N;
            if (list == null || list.size() <= 0) {
                if (this.recipientView.B != null) {
                    long version = this.recipientView.B.getVersion();
                    // Version -1 returns before u runs and -2 returns right after it; any other
                    // version continues, making the cursor visible and moving it to the end of the
                    // text.
                    if (version == -1) {
                        return;
                    }
                    this.recipientView.u();
                    if (version == -2) {
                        return;
                    }
                    this.recipientView.setCursorVisible(true);
                    this.recipientView.setSelection(this.recipientView.getText().length());
                    this.recipientView.d();
                }
                // Processing stops here for single-character text; longer text goes to v first,
                // and a true result calls a and returns.
                if (editable.length() > 1) {
                    if (this.recipientView.v(editable)) {
                        RecipientEditTextView.a(this.recipientView);
                        return;
                    }
                    if (this.recipientView.getSelectionEnd() == 0) {
                        i = 0;
                    } else {
                        i = this.recipientView.getSelectionEnd() - 1;
                    }
                    int length = this.recipientView.length() - 1;
                    if ((i != length ? editable.charAt(i) : editable.charAt(length)) == ' ') {
                        recipientEditTextView = this.recipientView;
                        recipientEditTextView.u();
                        String content = this.recipientView.getText().toString();
                        // The token runs from findTokenStart at the cursor to findTokenEnd; a runs
                        // only when the token is non-empty and the validator in s exists and
                        // accepts it.
                        int findTokenStart = this.recipientView.r.findTokenStart(content, this.recipientView.getSelectionEnd());
                        String substring = content.substring(findTokenStart, this.recipientView.r.findTokenEnd(content, findTokenStart));
                        AutoCompleteTextView.Validator validator = this.recipientView.s;
                        boolean valid = (TextUtils.isEmpty(substring) || validator == null || !validator.isValid(substring)) ? false : true;
                        if (valid) {
                            RecipientEditTextView.a(this.recipientView);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        RecipientEditTextView recipientEditTextView;
        // A difference of 1 between before (i2) and count (i3) matches a single backspace, e.g.
        // before 1, count 0.
        if (i2 - i3 == 1) {
            int selectionStart = this.recipientView.getSelectionStart();
            TokenSpan[] tokenSpanArr = this.recipientView.getSpannable().getSpans(selectionStart, selectionStart, TokenSpan.class);
            if (tokenSpanArr.length > 0) {
                TokenSpan tokenSpan = tokenSpanArr[0];
                Editable text = this.recipientView.getText();
                int spanStart = text.getSpanStart(tokenSpan);
                // The deletion reaches one character past the span, clamped to the text length: a
                // span 0..5 deletes 0..5 in a 5-character text and 0..6 in a 9-character one.
                int spanEnd = text.getSpanEnd(tokenSpan) + 1;
                if (spanEnd > text.length()) {
                    spanEnd = text.length();
                }
                text.removeSpan(tokenSpan);
                text.delete(spanStart, spanEnd);
                return;
            }
            return;
        } else if (i3 > i2) {
            if (this.recipientView.B != null) {
                long version = this.recipientView.B.getVersion();
                if (version != -1) {
                    this.recipientView.u();
                    if (version != -2) {
                        return;
                    }
                }
                if (this.recipientView.v(charSequence)) {
                    recipientEditTextView = this.recipientView;
                } else {
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }
        RecipientEditTextView.a(recipientEditTextView);
    }
}
