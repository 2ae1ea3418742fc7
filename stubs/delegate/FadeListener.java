// Replaces appcompat's fade-out listener of the action-mode view (ViewPropertyAnimatorListenerAdapter).
package delegate;

public class FadeListener {
    public final Object owner;
    public final int kind;

    public FadeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
