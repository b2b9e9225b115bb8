package unnamed;

import android.content.DialogInterface;

/** The calendar permission prompt cancelled (back or outside touch): runs its cancel action, as its Cancel button does. */
public final class PermissionCancelListener implements DialogInterface.OnCancelListener {
    public final Runnable onCancelled;

    public PermissionCancelListener(Runnable onCancelled) {
        this.onCancelled = onCancelled;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (onCancelled != null) {
            onCancelled.run();
        }
    }
}
