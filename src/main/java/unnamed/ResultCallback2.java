/*
 * Captures a load failure so it can later be replayed to a listener: the model, the handler
 * details, the IOException and a flag.
 */
package unnamed;

import java.io.IOException;

public final class ResultCallback2 implements ListenerAction {

   public final ConnectMessage target;
   public final LoadInfo model;
   public final LoadDetails handler;
   public final IOException error;
   public final boolean failed;

   public ResultCallback2(ConnectMessage target, LoadInfo model, LoadDetails handler, IOException error, boolean failed) {
      this.target = target;
      this.model = model;
      this.handler = handler;
      this.error = error;
      this.failed = failed;
   }

   @Override
   public final void apply(Object listener) {
      // The period id is read from the target message's payload when apply runs, not at
      // construction. It is passed on with a fixed first argument of 0.
      MediaPeriodId periodId = (MediaPeriodId)this.target.payload;
      RequestEventListener eventListener = (RequestEventListener)listener;
      IOException error = this.error;
      boolean failed = this.failed;
      eventListener.onLoadError(0, periodId, this.model, this.handler, error, failed);
   }
}
