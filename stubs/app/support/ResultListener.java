// Replaces Flutter's KeyboardManager.Responder.OnKeyEventHandledCallback (keyevents.KeyHandledCallback is pointed here).
package app.support;

public interface ResultListener {
    void onResult(boolean handled);
}
