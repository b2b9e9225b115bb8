/*
 * Builds a HashResult from a session. Each callback in holder runs against a HashCollector that
 * shares a new lock, flag and value reference with this method. The flag is then set under that
 * lock, and the reference's final value is hashed.
 */
package unnamed

class SizedHashCollector(
    val source: Session2,
    val holder: ListHolder2<List<suspend HashCollector.() -> Unit>>
) {
    // Runs the registered callbacks once, then marks the collector as closed under the lock
    suspend fun collect(): HashResult {
        val mutex = ApiFeatureConstants.newLock()
        val lockedRef = RefBoolean()
        val hashRef = RefObject<Any?>()

        Session2.fetchResult(source, true).also { hashRef.value = it.value }
        val receiverProxy = HashCollector(mutex, lockedRef, hashRef, source)

        holder.items?.forEach { it.invoke(receiverProxy) }
        // Clearing the list means a later collect runs no callbacks.
        holder.items = null

        mutex.lock()
        try {
            lockedRef.value = true
        } finally {
            mutex.unlock(null)
        }

        val hash = hashRef.value
        // A null value hashes to 0.
        val hashCode = hash?.hashCode() ?: 0
        val id = source.counterService().currentId()
        return HashResult(hashCode, id, hash)
    }

}
