/*
 * Packs several unrelated behaviours into one class whose constructors fill two untyped slots,
 * primary and secondary, and a numeric tag. Depending on how it was built, an instance acts as one
 * of these: a JSON object writer over a streaming writer, an emoji span sink, a channel reply
 * handler, or a flow that runs a start action before collecting an upstream flow. It can also be
 * an envelope or stack holder, an action mode callback bridge, or a billing purchase querier. Each
 * method casts the slots to the types its behaviour needs, so the constructor chosen fixes which
 * methods can be called. The JSON methods share the writer's deferred name, scope stack and
 * lenient flag, and the companion keeps one lazily built tag-0 instance holding two concurrent
 * sets.
 */
package io.sentry

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.util.SparseIntArray
import android.view.ActionMode
import android.view.Menu
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import messaging.MessengerEndpoint
import appview.SupportActionMode
import billing.BillingConfig
import billing.SignedVerification
import billingclient.PurchaseQueryRequest
import billingtasks.FailureNotice
import channel.JsonMethodCodec
import channel.MessageCodec
import channel.MessageReply
import channel.EventDispatcher
import checks.Preconditions
import collection.SimpleMap
import compat.ViewCompatHelper
import delegate.CompatDelegate
import delegate.FadeListener
import dispatch.ResultPoster
import emoji.EmojiGlyph
import emoji.EmojiSpanCallback
import emoji.EmojiSpannable
import emoji.GlyphSpan
import app.emoji.EmojiTextWatcher
import emojiwidget.SpanEditableFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import flowinternal.SafeSink
import io.sentry.vendor.gson.stream.JsonWriter
import app.api.ClientBuilder
import menu.MenuWrapper
import menu.SupportMenu
import messaging.BinaryReplyCallback
import app.keys.ClientKey
import serializer.ObjectSerializer
import support.DefaultConfig
import support.SupportHelper
import systemchannels.ConfigurationQueue
import systemchannels.QueuedConfiguration
import systemchannels.TextInputHost
import tasks.TaggedTask
import viewanim.ViewAnimator
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.Writer
import java.util.Arrays
import java.util.Properties
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.coroutineContext

/**
 * Implements four interfaces at once; because every slot access is an unchecked cast, calling a
 * method on an instance built for a different behaviour throws ClassCastException instead of being
 * rejected up front.
 */
class j3_2 : ObjectWriter, EmojiSpanCallback, MessageReply, Flow<Any?> {

    /** Selects which of the behaviours sharing this class an instance carries. */
    @JvmField
    val tag: Int

    /**
     * First untyped slot whose runtime type is set by the constructor, for example a JsonWriter
     * for tag 4, an EditText for tag 11 or a deque for tag 6; it is mutable so applySpan can fill
     * it lazily.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second untyped slot, paired with primary; holds the serializer, logger, poster, collection
     * or delegate that the tag's methods read.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Attaches an emoji text watcher and the shared editable factory to the given EditText.
     */
    constructor(editText: EditText) {
        tag = 11
        primary = editText
        // The watcher is kept in secondary and attached to this EditText's text changes.
        val watcher = EmojiTextWatcher(editText)
        secondary = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked locking: the unsynchronised test skips the lock once the factory exists,
        // and the second test inside the lock stops two threads that both saw null from each
        // building a factory.
        if (SpanEditableFactory.instance == null) {
            synchronized(SpanEditableFactory.LOCK) {
                if (SpanEditableFactory.instance == null) {
                    val factory = SpanEditableFactory()
                    try {
                        // The class is looked up without running its static initialiser (second
                        // argument false) and through the factory's own class loader.
                        SpanEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            SpanEditableFactory::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                        // The watcher class is optional; a failed lookup leaves it unset.
                    }
                    // Published only after the lookup attempt has run, whether or not it
                    // succeeded.
                    SpanEditableFactory.instance = factory
                }
            }
        }
        // Every EditText built through this constructor shares the one factory instance.
        editText.setEditableFactory(SpanEditableFactory.instance)
    }

