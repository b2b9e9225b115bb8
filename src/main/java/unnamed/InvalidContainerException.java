/*
 * Error for adding a fragment to a container that is not a FragmentContainerView. The message
 * names both, and the container is kept in a field.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class InvalidContainerException extends ut5 {
   public final ViewGroup container;

   public InvalidContainerException(Fragment fragment, ViewGroup container) {
      super(fragment, "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView");
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      this.container = container;
   }
}
