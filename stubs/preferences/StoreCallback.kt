// Replaces datastore-preferences' PreferenceDataStoreSingletonDelegate (preferencesDataStore) and PreferencesFileSerializer.
package preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.lifecycle.s0_2
import datastore.FileRegistry
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okio.buffer
import okio.sink
import okio.source

/** Gives the context's preferences DataStore: one per file in the process, created on first use. */
class StoreCallback : ReadOnlyProperty<Context, DataStore<Preferences>> {
    private val stores = HashMap<File, DataStore<Preferences>>()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        val produceFile = s0_2(s0_2(thisRef, this), 8)
        val file = produceFile.invoke() as File
        return synchronized(stores) {
            // Unlike datastore, which keeps one store per delegate, this stub keeps one per file.
            stores.getOrPut(file) {
                PreferenceDataStoreFactory.create(
                    storage = FileRegistry(PreferencesFileSerializer, produceFile),
                    scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                )
            }
        }
    }
}

/** The preferences proto format over plain streams. */
object PreferencesFileSerializer : Serializer<Preferences> {
    override val defaultValue: Preferences get() = PreferencesSerializer.defaultValue

    override suspend fun readFrom(input: InputStream): Preferences = PreferencesSerializer.readFrom(input.source().buffer())

    override suspend fun writeTo(t: Preferences, output: OutputStream) {
        val sink = output.sink().buffer()
        PreferencesSerializer.writeTo(t, sink)
        sink.flush()
    }
}
