/*
 * Handles a dialog button click. It either runs the given action or opens this app's details page
 * in the system settings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final Runnable action;
    public final Activity activity;
    /**
     * When true, a click only runs the action. When false, the activity is used only to start the
     * settings page.
     */
    public final boolean runDirectly;

    public PermissionDialogListener(boolean runDirectly, Runnable runnable, Activity activity) {
        this.runDirectly = runDirectly;
        this.action = runnable;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.runDirectly) {
            this.action.run();
            return;
        }
        Context context = this.activity;
        // Opens the system settings page of this app
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null)).addFlags(268435456);
        try {
            context.startActivity(intent);
        } catch (Exception unused) {
        }
    }
}
