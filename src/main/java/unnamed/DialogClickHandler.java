/*
 * Dialog button listener where action picks the effect on target: action 0 passes the target, cast
 * to CameraPermissionRequestHandler, to its static a method, and any other action finishes the
 * target as a ComposeDraftActivity.
 */
package unnamed;

import android.content.DialogInterface;

import com.obmevik.emailavn.ui.compose.ComposeDraftActivity;
import com.microsoft.identity.common.internal.providers.oauth2.CameraPermissionRequestHandler;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The cast follows action, so a target of the wrong type throws ClassCastException; the
        // index of the clicked button is ignored.
        switch (action) {
            case 0: {
                CameraPermissionRequestHandler handler = (CameraPermissionRequestHandler) target;
                CameraPermissionRequestHandler.a(handler);
                break;
            }
            default:
                ComposeDraftActivity activity = (ComposeDraftActivity) target;
                activity.finish();
        }
    }
}
