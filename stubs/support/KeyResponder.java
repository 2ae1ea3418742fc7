// Replaces Flutter's KeyboardManager.Responder (handleEvent = m).
package support;

public interface KeyResponder {
    void m(android.view.KeyEvent event, app.support.ResultListener callback);
}
