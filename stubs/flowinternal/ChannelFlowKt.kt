// Replaces kotlinx.coroutines' internal withContextUndispatched (flow/internal/ChannelFlow.kt).
package flowinternal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ThreadContextElement

object ChannelFlowKt {
    /**
     * Runs block(value) at once on the calling thread as a coroutine with the given context (no dispatch); the
     * context's thread-context elements are set for the run when countOrElement counts any.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun withContextUndispatched(context: CoroutineContext, value: Any?, countOrElement: Any?, block: suspend (Any?) -> Unit): Unit =
        suspendCoroutineUninterceptedOrReturn { caller ->
            val elements = if (countOrElement == 0) emptyList()
            else context.fold(ArrayList<ThreadContextElement<Any?>>()) { list, e ->
                if (e is ThreadContextElement<*>) list.add(e as ThreadContextElement<Any?>); list
            }
            val saved = elements.map { it.updateThreadContext(context) }
            try {
                block.startCoroutineUninterceptedOrReturn(value, object : Continuation<Unit> {
                    override val context = context
                    override fun resumeWith(result: Result<Unit>) = caller.resumeWith(result)
                })
            } finally {
                elements.indices.reversed().forEach { elements[it].restoreThreadContext(context, saved[it]) }
            }
        }
}
