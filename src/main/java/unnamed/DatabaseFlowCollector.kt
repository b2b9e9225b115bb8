/*
 * For each upstream value, which is itself ignored, reads querySpec against the database and emits
 * that fresh result to the downstream collector.
 */
package unnamed

import androidx.work.impl.WorkDatabase_Impl
import kotlinx.coroutines.flow.FlowCollector

class DatabaseFlowCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val database: WorkDatabase_Impl,
    @JvmField val querySpec: QueryBlock,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result = BundleUtils.performRead(database, true, querySpec)
        downstream.emit(result)
    }
}
