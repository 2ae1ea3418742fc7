// Replaces appcompat's fade-out listener of the action-mode view (ViewPropertyAnimatorListenerAdapter).
package delegate;

public class FadeListener {
    public FadeListener(Object owner, int kind) {
    }
}
