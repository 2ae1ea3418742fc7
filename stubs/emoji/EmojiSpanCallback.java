// Replaces emoji2's EmojiProcessor.EmojiProcessCallback (the span-adding callback of EmojiCompat.process).
package emoji;

public interface EmojiSpanCallback {
    EmojiSpannable getSpannable();

    boolean applySpan(CharSequence input, int start, int end, EmojiGlyph glyph);
}
