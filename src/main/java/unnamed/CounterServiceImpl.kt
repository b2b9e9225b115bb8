package unnamed

import java.util.concurrent.atomic.AtomicInteger

class CounterServiceImpl(scopeName: String) : CounterService {

    override val scope: ContextProvider = CoroutineScopeImpl(CounterScopeBlock(2, null))

    // Holds the AtomicInteger behind nextId and currentId
    val counter = AtomicHolder(2)

    // Lock used by withLock and runLocked
    val mutex = ApiFeatureConstants.newLock()

    /**
     * Returns the value after the increment, so the first id from a fresh holder is one above its
     * starting value.
     */
    override suspend fun nextId(): Int = (counter.value as AtomicInteger).incrementAndGet()

    override suspend fun currentId(): Int = (counter.value as AtomicInteger).get()

    // Runs block with whether the lock could be taken without waiting; releases it only if taken
    override suspend fun <T> withLock(block: suspend (Boolean) -> T): T {
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            if (locked) {
                mutex.unlock(null)
            }
        }
    }

    override suspend fun <T> runLocked(container: suspend () -> T): T {
        // Unlike withLock, this waits for the lock. It is taken before the try, so a failed lock()
        // never reaches unlock.
        mutex.lock()
        try {
            return container()
        } finally {
            mutex.unlock(null)
        }
    }

}
