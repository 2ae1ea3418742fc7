/*
 * Runs one of two suspend jobs chosen by kind. Kinds 0 to 3 read a single preference from the
 * store's DataStore and write it into a Ref holder the caller shares. Kind 4 calls handle on the
 * message API with flags and profile, and sends the wrapped result, or an error list, through
 * delegate's reply. The first constructor fixes kind at 4 and leaves the preference fields null.
 * The second takes kind from its caller and leaves the message fields null, so each branch relies
 * on its own constructor having been used.
 */
package app.data

import android.util.Log
import androidx.datastore.preferences.core.stringPreferencesKey
import app.messages.FlagsMessage
import app.messages.MessageApi
import app.messages.ProfileMessage
import app.replies.wrapResult
import io.sentry.j3_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ErrorReporter : suspend (CoroutineScope) -> Unit {
    val kind: Int
    val messages: MessageApi?
    val flags: FlagsMessage?
    val profile: ProfileMessage?
    val delegate: j3_2?
    val key: String?
    val store: PreferenceStore?
    val result: Ref.ObjectRef<Any?>?

    constructor(messages: MessageApi, flags: FlagsMessage, profile: ProfileMessage, delegate: j3_2) {
        kind = 4
        this.messages = messages
        this.flags = flags
        this.profile = profile
        this.delegate = delegate
        key = null
        store = null
        result = null
    }

    /**
     * Callers must pass a kind from 0 to 3. Any other kind sends invoke to the reply branch, whose
     * fields this constructor leaves null.
     */
    constructor(key: String, store: PreferenceStore, result: Ref.ObjectRef<Any?>, kind: Int) {
        this.kind = kind
        this.key = key
        this.store = store
        this.result = result
        messages = null
        flags = null
        profile = null
        delegate = null
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Kinds 0 to 3 read the first stored value for the key into the caller's holder.
            0 -> {
                val preferenceKey = stringPreferencesKey(key!!)
                val data = store!!.context.dataStore.data
                // first() takes only the current snapshot and stops collecting, so the holder gets
                // exactly one value. That value is null when the key is absent.
                result!!.element = data.map { it[preferenceKey] }.first()
            }
            1 -> {
                val preferenceKey = stringPreferencesKey(key!!)
                val data = store!!.context.dataStore.data
                // Kind 1 turns the stored string into a Double with the store's decoder before
                // keeping it, so the holder receives a Double? rather than the raw text.
                result!!.element = data.map { decodeValue(it[preferenceKey], store!!.decoder) as Double? }.first()
            }
            2 -> {
                val preferenceKey = stringPreferencesKey(key!!)
                val data = store!!.context.dataStore.data
                result!!.element = data.map { it[preferenceKey] }.first()
            }
            3 -> {
                val preferenceKey = stringPreferencesKey(key!!)
                val data = store!!.context.dataStore.data
                result!!.element = data.map { it[preferenceKey] }.first()
            }
            else -> {
                // Failures are replied as the exception's class name, text and details.
                val list = try {
                    // A Throwable from handle or wrapResult also falls to the catch, and so does
                    // one from a failed cast or a null assertion on flags or profile.
                    wrapResult((messages as MessageApi).handle(flags!!, profile!!))
                } catch (e: Throwable) {
                    listOf(
                        e.javaClass.simpleName,
                        e.toString(),
                        "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
                    )
                }
                // The reply is sent once on both the success path and the failure path, so the
                // delegate gets a list either way.
                delegate!!.reply(list)
            }
        }
    }
}
