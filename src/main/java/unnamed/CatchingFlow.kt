package unnamed

internal class CatchingFlow(
    private val upstream: ContextProvider
) : ContextProvider {

    override suspend fun collect(downstream: FlowCollector) {
        // A fresh object marks aborts from this collector, so aborts from other collectors are not
        // swallowed.
        val inTransparentScope = Any()
        val collector = CountingFlowCollector(CounterHolder(), downstream, inTransparentScope)

        try {
            upstream.collect(collector)
        } catch (ex: ResultException) {
            // An abort raised by this collector ends collection; any other is rethrown.
            if (ex.owner !== inTransparentScope) throw ex
        }
    }
}
