/*
 * Editor-action listener that closes the fragment's autocomplete dropdown when the keyboard's done
 * action fires.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

public final class DropdownEditorListener implements TextView.OnEditorActionListener {
    public final BaseDropdownFragment fragment;

    public DropdownEditorListener(BaseDropdownFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is the "done" IME action.
        if (actionId == 6) {
            fragment.autoCompleteView.dismissDropDown();
        }
        // Returning false leaves the action unconsumed, so the view's default editor-action
        // handling still runs.
        return false;
    }
}
