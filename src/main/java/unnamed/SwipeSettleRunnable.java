/*
 * While the DragHelper read from the swipe behavior is settling, the runnable reposts itself on
 * the view's next animation frame. Once settling ends, and only if shouldDismiss is set, it calls
 * the behavior's listener to dismiss the view. A null drag helper counts as not settling, and a
 * null listener is skipped.
 */
package unnamed;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeSettleRunnable implements Runnable {
   public final View view;
   public final boolean shouldDismiss;
   public final SwipeDismissBehavior behavior;

   @Override
   public final void run() {
      DragHelper dragHelper = this.behavior.a;
      View target;
      if (dragHelper != null && dragHelper.isSettling()) {
         target = this.view;
         target.postOnAnimation(this);
      } else {
         if (this.shouldDismiss) {
            AtomicHolder listener = this.behavior.b;
            if (listener != null) {
               listener.dismiss(this.view);
            }
         }

      }
   }

   public SwipeSettleRunnable(SwipeDismissBehavior behavior, View view, boolean shouldDismiss) {
      this.behavior = behavior;
      this.view = view;
      this.shouldDismiss = shouldDismiss;
   }
}
