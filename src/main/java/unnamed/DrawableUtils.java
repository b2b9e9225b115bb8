package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.emailonline.officemail.amoemail.R;

/** Dialog builders of the main screen. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** Asks whether to leave the app; Exit hands over to the host, Cancel only closes the dialog. */
    public static Dialog createExitDialog(Activity activity, DialogInterface.OnClickListener host) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.exit_dialog_title)
                .setMessage(R.string.exit_dialog_message)
                .setPositiveButton(R.string.exit_dialog_exit, host)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
