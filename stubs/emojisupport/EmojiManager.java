// Replaces emoji2's EmojiCompat; its metadata is a plain stand-in (no emoji font).
package emojisupport;

import android.text.Spannable;

import java.util.ArrayList;
import java.util.List;

public class EmojiManager {
    public static volatile EmojiManager instance;

    public final EmojiManagerInternal internal = new EmojiManagerInternal();
    /** The span factory handed to the span callback (EmojiCompat.SpanFactory). */
    public final support.SupportHelper spanFactory = new support.SupportHelper();
    private final List<InitCallback> initCallbacks = new ArrayList<>();
    private final int metadataVersion;
    private int loadState = 3;

    /** A manager with the manual load strategy (state 3 until load()). */
    public EmojiManager(int metadataVersion) {
        this.metadataVersion = metadataVersion;
    }

    public static EmojiManager get() {
        EmojiManager manager = instance;
        if (manager == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return manager;
    }

    public synchronized int getLoadState() {
        return loadState;
    }

    /** Loads the metadata (state 1) and tells the waiting callbacks. */
    public void load() {
        List<InitCallback> waiting;
        synchronized (this) {
            if (loadState == 1) {
                return;
            }
            // Loading finishes before load() returns here; EmojiCompat completes it through its
            // metadata loader's callback.
            internal.metadataRepo = new MetadataRepo(
                    new emojimetadata.EmojiMetadataTable(emojimetadata.EmojiMetadataTable.build(metadataVersion)));
            loadState = 1;
            waiting = new ArrayList<>(initCallbacks);
            initCallbacks.clear();
        }
        for (InitCallback callback : waiting) {
            callback.onInitialized();
        }
    }

    /** Called at once when loaded, else after the load. */
    public void registerInitCallback(InitCallback callback) {
        synchronized (this) {
            if (loadState != 1) {
                if (!initCallbacks.contains(callback)) {
                    initCallbacks.add(callback);
                }
                return;
            }
        }
        // This runs on the calling thread here; EmojiCompat posts it to the main thread.
        callback.onInitialized();
    }

    /** Adds a span to each emoji in [start, end) through the span callback; the text itself when nothing was added. */
    public CharSequence process(CharSequence text, int start, int end) {
        if (getLoadState() != 1) {
            throw new IllegalStateException("Not initialized yet");
        }
        if (text == null) {
            return null;
        }
        io.sentry.j3_2 callback = new io.sentry.j3_2(null, spanFactory, 10, false);
        if (text instanceof Spannable) {
            // Existing emoji spans in the range are replaced.
            Spannable spannable = (Spannable) text;
            for (emoji.GlyphSpan span : spannable.getSpans(start, end, emoji.GlyphSpan.class)) {
                spannable.removeSpan(span);
            }
        }
        int index = start;
        while (index < end) {
            int codePoint = Character.codePointAt(text, index);
            int next = index + Character.charCount(codePoint);
            emoji.EmojiGlyph glyph = internal.metadataRepo.glyphOf(codePoint);
            if (glyph != null) {
                callback.applySpan(text, index, next, glyph);
            }
            index = next;
        }
        emoji.EmojiSpannable result = callback.getSpannable();
        return result == null || text instanceof Spannable ? text : result;
    }
}
