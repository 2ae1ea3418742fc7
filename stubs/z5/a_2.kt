// Replaces kotlinx.coroutines' internal threadContextElements (internal/ThreadContext.kt).
package z5

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object a_2 {
    /** The number of thread-context elements in the context (0 when there are none). */
    @JvmStatic
    fun k(context: CoroutineContext): Any =
        context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }
}
