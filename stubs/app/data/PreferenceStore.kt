// Replaces the shared_preferences_android plugin (SharedPreferencesPlugin: its DataStore, list encoder and channels).
package app.data

import android.content.Context
import android.util.Base64
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.messages.ExtendedMessageCodec
import app.replies.wrapResult
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import messages.BinaryHandler
import messaging.MessengerEndpoint
import preferences.StoreCallback

/** The FlutterSharedPreferences store: one DataStore per file in the process, on the file s0_2 kinds 7 and 8 name. */
val Context.dataStore: DataStore<Preferences> by StoreCallback()

private const val LIST_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu"
private const val DOUBLE_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu"

/** transformPref: a prefixed string becomes its list or Double (a JSON-encoded list stays a string); other values pass. */
fun decodeValue(value: Any?, decoder: ListEncoder): Any? {
    if (value is String) {
        if (value.startsWith(LIST_PREFIX)) {
            return if (value.startsWith("$LIST_PREFIX!")) value else decoder.decode(value.substring(LIST_PREFIX.length))
        }
        if (value.startsWith(DOUBLE_PREFIX)) {
            return value.substring(DOUBLE_PREFIX.length).toDouble()
        }
    }
    return value
}

/** The plugin's list encoder: a Base64 Java-serialized list of strings; no other classes are read. */
class ListEncoder {
    @Suppress("UNCHECKED_CAST")
    fun decode(listString: String): List<String> =
        object : ObjectInputStream(ByteArrayInputStream(Base64.decode(listString, 0))) {
            override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                if (desc.name != "java.util.ArrayList" && desc.name != "java.lang.String") throw ClassNotFoundException(desc.name)
                return super.resolveClass(desc)
            }
        }.use { it.readObject() as List<String> }
}

class PreferenceStore {
    lateinit var context: Context
    val decoder = ListEncoder()

    suspend fun putString(key: String, value: String) {
        context.dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

    companion object {
        /**
         * Registers the shared-preferences channels "shared_preferences.<call>" on the messenger (codec
         * ExtendedMessageCodec(1)): getString, getDouble, getBool [key]; setBool, setString [key, value];
         * getKeys []. The reply is [result], or [error class, text, details] when the call fails.
         */
        @JvmStatic
        fun setUp(messenger: MessengerEndpoint, context: Context) {
            val store = PreferenceStore()
            store.context = context.applicationContext
            val codec = ExtendedMessageCodec(1)
            // Only these six calls get a handler; the plugin's API also serves getInt, setInt,
            // clear, getAll and string lists.
            fun register(name: String, call: (List<Any?>) -> Any?) {
                messenger.setMessageHandler("shared_preferences.$name", BinaryHandler { message, reply ->
                    val answer = try {
                        wrapResult(call(codec.decodeMessage(message) as List<Any?>))
                    } catch (e: Throwable) {
                        listOf(e.javaClass.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}")
                    }
                    reply.reply(codec.encodeMessage(answer))
                })
            }
            fun read(key: Any?, kind: Int): Any? {
                val result = Ref.ObjectRef<Any?>()
                runBlocking(block = ErrorReporter(key as String, store, result, kind))
                return result.element
            }
            register("getString") { read(it[0], 0) }
            register("getBool") { read(it[0], 2) }
            register("getDouble") { args ->
                val key = stringPreferencesKey(args[0] as String)
                runBlocking { flow { store.context.dataStore.data.collect(PreferenceFlow(this, key, store)) }.first() }
            }
            register("setBool") { runBlocking(block = PreferenceWriter(it[0] as String, store, it[1] as Boolean)); null }
            register("setString") { runBlocking(block = ValueLoader(store, it[0] as String, it[1] as String, 0)); null }
            // No allow-list is read, so every stored key is returned; the plugin keeps only keys
            // in the allow-list it is given.
            register("getKeys") {
                val keys = runBlocking { flow { store.context.dataStore.data.collect(StoreFlowCollector(this, 0)) }.first() }
                (keys as Set<*>).map { (it as Preferences.Key<*>).name }
            }
        }
    }
}
