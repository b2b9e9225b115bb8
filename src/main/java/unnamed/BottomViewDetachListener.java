/*
 * When the view detaches from its window, removes the touch-exploration listener that a
 * hide-on-scroll behavior registered with its accessibility manager. Attaching does nothing.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class BottomViewDetachListener implements View.OnAttachStateChangeListener {
  public final HideBottomViewOnScrollBehavior behavior;

  public BottomViewDetachListener(HideBottomViewOnScrollBehavior behavior) {
    this.behavior = behavior;
  }


  @Override
  public final void onViewAttachedToWindow(View view) {
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {
    HideBottomViewOnScrollBehavior behavior = this.behavior;
    TouchExplorationListener tl = behavior.h;
    AccessibilityManager manager = behavior.g;
    // Unregistering needs both the listener and the manager, and clearing h afterwards makes a
    // second detach do nothing.
    if(tl != null && manager != null) {
      manager.removeTouchExplorationStateChangeListener(tl);
      behavior.h = (TouchExplorationListener)null;
    }
  }
}
