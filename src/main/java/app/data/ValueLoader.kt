/*
 * Writes the given string under the given name through the store's putString when run as a suspend
 * job.
 */
package app.data

import kotlinx.coroutines.CoroutineScope

class ValueLoader(val context: PreferenceStore, val name: String, val value: String, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        context.putString(name, value)
    }
}
