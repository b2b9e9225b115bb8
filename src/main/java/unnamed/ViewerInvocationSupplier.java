/*
 * Defers a call on a HandleInvocationsFromAdViewer until invoke runs, and kind decides which of
 * two static methods receives it.
 */
package unnamed;

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

/**
 * 调用 [HandleInvocationsFromAdViewer] 的两个不同功能
 */
public final class ViewerInvocationSupplier implements uy1 {
   
   public final int kind;
   public final HandleInvocationsFromAdViewer viewer;
   
   public ViewerInvocationSupplier(HandleInvocationsFromAdViewer viewer, int kind) {
      this.kind = kind;
      this.viewer = viewer;
   }
   
   @Override
   public final Object invoke() {
      // Kind 0 calls i; every other kind calls P.
      switch (this.kind) {
         case 0:
            return HandleInvocationsFromAdViewer.i(this.viewer);
         
         default:
            return HandleInvocationsFromAdViewer.P(this.viewer);
      }
   }
}
