/*
 * Packs one of several deferred actions into a single Runnable: the constructor stores a mode and
 * two untyped operands, and run() switches on the mode to cast those operands and perform the
 * matching action. Each mode must be paired with operands of the types its branch casts to. A
 * mismatch only surfaces as a ClassCastException once run() executes. Mode 5 and any unlisted mode
 * take the default branch, which expects a LatchedTask and a CountDownLatch.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustAdRevenue;

import java.util.concurrent.CountDownLatch;

public final class DeferredRunnable implements Runnable {
    public final Object first;
    public final int mode;
    public final Object second;

    public DeferredRunnable(int mode, Object obj, Object obj2) {
        this.mode = mode;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ActivityHandler.r((ActivityHandler) this.first, (AdjustAdRevenue) this.second);
                return;
            case 1:
                ActivityHandler.h((String) this.second, (ActivityHandler) this.first);
                return;
            case 2:
                String str = (String) this.first;
                Bundle bundle = (Bundle) this.second;
                // When CrashGuard reports AppEventsHelper as disabled, the event is dropped
                // without logging.
                if (CrashGuard.isDisabled(AppEventsHelper.class)) {
                    return;
                }
                try {
                    com.facebook.appevents.l logger = new com.facebook.appevents.l(com.facebook.j0.a(), null);
                    logger.d(bundle, str);
                    return;
                } catch (Throwable throwable) {
                    CrashGuard.handleThrowable(AppEventsHelper.class, throwable);
                    return;
                }
            case 3:
                SyncBucket bucket = (SyncBucket) this.first;
                Pending item = (Pending) this.second;
                // Holding the bucket's lock makes the null check and the add one step with respect
                // to other code that locks the same bucket; item.get() is also evaluated under
                // this lock.
                synchronized (bucket) {
                    // Queue the item until the results list exists.
                    if (bucket.resolvedValues == null) {
                        bucket.pendingItems.add(item);
                    } else {
                        bucket.resolvedValues.add(item.get());
                    }
                }
                return;
            case 4:
                ((AnalyticsSender) this.first).send((String) this.second, Boolean.FALSE);
                return;
            case 6:
                // The action runs synchronously on the current thread rather than being scheduled.
                new CalendarPermissionAction(this.first, this.second).run();
                return;
            default:
                LatchedTask latchedTask = (LatchedTask) this.first;
                CountDownLatch countDownLatch = (CountDownLatch) this.second;
                try {
                    TaskSpec spec = ((TaskSpec) latchedTask.request.spec).withPriority(Priority.HIGHEST);
                    // Exceptions from rebuilding or scheduling the spec are swallowed.
                    Scheduler.getInstance().workScheduler.schedule(spec, 1);
                } catch (Exception unused) {
                }
                // Counted down unconditionally, so a thread waiting on the latch is released even
                // when scheduling failed.
                countDownLatch.countDown();
                return;
        }
    }
}
