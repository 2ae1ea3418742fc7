// Replaces an event listener type (onEvent) of a merged library lambda.
package listeners;

public interface Listener {
    void onEvent(Object payload);
}
