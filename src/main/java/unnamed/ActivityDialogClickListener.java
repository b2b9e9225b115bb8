/*
 * Handles a dialog button click for one of two activities, with the behaviour picked by a mode
 * number fixed at construction. Mode 0 cancels an attachment download, and every other mode sends
 * a quick response on a new thread. The activity is cast to the type that its mode expects, so a
 * mismatched pair fails with a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.quaridor.calendar.alerts.QuickResponseActivity;
import com.obmevik.emailavn.ui.detail.downloadattachment.DownloadAttachmentActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
  public final int mode;
  public final AppCompatActivity activity;

  public ActivityDialogClickListener(AppCompatActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Context context = null;
    AttachmentHelper state = null;
    switch (this.mode) {
      default:
        String msg = null;
        QuickResponseActivity quick = (QuickResponseActivity) this.activity;
        // The last entry of items is never used as the message: with 4 items, which 3 leaves msg
        // null, and so does any which past the end.
        if (quick.items != null && which < quick.items.length - 1)
          msg = quick.items[which];
        QuickResponseActivity quick1 = quick;
        // The flag is set before the thread starts, so it is already true when the mailer begins.
        quick1.running = true;
        context = quick1.getApplicationContext();
        (new Thread(new QuickResponseMailer(quick1, context, msg))).start();
        break;
      case 0:
        DownloadAttachmentActivity activity = (DownloadAttachmentActivity) this.activity;
        dialog.cancel();
        ((AttachmentLoader) activity.helper.getValue()).loading = false;
        ImapSession session = ImapSession.getInstance();
        if (session == null) {
          // A missing session ends the click with a NullPointerException after the dialog is
          // cancelled but before any shared work is stopped.
          throw null;
        }

        state = MailClient.cancelable;

        // Shared work is signalled only when a cancelable is set: the flag can be seen by running
        // tasks, and shutdownNow interrupts the executor's threads.
        if (state != null) {
          ((AtomicBoolean) state.cancelled).set(true);
          ((ExecutorService) state.executor).shutdownNow();
        }
        // The activity returns to its download state whether or not there was work to cancel.
        activity.resetToDownloadState();
        break;
    }
  }
}
