/*
 * Keeps a MultiSelectDialog's newValues in step with checkbox clicks and sets its changed flag
 * only when the set actually changes.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.HashSet;

public final class SelectionChangeListener implements DialogInterface.OnMultiChoiceClickListener {

    public final MultiSelectDialog dialog;

    public SelectionChangeListener(MultiSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        MultiSelectDialog multiSelectDialog = this.dialog;
        HashSet set = multiSelectDialog.newValues;
        if (isChecked) {
            // add returns false for a value already present, so re-checking does not set changed,
            // and |= never clears a flag that is already true.
            multiSelectDialog.changed |= set.add(multiSelectDialog.entryValues[which].toString());
            return;
        }
        this.dialog.changed |= set.remove(multiSelectDialog.entryValues[which].toString());
    }
}
