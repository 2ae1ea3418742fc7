// Replaces emoji2's TypefaceEmojiRasterizer (one emoji of the metadata; flag 4 = rendered by the system).
package emoji;

public class EmojiGlyph {
    public final int flags;

    /**
     * The code point is dropped; emoji2's rasterizer can return it.
     */
    public EmojiGlyph(int codePoint, int flags) {
        this.flags = flags;
    }
}
