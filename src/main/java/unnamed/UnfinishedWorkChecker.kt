/*
 * Logs a failed check for unfinished work, then waits errorCount times 30 seconds, capped at
 * MAX_SLEEP_TIME_MILLIS, before returning true.
 */
package unnamed

import kotlin.math.min
import kotlinx.coroutines.delay

internal suspend fun safelyCheckForUnfinishedWork(exception: Throwable, errorCount: Long): Boolean {
    Logger.get().logError(TAG, "Cannot check for unfinished work", exception)
    val sleepTime = min(errorCount * 30000, MAX_SLEEP_TIME_MILLIS)
    delay(sleepTime)
    return true
}
