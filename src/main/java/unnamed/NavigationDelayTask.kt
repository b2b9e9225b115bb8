package unnamed

import com.obmevik.emailavn.ui.customview.MainNavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class NavigationDelayTask(val delayMillis: Long, val navigationView: MainNavigationView, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // If cancelled during the wait, the drawer stays as it is.
        delay(delayMillis)
        navigationView.mainActivity.getDrawerLayout().closeDrawers()
        return Unit
    }
}
