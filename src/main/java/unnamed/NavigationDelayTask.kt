package unnamed

import com.obmevik.emailavn.ui.customview.MainNavigationView
import kotlinx.coroutines.delay

class NavigationDelayTask(val delayMillis: Long, val navigationView: MainNavigationView) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        // If cancelled during the wait, d(false) never runs.
        delay(delayMillis)
        navigationView.mainActivity.i().d(false)
        return Unit
    }
}
