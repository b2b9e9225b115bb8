package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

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

    /** The drawable tinted with color, sized sizeDp square, for a TextView's compound slot. */
    public static Drawable tintedIcon(View view, int drawableRes, int color, float sizeDp) {
        Drawable drawable = view.getContext().getDrawable(drawableRes).mutate();
        drawable.setTint(color);
        int size = (int) (sizeDp * view.getResources().getDisplayMetrics().density);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    /** Asks to keep what the user wrote: Save runs positive, Discard runs negative. */
    public static Dialog showConfirmDialog(Activity activity, int title, int message, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.str_save, positive)
                .setNegativeButton(R.string.str_discard, negative)
                .show();
    }
}
