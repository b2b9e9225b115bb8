/*
 * Creates one instance lazily from the first argument using double-checked locking on a volatile
 * field, then drops the creator, so arguments passed on later calls are ignored.
 */
package com.core.adslib.sdk.important

open class NativeAdsPoolSingleton<T, A>(creator: ((A) -> T)) {
    private var creator: ((A) -> T)? = creator
    @Volatile
    private var instance: T? = null
    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }
        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
