/*
 * Watches a playback engine for a stall. While the engine is in state 2 with playWhenReady set and
 * no suppression, refresh records a snapshot of target, index, count, position and buffered span.
 * Whenever that snapshot changes, it reschedules message 1 on the handler for intervalMs later. If
 * a later call finds an identical snapshot at least intervalMs after it was taken, it reports a
 * ResultMessage with code 1003 to the service host.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class ThrottledRefresher
{
   public final ComponentBundle host;
   public final int intervalMs;
   public boolean active;
   public long lastTimeMs;
   public Object lastTarget;
   public int lastIndex;
   public int lastCount;
   public long lastPosition;
   public long lastSpan;

   public ThrottledRefresher(ComponentBundle host, int intervalMs)
   {
      this.host = host;
      this.intervalMs = intervalMs;
   }

   public final void refresh()
   {
      ComponentBundle host = this.host;
      Engine engine = (Engine) host.engine;
      Handler2 handler = (Handler2) host.handler;
      int playbackState = engine.getPlaybackState();

      // Any other state clears the active flag and cancels a pending message 1, so the next
      // qualifying call starts a fresh snapshot.
      if(playbackState != 2 || !engine.getPlayWhenReady() || engine.getSuppressionReason() != 0)
      {
         if(this.active)
            handler.removeMessages(1);

         this.active = false;
         return;
      }

      BaseTimeline timeline = engine.getTimeline();
      Object target = timeline.isEmpty() ? null : timeline.getTargetAt(engine.getCurrentPeriodIndex());
      int index = engine.getCurrentIndex();
      int count = engine.getCurrentCount();
      long position = engine.getPosition();
      long offset = Math.max(0L, position - engine.getStartPosition());
      // Both values are floored at 0. For example, position 5000, start 1000 and buffered 6000
      // give an offset of 4000 and a span of 2000.
      long span = Math.max(0L, engine.getBufferedPosition() - offset);

      if(target != null && index == -1)
      {
         timeline.fillPeriod(target, (PeriodHolder) host.period);
         position -= ThreadNames.toMillis(0L);
         index = -1;
      }

      long elapsedRealtime = SystemClock.elapsedRealtime();

      // True only when tracking is active and every sampled value equals the stored one.
      boolean changed = this.active
         && Objects.equals(target, lastTarget)
         && index == this.lastIndex
         && count == lastCount
         && (position == this.lastPosition && span == lastSpan);

      // An unchanged snapshot returns without updating lastTimeMs or rescheduling, so the elapsed
      // time keeps counting from when this state was first recorded.
      if(changed)
      {
         // The same state has persisted for the whole interval: report it as an error
         if(elapsedRealtime - lastTimeMs >= intervalMs)
         {
            ServiceHost serviceHost = (ServiceHost) host.serviceHost;
            WaitRequest request = new WaitRequest(1, intervalMs);
            serviceHost.target.reportError(new ResultMessage(2, request, 1003));
         }

         return;
      }

      this.active = true;
      lastTimeMs = elapsedRealtime;
      lastTarget = target;
      this.lastIndex = index;
      lastCount = count;
      this.lastPosition = position;
      lastSpan = span;

      // Any pending message 1 is cancelled before a new one is posted intervalMs ahead, which
      // restarts the wait from this snapshot.
      handler.removeMessages(1);
      handler.handler.sendEmptyMessageDelayed(1, intervalMs);
   }
}
