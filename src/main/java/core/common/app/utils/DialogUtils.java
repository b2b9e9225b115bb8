package core.common.app.utils;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** A confirm dialog: title, message, Cancel and OK; OK runs onOk. */
public final class DialogUtils {

    private DialogUtils() {
    }

    public static void showConfirmDialog(Activity activity, int title, int message, View.OnClickListener onOk) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onOk.onClick(null))
                .show();
    }
}
