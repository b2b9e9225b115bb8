/*
 * Shows a caller-supplied Dialog when one is set, and otherwise falls back to a blank AlertDialog;
 * cancellation is passed on to an optional listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class DialogFragmentBase extends DialogFragment {

    public AlertDialog fallbackDialog;
    public DialogInterface.OnCancelListener onCancelListener;
    public Dialog dialog;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener2 = this.onCancelListener;
        if (onCancelListener2 != null) {
            onCancelListener2.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // A preset dialog is returned on every call, and showsDialog is left untouched.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            return dialog;
        }
        // Without a preset dialog, automatic showing is turned off. The blank AlertDialog is built
        // once and reused on later calls.
        setShowsDialog(false);
        if (this.fallbackDialog == null) {
            Context context = getContext();
            DialogHelper.prepare(context);
            this.fallbackDialog = new AlertDialog.Builder(context).create();
        }
        return this.fallbackDialog;
    }
}
