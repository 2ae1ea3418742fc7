// Replaces emoji2's MetadataRepo: the metadata list and the emoji it knows (no emoji font here: a plain stand-in set).
package emojisupport;

public class MetadataRepo {
    public final Object metadataList;

    public MetadataRepo(Object metadataList) {
        this.metadataList = metadataList;
    }

    /** The stand-in emoji set: the Unicode emoji blocks; flags 0 (drawn by the span). */
    public emoji.EmojiGlyph glyphOf(int codePoint) {
        // Single code points in two fixed ranges only; emoji2 matches sequences from the font's
        // metadata.
        boolean emoji = (codePoint >= 0x1F300 && codePoint <= 0x1FAFF) || (codePoint >= 0x2600 && codePoint <= 0x27BF);
        return emoji ? new emoji.EmojiGlyph(codePoint, 0) : null;
    }
}
