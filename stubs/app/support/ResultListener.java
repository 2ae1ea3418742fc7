// Replaces Flutter's KeyboardManager.Responder.OnKeyEventHandledCallback.
package app.support;

public interface ResultListener {
    void onResult(boolean handled);
}
