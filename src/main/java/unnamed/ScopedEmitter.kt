/*
 * Runs one of two engine actions picked by receiver: 0 calls the engine's collect hook and returns
 * Unit, and any other value reads the engine's state.
 */
package unnamed

class ScopedEmitter(private val receiver: Int, private val supervisor: StoreEngine) {
    suspend fun run(): Any? {
        when (receiver) {
            0 -> {
                supervisor.onCollect()
                return Unit
            }
            else -> {
                // A final state is reported as is
                if (supervisor.state.current() is FinalState) {
                    return supervisor.state.current()
                }

                // Any throwable from initialization, cancellation included, is returned wrapped
                // with -1 rather than thrown.
                try {
                    supervisor.ensureInitialized()
                } catch (e: Throwable) {
                    return ReadFailure(-1, e)
                }

                return supervisor.readState(false)
            }
        }
    }
}
