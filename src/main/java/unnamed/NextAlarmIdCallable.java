/*
 * Hands out alarm ids from a counter kept in the work database's preferences.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

public final class NextAlarmIdCallable implements Callable {
    public final AlarmIdSource owner;

    public NextAlarmIdCallable(AlarmIdSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        WorkDatabase database = owner.workDatabase;
        Long stored = database.preferenceDao().getLongValue("next_alarm_manager_id");
        // A missing entry starts the sequence at 0, and the stored long is truncated to int.
        int i = stored != null ? (int) stored.longValue() : 0;
        // Wrap around to zero instead of overflowing
        int i2 = i != Integer.MAX_VALUE ? i + 1 : 0;
        database.preferenceDao().insertPreference(new PreferenceEntry("next_alarm_manager_id", (long) i2));
        // Returns the value read, not the one saved: a stored 7 returns 7 and saves 8.
        return i;
    }
}
