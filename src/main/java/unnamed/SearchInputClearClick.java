package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/**
 * A library search field's clear button, moved whole out of ClickDispatcher5 (its kind 3): nothing
 * creates it and SearchInputView is not in this build, so it stays out of the build.
 */
public final class SearchInputClearClick implements View.OnClickListener {
    public final Object target;

    public SearchInputClearClick(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        SearchInputView searchInputView = (SearchInputView) this.target;
        EditText editText = searchInputView.input;
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                text.clear();
            }
            searchInputView.onInputCleared();
            return;
        }
        return;
    }
}
