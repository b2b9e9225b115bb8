/*
 * Accessibility delegate that fills node info through the framework delegate, then marks the node
 * as not scrollable, overriding whatever the framework set.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class NonScrollableAccessibilityDelegate extends BaseAccessibilityDelegate {
   @Override
   public final void initializeAccessibilityNodeInfo(View host, NodeInfoWrapper wrapper) {
      AccessibilityNodeInfo info = wrapper.info;
      super.frameworkDelegate.onInitializeAccessibilityNodeInfo(host, info);
      info.setScrollable(false);
   }
}
