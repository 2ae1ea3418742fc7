/*
 * Stores a boolean flag under the given name in the store's DataStore when run as a suspend job.
 */
package app.data

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

class PreferenceWriter(
    val name: String, val context: PreferenceStore,
    val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val key = booleanPreferencesKey(name)
        context.context.dataStore.edit { it[key] = enabled }
    }
}
