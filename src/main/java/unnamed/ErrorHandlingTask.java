/*
 * Clears the running flag on the holder's QualityController, then calls the holder's completion
 * callback if one is set. Any exception from the callback goes to ErrorReporter and is not
 * rethrown. Because the flag is cleared first, it is already false while the callback runs.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ErrorHandlingTask extends Task {
   public final TaskHolder holder;

   public ErrorHandlingTask(TaskHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void run() {
      TaskHolder holder = this.holder;
      QualityController controller = (QualityController) holder.controller;
      String tag = QualityController.tag;
      controller.setRunning(false);
      CompletionCallback callback = (CompletionCallback)holder.callback;
      if (callback != null) {
         try {
            callback.onComplete();
         } catch (Exception e) {
            ErrorReporter.report(StringFog.decrypt("","")
               , StringFog.decrypt("","")
               , e
               , false
               , false
               , true);
         }
      }

   }
}
