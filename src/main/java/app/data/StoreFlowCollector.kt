package app.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class StoreFlowCollector(val upstream: FlowCollector<Any?>, val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only the key set is emitted; the values are dropped.
                val keys = (value as Preferences).asMap().keys
                upstream.emit(keys)
            }
            else -> {
                // Only a loaded state carries a value; a read failure is rethrown.
                val state = value as k0.v0_2<*>
                // A failed read surfaces to the collector as the stored exception rather than an
                // emitted value.
                if (state is k0.p0_2<*>) {
                    throw state.b
                }
                if (state !is k0.c_2<*>) {
                    if (state is k0.n0_2<*> || state is k0.w0_2) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw NoWhenBranchMatchedException()
                }
                // Emits the loaded value only, after every other state has thrown.
                upstream.emit(state.b)
            }
        }
    }
}
