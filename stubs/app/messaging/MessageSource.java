// Replaces the unknown owner type of an empty lambda merged into EmojiInitTask (kind 0).
package app.messaging;

public interface MessageSource {
}
