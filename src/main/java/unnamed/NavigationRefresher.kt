package unnamed

import com.obmevik.emailavn.ui.customview.MainNavigationView

class NavigationRefresher(
    val delayMillis: Long,
    val navigationView: MainNavigationView
) {
    suspend fun refresh() {
        // Hands the delay task to LogDefaults.mainContext instead of the caller's context.
        Logger.withContext(
            LogDefaults.mainContext,
            NavigationDelayTask(delayMillis, navigationView, null)
        )
    }
}
