/*
 * Waits three seconds without blocking, then dismisses the progress indicator.
 */
package unnamed

import com.obmevik.emailavn.utils.EmailUtils
import kotlinx.coroutines.delay

suspend fun delayedSplash() {
    delay(3_000)
    EmailUtils.dismissProgress()
}
