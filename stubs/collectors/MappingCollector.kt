// Replaces kotlinx.coroutines' map operator collector (Flow.map { transform(it) }).
package collectors

import kotlinx.coroutines.flow.FlowCollector

/** Emits each value through the transform. */
class MappingCollector(private val downstream: FlowCollector<Any?>, private val transform: suspend (Any?) -> Any?, kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(transform(value))
}
