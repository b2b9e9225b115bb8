package unnamed;

import android.content.DialogInterface;

/** A dialog button that closes the dialog. */
public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
