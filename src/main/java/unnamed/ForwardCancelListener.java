package unnamed;

import android.content.DialogInterface;

import com.obmevik.emailavn.ui.compose.ForwardActivity;

/**
 * Cancel of the forward screen's "downloading attachments" progress (kind 2): the download stops
 * and the dialog closes; the screen stays open.
 */
public final class ForwardCancelListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public ForwardCancelListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ForwardActivity activity = (ForwardActivity) target;
        if (MailClient.downloadTask != null) {
            MailClient.downloadTask.cancel(true);
        }
        activity.progressDialog.dismiss();
    }
}
