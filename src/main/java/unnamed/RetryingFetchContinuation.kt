package unnamed

class RetryingFetchContinuation(
    private val value: RefObject,
    private val service: Session2,
    private val counter: CounterHolder,
) {
    suspend fun run() {
        try {
            this.value.value = service.fetch()
            counter.value = service.counterService().count()
            // On success the retry below is skipped.
            return
        } catch (e: ResultException) {
            // Falls through to the retry below with the last stored value.
        }
        // If only count() failed, value.value already holds the new fetch result.
        counter.value = service.retry(value.value, true)
    }
}
