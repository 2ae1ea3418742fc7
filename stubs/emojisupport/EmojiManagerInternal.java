// Replaces emoji2's EmojiCompat.CompatInternal19 (holds the loaded metadata repo).
package emojisupport;

public class EmojiManagerInternal {
    public MetadataRepo metadataRepo;
}
