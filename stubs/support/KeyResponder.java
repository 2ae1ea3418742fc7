// Replaces Flutter's KeyboardManager.Responder.
package support;

public interface KeyResponder {
    void handleEvent(android.view.KeyEvent event, app.support.ResultListener callback);
}
