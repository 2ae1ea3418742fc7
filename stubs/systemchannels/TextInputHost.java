// Replaces Flutter's ScribeChannel (flutter/scribe); the engine's handler is set on it.
package systemchannels;

public class TextInputHost {
    public Object inputHandler;
}
