// Replaces androidx.core's Consumer (androidx.core.util.Consumer).
package app.callback;

public interface ResultListener {
    void accept(Object value);
}
