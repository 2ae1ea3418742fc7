/*
 * Adapts values flowing to an upstream collector. Kind 0 replaces each Preferences snapshot with
 * its set of keys. Any other kind unwraps a DataStore state into its loaded value.
 */
package app.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class StoreFlowCollector(val upstream: FlowCollector<Any?>, val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // An empty snapshot still emits, as an empty set, rather than being skipped.
                val keys = (value as Preferences).asMap().keys
                upstream.emit(keys)
            }
            else -> {
                // Only a loaded state carries a value; a read failure is rethrown.
                val state = value as datastore.State<*>
                if (state is datastore.ReadException<*>) {
                    throw state.readException
                }
                if (state !is datastore.Data<*>) {
                    if (state is datastore.Final<*> || state is datastore.UnInitialized) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    // A state that is neither Data, ReadException, Final nor UnInitialized ends in
                    // NoWhenBranchMatchedException.
                    throw NoWhenBranchMatchedException()
                }
                upstream.emit(state.value)
            }
        }
    }
}
