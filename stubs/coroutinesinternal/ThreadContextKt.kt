// Replaces kotlinx.coroutines' internal threadContextElements (internal/ThreadContext.kt).
package coroutinesinternal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadContextKt {
    /** The number of thread-context elements in the context (0 when there are none). */
    @JvmStatic
    fun threadContextElements(context: CoroutineContext): Any =
        context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }
}
