// Replaces emoji2's EmojiCompat.InitCallback.
package emojisupport;

public abstract class InitCallback {
    /**
     * Only onInitialized exists here; EmojiCompat's InitCallback also has onFailed.
     */
    public void onInitialized() {
    }
}
