/*
 * Records a touch event's rounded screen position, with wall-clock and elapsed-realtime stamps, as
 * the manager's latest snapshot, replacing any earlier one. Touches out of bounds are logged
 * instead, and any throwable is reported rather than thrown.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

public final class TouchEventTask extends Task {
    public final MotionEvent event;
    public final TouchOverlayManager manager;

    public TouchEventTask(TouchOverlayManager touchOverlayManager, MotionEvent motionEvent) {
        this.manager = touchOverlayManager;
        this.event = motionEvent;
    }

    @Override
    public final void execute() {
        try {
            // Raw coordinates are screen-relative; 10.6 rounds to 11 and 10.4 to 10.
            int round = Math.round(this.event.getRawX());
            int round2 = Math.round(this.event.getRawY());
            String deviceTag = DeviceInfo.TAG;
            // Only touches inside the reported display bounds are recorded
            if (round >= 0 && round2 >= 0 && round <= JsonUtils.parse(DeviceInfo.getDisplayInfo(), false).optInt(DeviceInfo.WIDTH_KEY) && round2 <= JsonUtils.parse(DeviceInfo.getDisplayInfo(), false).optInt(DeviceInfo.HEIGHT_KEY)) {
                String clockTag = ClockInfo.TAG;
                long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                TouchOverlayManager touchOverlayManager = this.manager;
                // Both clocks are kept: calendar time gives wall-clock meaning, and
                // elapsedRealtime gives intervals that a clock change cannot shift.
                TouchSnapshot touchSnapshot = new TouchSnapshot(round, round2, currentTimeMillis, elapsedRealtime);
                synchronized (touchOverlayManager) {
                    touchOverlayManager.touchSnapshot = touchSnapshot;
                }
                return;
            }
            Logger2.log(StringFog.decrypt("", ""), StringFog.decrypt("", "") + round + StringFog.decrypt("", "") + round2 + StringFog.decrypt("", ""));
        } catch (Throwable th) {
            ApiFeatureConstants.report(th, StringFog.decrypt("", ""), false, StringFog.decrypt("", ""));
        }
    }
}
