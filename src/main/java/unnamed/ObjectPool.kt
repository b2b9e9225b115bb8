/*
 * A fixed-capacity pool that hands instances back in last-in, first-out order, backed by an array
 * and a count of stored items. The same field holds either that array or a latency tracker,
 * depending on the constructor used.
 */
package unnamed

// Copy of androidx.core.util
open class ObjectPool private constructor(private var size: Int, private val pool: Any) : Pool, PoolCallback {

    /**
     * Stores the code as the size and the tracker in place of the array, so only logRecycle fits
     * an instance built this way.
     */
    constructor(tracker: LatencyTracker, code: Int) : this(code, tracker)

    constructor(maxPoolSize: Int) : this(
        0,
        arrayOfNulls<Any?>(
            maxPoolSize.also { require(it > 0) { "The max pool size must be > 0" } }
        )
    )

    @Suppress("UNCHECKED_CAST")
    override fun release(instance: Any): Boolean {
        val pool = this.pool as Array<Any?>
        var i = 0
        // A linear scan makes release cost grow with the pool's size.
        while (i < this.size) {
            if (pool[i] === instance) {
                break
            }
            i++
        }
        // A duplicate release throws instead of storing the same instance twice.
        check(i == this.size) { "Already in the pool!" }
        // A full pool returns false, and the caller keeps the instance.
        return if (this.size < pool.size) {
            pool[this.size] = instance
            this.size++
            true
        } else {
            false
        }
    }

    override fun logRecycle(instance: Any?) {
        // The label comes from the current size.
        val msg = LogFormatter.labelFor(this.size)
        val currentTimeMillis = System.currentTimeMillis()
        ((pool as LatencyTracker).recorder as LatencyRecorder).record(currentTimeMillis, msg)
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): Any? {
        val pool = this.pool as Array<Any?>
        // An empty pool returns null.
        return if (this.size > 0) {
            val index = size - 1
            val result = pool[index]
            // Clearing the slot stops the pool from holding a reference to an instance it has
            // handed out.
            pool[index] = null
            this.size--
            result
        } else null
    }

    override fun onError(e: Throwable?) {}
}
