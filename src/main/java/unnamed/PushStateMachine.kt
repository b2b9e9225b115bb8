package unnamed

class PushStateMachine(
    private val kind: Int,
    private val receiver: Any,
) {
    /**
     * The receiver must match kind: 1 takes CachedPreferences, others take EventWorker (kind 0,
     * PushMessagingService, is PushTokenSync). A mismatch throws ClassCastException.
     */
    suspend fun run() = when (kind) {
        1 -> collectData(receiver as CachedPreferences)
        else -> work(receiver as EventWorker)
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
