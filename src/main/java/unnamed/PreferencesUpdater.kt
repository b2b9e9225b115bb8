/*
 * Acts as a suspendable function whose action is chosen by kind: 0 hands source and the value to
 * xx0.c, 1 runs the wrapped transform and sets a flag on its result, and any other kind runs a
 * query through the value cast to mf5.
 */
package unnamed

import android.database.SQLException
import java.util.concurrent.atomic.AtomicBoolean

class PreferencesUpdater(val source: Any, val kind: Int) : suspend (Any?) -> Any? {

    /**
     * Wrapping a transform always selects kind 1.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(transform, 1)

    override suspend fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                xx0.c(source as xx0, value as s73)
                return Unit
            }
            1 -> {
                // The transform's result must be a jc3, or the cast throws ClassCastException.
                val prefs = (source as suspend (Any?) -> Any?)(value) as jc3
                (prefs.b.b as AtomicBoolean).set(true)
                return prefs
            }
            else -> {
                val transactor = value as mf5
                // When transactor.a() is true, the empty set is returned without calling c.
                if (transactor.a()) {
                    return emptySet<Any?>()
                }
                // An SQLException yields an empty set.
                return try {
                    transactor.c(lf5.IMMEDIATE, aj2(source as lh5, null, 5)) as Set<*>
                } catch (e: SQLException) {
                    emptySet<Any?>()
                }
            }
        }
    }
}
