/*
 * Emits the first value not equal to EmptyMarker, or EmptyMarker when every value is the marker or
 * the array is empty.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun EmitFirstNonNullCoroutine(collector: FlowCollector<Any?>, values: Array<Any?>) {
    val value = values.firstOrNull { it != EmptyMarker } ?: EmptyMarker
    collector.emit(value)
}
