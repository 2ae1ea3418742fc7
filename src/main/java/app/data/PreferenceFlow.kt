/*
 * Acts as a downstream collector whose emit works in one of three ways, set by the constructor
 * used. Kind 0 reads one key from each emitted Preferences snapshot and forwards it decoded as a
 * Double. Kind 1 drops leading values until the predicate first fails, then forwards everything.
 * Kind 2 forwards each value to the wrapped collector inside a given coroutine context. Each
 * constructor fills only the fields its branch reads and leaves the rest null.
 */
package app.data

import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class PreferenceFlow : FlowCollector<Any?> {
    val kind: Int
    val upstream: FlowCollector<Any?>?
    val key: Preferences.Key<*>?
    val store: PreferenceStore?
    val lock: Ref.BooleanRef?
    val predicate: (suspend (Any?) -> Boolean)?
    val context: CoroutineContext?
    val countOrElement: Any?
    val emitRef: (suspend (Any?) -> Unit)?

    constructor(upstream: FlowCollector<Any?>, context: CoroutineContext) {
        kind = 2
        this.context = context
        // The thread context elements are computed once here and reused on every emit rather than
        // per value.
        countOrElement = coroutinesinternal.ThreadContextKt.threadContextElements(context)
        emitRef = { value -> upstream.emit(value) }
        this.upstream = null
        key = null
        store = null
        lock = null
        predicate = null
    }

    constructor(upstream: FlowCollector<Any?>, key: Preferences.Key<*>, store: PreferenceStore) {
        kind = 0
        this.upstream = upstream
        this.key = key
        this.store = store
        lock = null
        predicate = null
        context = null
        countOrElement = null
        emitRef = null
    }

    constructor(lock: Ref.BooleanRef, upstream: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) {
        kind = 1
        this.lock = lock
        this.upstream = upstream
        this.predicate = predicate
        key = null
        store = null
        context = null
        countOrElement = null
        emitRef = null
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val d = decodeValue((value as Preferences)[key!!], store!!.decoder) as Double?
                upstream!!.emit(d)
            }
            1 -> {
                // Skips values while the predicate holds, then passes every value on.
                if (lock!!.element) {
                    upstream!!.emit(value)
                    return
                }
                if (predicate!!(value)) {
                    return
                }
                // The shared BooleanRef latches true at the first value the predicate rejects. For
                // example, with predicate x < 3 and input 1, 2, 5, 1, only 5 and 1 pass.
                lock.element = true
                upstream!!.emit(value)
            }
            else -> flowinternal.ChannelFlowKt.withContextUndispatched(context!!, value, countOrElement, emitRef!!)
        }
    }
}