    /**
     * Generic constructor storing both slots and the tag as given; the Boolean only makes this
     * signature distinct from the other three-argument constructor.
     */
    constructor(primary: Any?, secondary: Any?, tag: Int, unused: Boolean) {
        this.tag = tag
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Only the font string and the builder are kept, the font in secondary and the builder in
     * primary.
     */
    constructor(font: String, archive: ClientBuilder, graphics: ClientKey) {
        tag = 18
        secondary = font
        primary = archive
    }

    /**
     * Tag 4 is the JSON writer mode: the stream writer wraps the output, and the serializer,
     * limited by maxDepth, handles arbitrary objects passed to value(logger, value).
     */
    constructor(writer: Writer, maxDepth: Int) {
        tag = 4
        primary = JsonWriter(writer)
        secondary = ObjectSerializer(maxDepth)
    }

    /**
     * Tag 9 keeps only the billing config, read by extractPurchases, and the poster, which
     * queryPurchases uses for every outcome.
     */
    constructor(helper: SupportHelper, hints: io.sentry.hints.i_2, config: BillingConfig, poster: ResultPoster) {
        tag = 9
        primary = config
        secondary = poster
    }

    /**
     * Tag 3 keeps the input method manager in primary and the view in secondary, and registers
     * this object as the host's input handler before the constructor returns.
     */
    constructor(view: View, imm: InputMethodManager, host: TextInputHost) {
        tag = 3
        // Only API level 33 or later configures the view; older levels skip this step.
        if (Build.VERSION.SDK_INT >= 33) {
            ViewCompatHelper.configureView(view)
        }
        secondary = view
        primary = imm
        host.inputHandler = this
    }

    /**
     * Header and items each pass through the precondition check, with its own message, before
     * being stored.
     */
    constructor(header: SentryEnvelopeHeader, items: Collection<*>) {
        tag = 5
        Preconditions.requireNonNull(header, "SentryEnvelopeHeader is required.")
        primary = header
        Preconditions.requireNonNull(items, "SentryEnvelope items are required.")
        secondary = items
    }

    /**
     * Tag 1 gets an empty SparseIntArray plus the shared default config, tag 13 leaves both slots
     * null, and every other tag, including the singleton's tag 0, gets two empty copy-on-write
     * sets.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            1 -> {
                val defaults = DefaultConfig.DEFAULT
                primary = SparseIntArray()
                secondary = defaults
            }
            13 -> {
            }
            else -> {
                // Copy-on-write sets let readers iterate a snapshot while others add; addPair
                // relies on secondary being one of these.
                primary = CopyOnWriteArraySet<Any?>()
                secondary = CopyOnWriteArraySet<Any?>()
            }
        }
    }

    /**
     * Builds a tag-5 envelope from parts: a header from the id and SDK version with a null third
     * argument, and a list sized exactly for the single item.
     */
    constructor(id: io.sentry.protocol.SentryId, version: io.sentry.protocol.SdkVersion, item: SentryEnvelopeItem) {
        tag = 5
        primary = SentryEnvelopeHeader(id, version, null)
        val list = ArrayList<Any?>(1)
        list.add(item)
        secondary = list
    }

    /**
     * Tag 6 keeps a stack seeded with the root item, so peekEnvelope returns rootItem until
     * something else is pushed on top.
     */
    constructor(logger: ILogger, rootItem: StackItem) {
        tag = 6
        val deque = LinkedBlockingDeque<StackItem>()
        primary = deque
        Preconditions.requireNonNull(logger, "logger is required")
        secondary = logger
        // push inserts at the head and peek reads the head, so the deque behaves as a stack.
        deque.push(rootItem)
    }

    /**
     * Tag 14 opens a JSON method channel on the given messenger under a fixed localization channel
     * name and routes its incoming calls to a handler that holds this instance.
     */
    constructor(messenger: MessengerEndpoint) {
        tag = 14
        val handler = io.sentry.transport.p_2(this)
        val channel = EventDispatcher(messenger, "flutter/localization", JsonMethodCodec.INSTANCE)
        primary = channel
        // The handler is attached last, once the channel is already in primary.
        channel.setHandler(handler)
    }

    /**
     * Tag 12 built from a view Animation keeps it in primary and leaves secondary empty; the
     * Animator form below does the reverse.
     */
    constructor(listener: Animation) {
        tag = 12
        primary = listener
        secondary = null
    }

    constructor(application: Animator) {
        tag = 12
        primary = null
        val set = AnimatorSet()
        secondary = set
        // play adds the animator to the set as its single node; secondary holds the set and
        // primary stays null.
        set.play(application)
    }

    /**
     * Same as the generic constructor with the order changed: secondary first, then tag, then
     * primary.
     */
    constructor(secondary: Any?, tag: Int, primary: Any?) {
        this.tag = tag
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Opens a JSON object: any pending name is written, separators are emitted, then a new scope
     * is pushed and '{' (character code 123) is written.
     */
    override fun beginObject(): ObjectWriter {
        val writer = primary as JsonWriter
        writer.writeDeferredName()
        writer.beforeValue()
        val size = writer.stackSize
        val stack = writer.stack
        // When the scope stack is full it doubles, so a 32-slot stack holding 32 scopes grows to
        // 64 before the push.
        if (size == stack.size) {
            writer.stack = Arrays.copyOf(stack, size * 2)
        }
        // Scope code 3 is the same first code that endObject passes to close, pairing each begin
        // with its end.
        writer.stack[writer.stackSize++] = 3
        writer.out.write(123)
        return this
    }

    /**
     * Delegates to the writer's close with scope codes 3 and 5 and a closing brace, matching a
     * scope pushed by beginObject.
     */
    override fun endObject(): ObjectWriter {
        (primary as JsonWriter).close(3, 5, '}')
        return this
    }

    fun nullValue(): ObjectWriter {
        (primary as JsonWriter).nullValue()
        return this
    }

    /**
     * A null string becomes a JSON null through the writer's own nullValue; only non-null strings
     * go through name flushing and escaping.
     */
    override fun value(value: String?): ObjectWriter {
        val writer = primary as JsonWriter
        if (value == null) {
            writer.nullValue()
            return this
        }
        writer.writeDeferredName()
        writer.beforeValue()
        writer.string(value)
        return this
    }

    override fun value(value: Boolean): ObjectWriter {
        val writer = primary as JsonWriter
        writer.writeDeferredName()
        writer.beforeValue()
        // Booleans are written as bare literals without quotes.
        writer.out.write(if (value) "true" else "false")
        return this
    }

    /**
     * Same as the primitive form, except that a null Boolean is written as JSON null.
     */
    override fun value(value: Boolean?): ObjectWriter {
        val writer = primary as JsonWriter
        if (value == null) {
            writer.nullValue()
            return this
        }
        writer.writeDeferredName()
        writer.beforeValue()
        writer.out.write(if (value) "true" else "false")
        return this
    }

    override fun value(value: Double): ObjectWriter {
        val writer = primary as JsonWriter
        writer.writeDeferredName()
        // Only non-lenient writers reject NaN and the infinities; lenient ones fall through and
        // append the Double's text, for example NaN.
        if (!writer.lenient && (value.isNaN() || value.isInfinite())) {
            throw IllegalArgumentException("Numeric values must be finite, but was $value")
        }
        writer.beforeValue()
        writer.out.append(value.toString())
        return this
    }

    /**
     * Longs are written as their decimal text with no range check, since every Long is finite.
     */
    override fun value(value: Long): ObjectWriter {
        val writer = primary as JsonWriter
        writer.writeDeferredName()
        writer.beforeValue()
        writer.out.write(value.toString())
        return this
    }

    /**
     * Works from the number's string form, so any Number subclass is accepted;
     * Double.POSITIVE_INFINITY prints as Infinity and is refused in strict mode.
     */
    override fun value(value: Number?): ObjectWriter? {
        val writer = primary as JsonWriter
        if (value == null) {
            writer.nullValue()
            return this
        }
        writer.writeDeferredName()
        val string = value.toString()
        if (!writer.lenient && (string == "-Infinity" || string == "Infinity" || string == "NaN")) {
            // The refusal goes through a helper with the value and message, and the method returns
            // null instead of this.
            androidx.lifecycle.MultiPurposeCallback.throwIllegalArgument(value, "Numeric values must be finite, but was ")
            return null
        }
        writer.beforeValue()
        writer.out.append(string)
        return this
    }

    /**
     * Sets the flag read by both numeric value methods when they decide whether to refuse
     * non-finite numbers.
     */
    override fun setLenient(lenient: Boolean) {
        (primary as JsonWriter).lenient = lenient
    }

    /**
     * Writes a newline as if it were a value, so separators and any pending name come before it.
     */
    override fun j(): ObjectWriter {
        val writer = primary as JsonWriter
        writer.writeDeferredName()
        writer.beforeValue()
        writer.out.append("\n")
        return this
    }

    /**
     * Looks at the top of the tag-6 stack without removing it; returns null when the stack is
     * empty.
     */
    @Suppress("UNCHECKED_CAST")
    fun peekEnvelope(): StackItem? {
        return (primary as LinkedBlockingDeque<StackItem>).peek()
    }

    /**
     * Records a package name and version pair in the secondary set, which filters duplicates by
     * the pair's own equality.
     */
    @Suppress("UNCHECKED_CAST")
    fun addPair(first: String?, second: String?) {
        val pair = io.sentry.protocol.SentryPackage(first, second)
        (secondary as CopyOnWriteArraySet<io.sentry.protocol.SentryPackage>).add(pair)
    }

    /** Runs the start action through a safe sink, then collects the upstream source. */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The safe sink binds the downstream collector to the caller's coroutine context, and the
        // start action emits through it rather than through the raw collector.
        val taskExecution = SafeSink(collector, coroutineContext)
        try {
            (primary as suspend (FlowCollector<Any?>) -> Unit).invoke(taskExecution)
        } finally {
            // Released in finally so the sink is cleaned up even if the start action throws; in
            // that case the upstream flow is not collected.
            taskExecution.releaseIntercepted()
        }
        (secondary as Flow<Any?>).collect(collector)
    }

    /**
     * Returns null until applySpan has created the spannable.
     */
    override fun getSpannable() = primary as EmojiSpannable?

    override fun applySpan(input: CharSequence, start: Int, end: Int, type: EmojiGlyph): Boolean {

        // Glyphs whose flags include the bit with value 4 are skipped but still report true, so
        // processing continues without a span.
        if ((type.flags and 4) > 0)
            return true

        // The spannable is created lazily on the first glyph and reused afterwards; a Spannable
        // input is wrapped directly, and any other text is first copied into a SpannableString.
        if (primary == null)
            primary = (EmojiSpannable(if (input is Spannable) input else SpannableString(input)))

        (secondary as SupportHelper).javaClass

        // Each accepted glyph gets its own span covering start to end.
        val span: Any = GlyphSpan(type)
        (primary as EmojiSpannable).setSpan(span, start, end, 33)

        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun reply(reply: Any?) {
        // Tag 15 treats the reply as an acknowledgement and drops its queued configuration; every
        // other tag encodes the reply with the codec reached through secondary and passes the
        // result to the callback in primary.
        when (tag) {
            15 -> {
                val configurationQueue = secondary as ConfigurationQueue
                val pending = configurationQueue.queue as ConcurrentLinkedQueue<Any?>
                val configuration = primary as QueuedConfiguration
                // The configuration is removed by equality from the lock-free queue, so producers
                // adding entries are not blocked.
                pending.remove(configuration)
                if (!(configurationQueue.queue as ConcurrentLinkedQueue<Any?>).isEmpty()) {
                    // Logs under the SettingsChannel tag whenever entries remain after the
                    // removal.
                    Log.e(
                        "SettingsChannel",
                        "The queue becomes empty after removing config generation " + configuration.generationNumber
                    )
                }
            }
            else -> {
                (primary as BinaryReplyCallback).reply(
                    (((secondary as io.sentry.internal.debugmeta.MultiPurposeDelegate).j
                            as com.google.crypto.tink.internal.SmsCodeSession).k as MessageCodec)
                        .encodeMessage(reply)
                )
            }
        }
    }

    /**
     * Hands arbitrary objects to the tag-4 serializer together with this writer, so nested output
     * goes into the same stream.
     */
    override fun value(logger: ILogger, value: Any?): ObjectWriter {
        (secondary as ObjectSerializer).serialize(this, logger, value)
        return this
    }

    /**
     * Stores the name as deferred instead of writing it; the next value or beginObject writes it,
     * and a second name before that fails with IllegalStateException.
     */
    override fun name(name: String?): ObjectWriter? {
        val writer = primary as JsonWriter
        if (name != null) {
            if (writer.deferredName != null) {
                throw IllegalStateException()
            }
            // An empty scope stack means the writer has been closed, so the name is refused.
            if (writer.stackSize != 0) {
                writer.deferredName = name
                return this
            }
            androidx.lifecycle.MultiPurposeCallback.throwIllegalState("JsonWriter is closed.")
        } else {
            // A null name goes to the null-pointer helper; both refusal paths end by returning
            // null.
            androidx.lifecycle.MultiPurposeCallback.throwNullPointer("name == null")
        }
        return null
    }

    /**
     * Pairs the i-th purchase data string with the i-th signature; missing lists are treated as
     * empty, so a bundle without purchase data yields an empty list.
     */
    fun extractPurchases(data: Bundle): ArrayList<Any?> {
        val tokensList: List<String> =
            data.getStringArrayList("INAPP_PURCHASE_DATA_LIST") ?: emptyList()
        val signatureList: List<String> =
            data.getStringArrayList("INAPP_DATA_SIGNATURE_LIST") ?: emptyList()
        val purchasesList: ArrayList<Any?> = ArrayList<Any?>(tokensList.size)
        for (i in tokensList.indices) {
            // The verification mode is read from the tag-9 config for each entry.
            val verification = (primary as BillingConfig).verification
            // Without signed verification every entry is kept; with it, an entry is kept only if
            // the check over public key, data and signature passes, so three entries with the
            // second failing give a list of two.
            if (verification !is SignedVerification ||
                io.sentry.hints.i_2.t(verification.publicKey, tokensList[i], signatureList[i])
            ) {
                purchasesList.add(SupportHelper.purchaseOf(tokensList[i], signatureList[i]))
            }
        }
        return purchasesList
    }

    /**
     * Reads a properties file whose path is in primary; returns null when the path is not a
     * readable regular file or when reading fails, and only the IOException case is logged through
     * the logger in secondary.
     */
    fun loadProperties(): Properties? {
        val fileName = primary as String
        try {
            val file = File(fileName)
            if (file.isFile && file.canRead()) {
                val properties = Properties()
                // use closes the buffered stream, and with it the file stream, whether or not load
                // throws.
                BufferedInputStream(FileInputStream(file)).use { stream ->
                    properties.load(
                        stream
                    )
                }
                return properties
            }
        } catch (e: IOException) {
            (secondary as ILogger).log(
                SentryLevel.ERROR,
                e,
                "Failed to load Sentry configuration from file: %s",
                fileName
            )
        }
        return null
    }

    /**
     * Tears down the support action mode in order: the wrapped callback is told first, then the
     * pending popup display is cancelled, the mode view fades out and the delegate's mode state is
     * cleared.
     */
    fun onDestroyActionMode2(mode: SupportActionMode) {

        val owner = (primary as com.google.crypto.tink.internal.SmsCodeSession)

        (owner.i as ActionMode.Callback).onDestroyActionMode(owner.wrapActionMode(mode))

        val supportActionModeWrapper = (secondary as CompatDelegate)

        // A queued task that would show the popup is removed from the decor view so it does not
        // run after the mode ends.
        if (supportActionModeWrapper.actionModePopup != null) supportActionModeWrapper.window.decorView.removeCallbacks(
            supportActionModeWrapper.showActionModePopup
        )
        if (supportActionModeWrapper.actionModeView != null) {
            // Any running fade is cancelled before a new one starts, so two animations do not
            // drive the alpha at once.
            val previous = supportActionModeWrapper.fadeAnimation
            previous?.cancel()
            val fadeOut = ViewAnimator.animate(supportActionModeWrapper.actionModeView)
            fadeOut.alpha(0f)
            // The fade-out is stored on the delegate so a later call can cancel it.
            supportActionModeWrapper.fadeAnimation = fadeOut
            fadeOut.setListener(FadeListener(this, 2))
        }
        // The mode reference is cleared before insets are re-requested and back-callback state is
        // refreshed.
        supportActionModeWrapper.actionMode = null
        val view = supportActionModeWrapper.subDecor
        view.requestApplyInsets()
        supportActionModeWrapper.updateBackCallbackState()
    }

    @Suppress("UNCHECKED_CAST")
    fun onPrepareActionMode(mode: SupportActionMode, menu: Menu): Boolean {
        // Insets are re-requested on the sub-decor before the wrapped callback runs.
        val view = (secondary as CompatDelegate).subDecor
        view.requestApplyInsets()
        val owner = primary as com.google.crypto.tink.internal.SmsCodeSession
        val callback = owner.i as ActionMode.Callback
        val wrappedMode = owner.wrapActionMode(mode)
        // The owner's map caches one MenuWrapper per original menu, so repeated prepare calls for
        // the same menu pass the same wrapper to the callback.
        val menus = owner.l as SimpleMap<Menu, Menu>
        var wrappedMenu: Menu? = menus.get(menu)
        if (wrappedMenu == null) {
            // Built with the owner's context; the menu must be a SupportMenu or the cast fails.
            wrappedMenu = MenuWrapper(owner.j as Context, menu as SupportMenu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu)
    }

    @Suppress("UNCHECKED_CAST")
    fun queryPurchases(c: PurchaseQueryRequest) {
        val handler = secondary as ResultPoster
        var nextToken: String? = null
        try {
            do {
                var response: Bundle? =
                    (c.fetcher as Function2<String, String?, Bundle?>).invoke(c.itemType as String, nextToken)
                if (response != null) {
                    val responseCode = response.get("RESPONSE_CODE")
                    var hasDataList = false
                    // RESPONSE_CODE is read untyped; anything other than an Integer equal to 0,
                    // including a missing key, posts failure notice 0 and discards the response.
                    if (responseCode != 0) {
                        handler.post(FailureNotice(c, 0))
                        response = null
                    }
                    if (response != null) {
                        // Uses the non-short-circuit and: all three keys must be present and the
                        // data list must be readable as a string list, otherwise failure notice 1
                        // is posted.
                        val hasAllKeys = response.containsKey("INAPP_PURCHASE_ITEM_LIST") and
                                response.containsKey("INAPP_PURCHASE_DATA_LIST") and
                                response.containsKey("INAPP_DATA_SIGNATURE_LIST")
                        if (response.getStringArrayList("INAPP_PURCHASE_DATA_LIST") != null) {
                            hasDataList = true
                        }
                        if (!(hasAllKeys and hasDataList)) {
                            handler.post(FailureNotice(c, 1))
                            response = null
                        }
                        if (response != null) {
                            // The token for the next page is read before parsing; a null or blank
                            // token ends the loop after this page.
                            nextToken = response.getString("INAPP_CONTINUATION_TOKEN")
                            val purchasesList: ArrayList<Any?> = extractPurchases(response)
                            // Each successful page is posted separately, so a two-page result
                            // posts two lists.
                            handler.post(TaggedTask(purchasesList, 2, c))
                        }
                    }
                }
            } while (nextToken != null && !nextToken.isBlank())

        } catch (e: RemoteException) {
            // A RemoteException from the fetcher stops paging and is posted with code 3.
            handler.post(TaggedTask(c, 3, e))
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: j3_2? = null

        /**
         * Lazily builds the shared tag-0 instance with double-checked locking on the class object;
         * the volatile field lets threads that skip the lock see the assigned instance.
         */
        @JvmStatic
        fun getInstance(): j3_2 {
            if (instance == null) {
                synchronized(j3_2::class.java) {
                    if (instance == null) {
                        instance = j3_2(0)
                    }
                }
            }
            // Not null here because both paths above assign the field before reaching this line.
            return instance!!
        }
    }
}
