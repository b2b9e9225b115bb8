/*
 * Handler callback for a WorkHandler. Code 1 processes the attached WorkRequest and reports the
 * message as handled. Code 2 removes the request from the host's queue but returns false, so the
 * Handler's own handleMessage still runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
   public final WorkHandler host;

   public MessageCallback(WorkHandler host) {
      this.host = host;
   }

   @Override
   public final boolean handleMessage(Message msg) {
      if (msg.what == 1) {
         this.host.process((WorkRequest)msg.obj);

         return true;
      } else if (msg.what == 2) {
         WorkRequest request = (WorkRequest)msg.obj;
         this.host.queue.remove(request);
         return false;
      } else {
         return false;
      }
   }
}
