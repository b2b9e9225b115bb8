/*
 * Sets the recipient view's B0 field to an empty string when the dialog this listener is attached
 * to is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.ex.chips.RecipientEditTextView;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final RecipientEditTextView recipientView;

    public DialogDismissListener(RecipientEditTextView recipientView) {
        this.recipientView = recipientView;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        recipientView.B0 = "";
    }
}
