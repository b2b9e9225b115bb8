/*
 * Runnable that dispatches on type. Type 0 calls ActivityHandler's static N with the handler and
 * the Adjust event. Type 1 calls a on the first object with the second. Any other type posts the
 * state update to the holder's player component with the value 3.
 */
package unnamed;


import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustEvent;


public final class TaskRunnable implements Runnable {

  public final int type;
  public final Object first;
  public final Object second;

  public TaskRunnable(int type, Object first, Object second) {
    this.type = type;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    int n = this.type;
    Object second = this.second;
    Object first = this.first;

    switch (n) {
      case 1:
        final androidx.fragment.app.g this$0 = (androidx.fragment.app.g) first;
        final androidx.fragment.app.h0 operation = (androidx.fragment.app.h0) second;
        // Both checks throw, naming the parameter, before the call is made.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(operation, "$operation");
        this$0.a(operation);
        return;
      case 0:
        ActivityHandler.N((ActivityHandler) first, (AdjustEvent) second);
        return;
      default:
        StateHolder holder = (StateHolder) this.first;
        StateUpdate update = (StateUpdate) this.second;
        ((PlayerComponent) holder.component).post(update, 3);
        return;
    }
  }
}
