/*
 * Dialog click listener whose action depends on type. Type 0 runs the owner as a Runnable and
 * skips a null owner. Any other type reads the compose mail activity from the owner and closes it,
 * first starting the main activity when that activity is the task root.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.obmevik.emailavn.ui.compose.ComposeMailActivity;
import com.obmevik.emailavn.ui.main.MainActivity;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {

  public final int type;
  public final Object owner;

  public DialogClickListener2(Object owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int n) {
    switch (this.type) {
      case 0:
        Runnable runnable = (Runnable) this.owner;
        if (runnable != null) {
          runnable.run();
        }
        return;
      default:
        ComposeMailActivity activity = ((ComposeBackHandler) this.owner).activity;
        // Only a task-root activity gets the main screen started before finishing; otherwise it
        // simply finishes.
        if (!activity.isTaskRoot()) {
          activity.finish();
          return;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
        return;
    }
  }
}
