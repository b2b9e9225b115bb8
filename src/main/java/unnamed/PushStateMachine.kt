package unnamed

import com.obmevik.emailavn.service.push.PushMessagingService

class PushStateMachine(
    private val kind: Int,
    private val receiver: Any,
) {
    /**
     * The receiver must match kind: 0 takes PushMessagingService, 1 takes CachedPreferences,
     * others take EventWorker. A mismatch throws ClassCastException.
     */
    suspend fun run() = when (kind) {
        0 -> sync(receiver as PushMessagingService)
        1 -> collectData(receiver as CachedPreferences)
        else -> work(receiver as EventWorker)
    }

    private suspend fun sync(service: PushMessagingService) {
        val appCtx = service.applicationContext
        // The sync runs on the default dispatcher and gets the application context rather than the
        // service.
        Logger.switchContext(DefaultDispatcher.instance, SyncCoroutine(appCtx, null, 1))
    }

    private suspend fun collectData(preferences: CachedPreferences) {
        val storeFp = preferences.dataStore.data
        val ref = preferences.latest

        val collector = LatestValueCollector(ref)
        storeFp.collect(collector)
    }

    private suspend fun work(worker: EventWorker) {
        EventWorker.process(worker)
    }
}
