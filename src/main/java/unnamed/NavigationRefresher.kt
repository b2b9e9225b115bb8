package unnamed

import com.obmevik.emailavn.ui.customview.MainNavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class NavigationRefresher(
    val delayMillis: Long,
    val navigationView: MainNavigationView,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        refresh()
    }

    suspend fun refresh() {
        // Hands the delay task to the main dispatcher instead of the caller's context.
        withContext(Dispatchers.Main, NavigationDelayTask(delayMillis, navigationView, null))
    }
}
