// Replaces kotlinx.coroutines' internal SafeCollector (the collector an onStart action emits through).
package flowinternal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/** Emits to the collector, checking that emissions stay in the collecting coroutine (flow context preservation). */
class SafeSink(@JvmField val collector: FlowCollector<Any?>, @JvmField val collectContext: CoroutineContext) :
    FlowCollector<Any?> {
    @JvmField
    var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow collector was used after the action finished" }
        // Only the Job is checked here; SafeCollector also rejects emission from a changed
        // context.
        check(currentCoroutineContext()[Job] === collectContext[Job]) {
            "Flow invariant is violated: emission from another coroutine is detected."
        }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
