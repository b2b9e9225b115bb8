/*
 * Two-argument factory whose kind picks one of two behaviours. Kind 0 passes a pair and a
 * directory to CleanupDirectory, and every other kind supplies a shared AdRequestManager from a
 * dependency scope.
 */
package unnamed;

import android.content.Context;

import com.unity3d.services.core.network.domain.CleanupDirectory;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceFactory implements SuspendFunction2 {
   public final int kind;

   public ServiceFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      switch (this.kind) {
         case 0:
            Pair2 pair = (Pair2)arg1;
            File directory = (File)arg2;
            return CleanupDirectory.a(pair, directory);
         default:
            DependencyScope $this$single = (DependencyScope)arg1;
            ParameterHolder it = (ParameterHolder)arg2;
            Intrinsics.checkNotNullParameter($this$single, "$this$single");
            Intrinsics.checkNotNullParameter(it, "it");
            // The Context is looked up from the scope on each call, but only the first call's
            // context builds the manager. Later calls return that same instance, and their context
            // is unused.
            Context context = (Context)$this$single.get(ClassReferenceHelper.kotlinClass(Context.class), null);
            if (AdRequestManager.instance == null) {
               AdRequestManager.instance = new AdRequestManager(context);
            }

            return AdRequestManager.instance;
      }
   }
}
